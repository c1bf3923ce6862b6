/*
 * Stand-in for Realm's io.realm.Realm (Realm Java), whose runtime needs an Android-only native library that
 * does not load on the JVM. Only the members the old version calls: init, setDefaultConfiguration,
 * getDefaultInstance, executeTransaction, copyToRealmOrUpdate, where. Objects are kept in memory, one store per
 * configuration name, keyed by the field marked @PrimaryKey.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();

    private final Map<Class<?>, List<Object>> store;

    private Realm(RealmConfiguration configuration) {
        synchronized (stores) {
            Map<Class<?>, List<Object>> s = stores.get(configuration.getName());
            if (s == null) stores.put(configuration.getName(), s = new HashMap<>());
            store = s;
        }
    }

    public static void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return new Realm(defaultConfiguration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /** Stores the object, replacing the one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            List<Object> objects = rows(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = RealmQuery.read(key, object);
                objects.removeIf(o -> id == null ? RealmQuery.read(key, o) == null : id.equals(RealmQuery.read(key, o)));
            } else {
                objects.remove(object);
            }
            objects.add(object);
            return object;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            List<E> copy = new ArrayList<>();
            for (Object o : rows(clazz)) copy.add(clazz.cast(o));
            return new RealmQuery<>(copy);
        }
    }

    private List<Object> rows(Class<?> clazz) {
        List<Object> rows = store.get(clazz);
        if (rows == null) store.put(clazz, rows = new ArrayList<>());
        return rows;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }
}
