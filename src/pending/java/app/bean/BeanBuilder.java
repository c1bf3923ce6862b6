package app.bean;

import resolver.TypeResolver;
import collect.PropertyBucketTable;
import app.config.BeanDescriptor;
import app.config.BillerItemBinding;
import app.config.PropertyBucket;
import resources.ResourceCache;
import resources.SdkKeyTables;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Each constructor puts different types into store and source, and each method casts them.
 * Property methods need the descriptor constructor; openAsset and dispatch need the asset
 * constructor, or the casts throw ClassCastException.
 */
public final class BeanBuilder {
    public final Object store;
    public final Object source;
    public Object typeResolver;
    public Serializable backing;
    public Serializable names;
    public boolean lenient;
    public Object billerItemBinding;
    public Object payload;

    public BeanBuilder(BeanDescriptor descriptor) {

        this.lenient = false;
        this.store = new LinkedHashMap();
        this.source = descriptor;
    }

    /**
     * The set is created on first use, so names stays null until a name is added; repeated names
     * collapse into one entry.
     */
    public void addIgnoredName(String name) {
        if (this.names == null) {
            this.names = new HashSet();
        }
        ((HashSet) this.names).add(name);
    }

    /**
     * Adding the same instance again is accepted. A different property with the same name throws,
     * and the map already holds the newer one when it does.
     */
    public void addProperty(BeanProperty property) {
        Map _properties = (LinkedHashMap) this.store;
        String propName = property.name;
        BeanProperty prev = (BeanProperty)_properties.put(propName, property);
        if (prev != null && prev != property) {
            throw new IllegalArgumentException("Duplicate property '"+propName+"' for "+((BeanDescriptor) this.source).classDescriber);
        }
    }

    /**
     * Indices follow bucket order, not insertion order. Every property must still have index -1,
     * so a second build over the same properties throws IllegalStateException.
     */
    public BeanDeserializer build(org.codehaus.jackson.map.a_2 context) {

        Collection<BeanProperty> values = ((LinkedHashMap) this.store).values();
        PropertyBucketTable props = new PropertyBucketTable(values);

        // Assigns each property its position, walking every bucket chain in order
        int i = 0;
        for (PropertyBucket b : props.buckets) {
            while (b != null) {
                BeanProperty bp = (BeanProperty) b.property;
                // For example, three properties spread over the buckets get indices 0, 1 and 2.
                if (bp.index != -1)
                    throw new IllegalStateException("Property '"+bp.name+"' already had index ("+bp.index+"), trying to assign "+i);
                bp.index = i;
                ++i;
                b = (PropertyBucket) b.nextBucket;
            }
        }

        return new BeanDeserializer((BeanDescriptor) this.source, context, (TypeResolver) this.typeResolver, props, (HashMap) this.backing, (HashSet) this.names,
                this.lenient, (BillerItemBinding) this.billerItemBinding, (ArrayList) this.payload);
    }

    /**
     * Returns null when the asset is not found; other IOExceptions propagate. The cache is
     * notified only for "compressed" messages, since openFd cannot open compressed assets.
     */
    public FileInputStream openAsset(AssetManager manager, String path) throws IOException {
        FileInputStream stream = null;
        try {
            AssetFileDescriptor assetFD = manager.openFd(path);
            stream = assetFD.createInputStream();
        }
        catch (FileNotFoundException error) {

            String errorMsg = error.getMessage();
            if (errorMsg != null && errorMsg.contains("compressed")) {
                ((ResourceCache) this.store).reportCompressed();
            }
        }

        return stream;

    }

    /**
     * Runs later on the executor, not on the calling thread.
     */
    public void dispatch(int response, Serializable what) {
        ((Executor) this.source).execute(new androidx.activity.n_2(this, response, what, 5));
    }

    public BeanBuilder(AssetManager manager, Executor executor, ResourceCache cache, String name, File file) {

        this.lenient = false;
        this.source = executor;
        this.store = cache;
        // Here names holds a String and backing a File.
        this.names = name;
        this.backing = file;
        // Picks the key table that matches the running SDK level
        int import_id = Build.VERSION.SDK_INT;
        byte[] martian = null;
        // Levels outside 24 to 34 leave payload null, and neighbouring levels share one table.
        if (import_id >= 24 && import_id <= 34) {
            switch (import_id) {
                case 24:
                case 25:
                    martian = SdkKeyTables.forApi24;
                    break;
                case 26:
                    martian = SdkKeyTables.forApi26;
                    break;
                case 27:
                    martian = SdkKeyTables.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    martian = SdkKeyTables.forApi28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    martian = SdkKeyTables.forApi31;
                    break;

                default:
                    break;
            }
        }

        this.payload = martian;


    }


}
