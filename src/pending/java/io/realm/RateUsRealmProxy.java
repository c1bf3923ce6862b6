/*
 * Backs the RateUs model with one row of a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column indexes that RateUsColumnInfo
 * looks up by name in the schema. Static helpers move data between unmanaged RateUs objects, JSON
 * and the table. The JSON and copy paths find or create the row by the long primary key id and
 * then set each other field through the setters, while insert and insertOrUpdate write straight to
 * the native table through its pointer. Callers that build a proxy first store the realm, row and
 * column info in the per-thread BaseRealm.objectContext, then construct the proxy, then clear the
 * context in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class RateUsRealmProxy extends RateUs
        implements RealmObjectProxy, RateUsRealmProxyInterface {

    /**
     * Holds the table column index of each of the twelve persisted fields. Indexes are found by
     * property name, so the accessors do not depend on the order of columns in the file.
     * copy(boolean) makes a second instance with the same indexes and the given mutable flag.
     */
    static final class RateUsColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field is a column index in the RateUs table. The schema constructor or
         * copy fills them in, and the accessors and native writes pass them straight to Row and
         * Table calls.
         */
        long customer_careIndex;
        long idIndex;
        long callsIndex;
        long networkIndex;
        long access_to_airtimeIndex;
        long favourite_servicesIndex;
        long favourite_service_useIndex;
        long airtime_spendIndex;
        long recommendationsIndex;
        long internetIndex;
        long mpambaIndex;
        long syncedIndex;

        RateUsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the number of addColumnDetails calls below and the size of
            // FIELD_NAMES. All three must change together when a field is added.
            super(12);
            // Gets the schema entry for the class name RateUs. Each addColumnDetails call then
            // finds the named property in that entry and returns its column index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RateUs");
            this.customer_careIndex = addColumnDetails("customer_care", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.callsIndex = addColumnDetails("calls", objectSchemaInfo);
            this.networkIndex = addColumnDetails("network", objectSchemaInfo);
            this.access_to_airtimeIndex = addColumnDetails("access_to_airtime", objectSchemaInfo);
            this.favourite_servicesIndex = addColumnDetails("favourite_services", objectSchemaInfo);
            this.favourite_service_useIndex = addColumnDetails("favourite_service_use", objectSchemaInfo);
            this.airtime_spendIndex = addColumnDetails("airtime_spend", objectSchemaInfo);
            this.recommendationsIndex = addColumnDetails("recommendations", objectSchemaInfo);
            this.internetIndex = addColumnDetails("internet", objectSchemaInfo);
            this.mpambaIndex = addColumnDetails("mpamba", objectSchemaInfo);
            this.syncedIndex = addColumnDetails("synced", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes the mutable flag, then copy(src, this)
         * fills in the twelve indexes, which the base class knows nothing about.
         */
        RateUsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RateUsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RateUsColumnInfo src = (RateUsColumnInfo) rawSrc;
            final RateUsColumnInfo dst = (RateUsColumnInfo) rawDst;
            dst.customer_careIndex = src.customer_careIndex;
            dst.idIndex = src.idIndex;
            dst.callsIndex = src.callsIndex;
            dst.networkIndex = src.networkIndex;
            dst.access_to_airtimeIndex = src.access_to_airtimeIndex;
            dst.favourite_servicesIndex = src.favourite_servicesIndex;
            dst.favourite_service_useIndex = src.favourite_service_useIndex;
            dst.airtime_spendIndex = src.airtime_spendIndex;
            dst.recommendationsIndex = src.recommendationsIndex;
            dst.internetIndex = src.internetIndex;
            dst.mpambaIndex = src.mpambaIndex;
            dst.syncedIndex = src.syncedIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same description of the RateUs table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the properties in createExpectedObjectSchemaInfo
        // and the indexes in RateUsColumnInfo. The list is wrapped as unmodifiable, so
        // getFieldNames can return it without copying and callers cannot change it.
        List<String> fieldNames = new ArrayList<String>(12);
        fieldNames.add("customer_care");
        fieldNames.add("id");
        fieldNames.add("calls");
        fieldNames.add("network");
        fieldNames.add("access_to_airtime");
        fieldNames.add("favourite_services");
        fieldNames.add("favourite_service_use");
        fieldNames.add("airtime_spend");
        fieldNames.add("recommendations");
        fieldNames.add("internet");
        fieldNames.add("mpamba");
        fieldNames.add("synced");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo and proxyState are assigned together in realm$injectObjectContext and stay null
     * until then. Every accessor, hashCode and equals dereferences proxyState, so on a proxy that
     * never received its context they throw NullPointerException.
     */
    private RateUsColumnInfo columnInfo;
    private ProxyState<RateUs> proxyState;

    /**
     * proxyState must already be non-null when this body runs. The field has no initializer, so a
     * value assigned by realm$injectObjectContext earlier in construction is kept. Callers in this
     * class set BaseRealm.objectContext before each new RateUsRealmProxy() so that the injection
     * can find the realm, row and column info. Marking construction as finished moves every setter
     * from its construction branch to its normal checked write.
     */
    RateUsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens only once per proxy. A later call returns at once, so the row and realm
        // a proxy was bound to are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context stored for this thread. Callers clear that context in a finally block
        // right after construction, so it has to be copied into the proxy now rather than read
        // lazily.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RateUsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RateUs>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the object is still under
        // construction write to the row or are dropped. Both copyOrUpdate and
        // createOrUpdateUsingJsonObject pass false when they bind a proxy to a row that already
        // exists.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$customer_care() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customer_careIndex);
    }

    @Override
    public void realmSet$customer_care(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value. This branch is taken when a proxy is bound to an
            // existing row with acceptDefaultValue false, so setter calls made during construction
            // cannot overwrite data already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_careIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customer_careIndex, row.getIndex(), value, true);
            return;
        }
        // checkIfValid runs only on this normal path. The construction branch above writes without
        // it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customer_careIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customer_careIndex, value);
    }

    @Override
    public long realmGet$id() {
        // Reads the primary key column. The schema makes it required, so there is no null case,
        // and the long is returned unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$calls() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.callsIndex);
    }

    @Override
    public void realmSet$calls(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.callsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.callsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.callsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.callsIndex, value);
    }

    @Override
    public String realmGet$network() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    @Override
    public void realmSet$network(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.networkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.networkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.networkIndex, value);
    }

    @Override
    public String realmGet$access_to_airtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.access_to_airtimeIndex);
    }

    @Override
    public void realmSet$access_to_airtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.access_to_airtimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.access_to_airtimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.access_to_airtimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.access_to_airtimeIndex, value);
    }

    @Override
    public String realmGet$favourite_services() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.favourite_servicesIndex);
    }

    @Override
    public void realmSet$favourite_services(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favourite_servicesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.favourite_servicesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favourite_servicesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.favourite_servicesIndex, value);
    }

    @Override
    public String realmGet$favourite_service_use() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.favourite_service_useIndex);
    }

    @Override
    public void realmSet$favourite_service_use(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favourite_service_useIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.favourite_service_useIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favourite_service_useIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.favourite_service_useIndex, value);
    }

    @Override
    public String realmGet$airtime_spend() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.airtime_spendIndex);
    }

    @Override
    public void realmSet$airtime_spend(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.airtime_spendIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.airtime_spendIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.airtime_spendIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.airtime_spendIndex, value);
    }

    @Override
    public int realmGet$recommendations() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recommendationsIndex);
    }

    @Override
    public void realmSet$recommendations(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recommendationsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recommendationsIndex, (long) value);
    }

    @Override
    public String realmGet$internet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.internetIndex);
    }

    @Override
    public void realmSet$internet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.internetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.internetIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.internetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.internetIndex, value);
    }

    @Override
    public String realmGet$mpamba() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mpambaIndex);
    }

    @Override
    public void realmSet$mpamba(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mpambaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mpambaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mpambaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mpambaIndex, value);
    }

    @Override
    public boolean realmGet$synced() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.syncedIndex);
    }

    @Override
    public void realmSet$synced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncedIndex, value);
    }

    /**
     * Describes the table this class expects: class name RateUs, 12 persisted properties and 0
     * computed ones. In each addPersistedProperty call the three booleans give primary key,
     * indexed and required. So id is an indexed, required primary key, recommendations and synced
     * are required, and the nine String columns accept null. The stream reader throws on a JSON
     * null for each of the three required columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RateUs", 12, 0);
        builder.addPersistedProperty("customer_care", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("calls", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("network", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("access_to_airtime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favourite_services", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favourite_service_use", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("airtime_spend", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("recommendations", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("internet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mpamba", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("synced", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the same instance each time, built in the static initializer.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indexes against the given schema. schemaInfo must contain a RateUs
     * entry, because the constructor asks it for one.
     */
    public static RateUsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RateUsColumnInfo(schemaInfo);
    }

    /**
     * The same class name is used for the schema entry and the column lookup above.
     */
    public static String getSimpleClassName() {
        return "RateUs";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, first tries to bind a proxy to the existing row whose id equals the
     * json id. It creates a new object only if no row is found or update is false, and creation
     * requires an id key. Example: update true, json {"id": 7, "calls": "x"}, and a row with id 7
     * exists; that row is bound, calls becomes "x", and every other column keeps its value,
     * because only keys present in json are set.
     */
    @SuppressWarnings("cast")
    public static RateUs createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty list, so no field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        RateUs obj = null;
        if (update) {
            Table table = realm.getTable(RateUs.class);
            RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Stays NO_MATCH when id is null or missing, because org.json's isNull is true in both
            // cases. Such input skips the lookup and goes on to creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false and no excluded fields,
                    // then builds the proxy that reads this context. finally clears the context
                    // even if construction throws, so it cannot carry over to the next proxy built
                    // on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RateUs.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RateUsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A present but null id still goes to createObjectInternal, with null as the key. A
            // missing id throws IllegalArgumentException, and this also covers update true with no
            // id key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.RateUsRealmProxy) realm.createObjectInternal(RateUs.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RateUsRealmProxy) realm.createObjectInternal(RateUs.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here every setter runs on a constructed proxy, so writes take the checked Row
        // branch. A key present with JSON null clears a String column but throws for the two
        // required ones.
        final RateUsRealmProxyInterface objProxy = (RateUsRealmProxyInterface) obj;
        if (json.has("customer_care")) {
            if (json.isNull("customer_care")) {
                objProxy.realmSet$customer_care(null);
            } else {
                // Only keys present in json are touched. An absent key leaves that column as it
                // was in a found row, or as createObjectInternal left it in a new one.
                objProxy.realmSet$customer_care((String) json.getString("customer_care"));
            }
        }
        if (json.has("calls")) {
            if (json.isNull("calls")) {
                objProxy.realmSet$calls(null);
            } else {
                objProxy.realmSet$calls((String) json.getString("calls"));
            }
        }
        if (json.has("network")) {
            if (json.isNull("network")) {
                objProxy.realmSet$network(null);
            } else {
                objProxy.realmSet$network((String) json.getString("network"));
            }
        }
        if (json.has("access_to_airtime")) {
            if (json.isNull("access_to_airtime")) {
                objProxy.realmSet$access_to_airtime(null);
            } else {
                objProxy.realmSet$access_to_airtime((String) json.getString("access_to_airtime"));
            }
        }
        if (json.has("favourite_services")) {
            if (json.isNull("favourite_services")) {
                objProxy.realmSet$favourite_services(null);
            } else {
                objProxy.realmSet$favourite_services((String) json.getString("favourite_services"));
            }
        }
        if (json.has("favourite_service_use")) {
            if (json.isNull("favourite_service_use")) {
                objProxy.realmSet$favourite_service_use(null);
            } else {
                objProxy.realmSet$favourite_service_use((String) json.getString("favourite_service_use"));
            }
        }
        if (json.has("airtime_spend")) {
            if (json.isNull("airtime_spend")) {
                objProxy.realmSet$airtime_spend(null);
            } else {
                objProxy.realmSet$airtime_spend((String) json.getString("airtime_spend"));
            }
        }
        // recommendations is required, so a JSON null throws IllegalArgumentException. By then the
        // earlier fields in this method have already been written to the row.
        if (json.has("recommendations")) {
            if (json.isNull("recommendations")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recommendations' to null.");
            } else {
                objProxy.realmSet$recommendations((int) json.getInt("recommendations"));
            }
        }
        if (json.has("internet")) {
            if (json.isNull("internet")) {
                objProxy.realmSet$internet(null);
            } else {
                objProxy.realmSet$internet((String) json.getString("internet"));
            }
        }
        if (json.has("mpamba")) {
            if (json.isNull("mpamba")) {
                objProxy.realmSet$mpamba(null);
            } else {
                objProxy.realmSet$mpamba((String) json.getString("mpamba"));
            }
        }
        // synced is required, so JSON null throws, just as for recommendations.
        if (json.has("synced")) {
            if (json.isNull("synced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
            } else {
                objProxy.realmSet$synced((boolean) json.getBoolean("synced"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RateUs createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final RateUs obj = new RateUs();
        final RateUsRealmProxyInterface objProxy = (RateUsRealmProxyInterface) obj;
        // Set only after a non-null id has been read. The check after endObject turns a missing id
        // into IllegalArgumentException even when every other field parsed. Example: {"calls":"a"}
        // parses without error, then throws.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("customer_care")) {
                // Peeking before reading lets a JSON null be consumed with skipValue and turned
                // into a null String. Calling nextString on a null token would fail instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_care((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_care(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The setter is called on a plain RateUs, not on a proxy, so the proxy's
                    // throwing realmSet$id does not apply.
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    // The null token is consumed first, then the parse stops, because id cannot be
                    // null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                hasPrimaryKey = true;
            } else if (name.equals("calls")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$calls((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$calls(null);
                }
            } else if (name.equals("network")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$network((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$network(null);
                }
            } else if (name.equals("access_to_airtime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$access_to_airtime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$access_to_airtime(null);
                }
            } else if (name.equals("favourite_services")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favourite_services((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favourite_services(null);
                }
            } else if (name.equals("favourite_service_use")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favourite_service_use((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favourite_service_use(null);
                }
            } else if (name.equals("airtime_spend")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$airtime_spend((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$airtime_spend(null);
                }
            } else if (name.equals("recommendations")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$recommendations((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // A required int column cannot take null, so the stream parse stops here as
                    // well.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recommendations' to null.");
                }
            } else if (name.equals("internet")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$internet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$internet(null);
                }
            } else if (name.equals("mpamba")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mpamba((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mpamba(null);
                }
            } else if (name.equals("synced")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$synced((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
                }
            } else {
                // Consumes the value of an unknown key, including nested objects or arrays, so the
                // next nextName call starts at the following key.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only now does the data reach the realm. Until this call every field lives in the
        // unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input itself when it is already a proxy of a realm at the same path, and throws
     * when it belongs to a realm on another thread. Otherwise it checks the cache. With update
     * true it looks up the row by id: if found, it binds a proxy to that row and overwrites its
     * fields through update; if not found, or if update is false, it builds a new row through
     * copy.
     */
    public static RateUs copyOrUpdate(Realm realm, RateUs object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                // The thread check runs before the path check. An object from a realm at the same
                // path but opened on another thread therefore throws rather than being returned.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it during this
        // operation, so a source reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RateUs) cachedRealmObject;
        }

        RateUs realmObject = null;
        // canUpdate starts as update and becomes false when no row has this id, which sends the
        // object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RateUs.class);
            RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The lookup uses the source object's id. A row is found only if a row with the same
            // long key already exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RateUs.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RateUsRealmProxy();
                    // The proxy is cached before update runs, so the same source reached again
                    // during this call returns this proxy instead of looking the row up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source id and caches it at once. It then copies the other
     * eleven fields through the setters. id is left out because it was already given to
     * createObjectInternal and because realmSet$id throws on a constructed proxy.
     */
    public static RateUs copy(Realm realm, RateUs newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RateUs) cachedRealmObject;
        }

        RateUs realmObject = realm.createObjectInternal(RateUs.class, ((RateUsRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The proxy is cached before the field copies, the same ordering copyOrUpdate uses.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RateUsRealmProxyInterface realmObjectSource = (RateUsRealmProxyInterface) newObject;
        RateUsRealmProxyInterface realmObjectCopy = (RateUsRealmProxyInterface) realmObject;

        // Add all non-primary key fields
        realmObjectCopy.realmSet$customer_care(realmObjectSource.realmGet$customer_care());
        realmObjectCopy.realmSet$calls(realmObjectSource.realmGet$calls());
        realmObjectCopy.realmSet$network(realmObjectSource.realmGet$network());
        realmObjectCopy.realmSet$access_to_airtime(realmObjectSource.realmGet$access_to_airtime());
        realmObjectCopy.realmSet$favourite_services(realmObjectSource.realmGet$favourite_services());
        realmObjectCopy.realmSet$favourite_service_use(realmObjectSource.realmGet$favourite_service_use());
        realmObjectCopy.realmSet$airtime_spend(realmObjectSource.realmGet$airtime_spend());
        realmObjectCopy.realmSet$recommendations(realmObjectSource.realmGet$recommendations());
        realmObjectCopy.realmSet$internet(realmObjectSource.realmGet$internet());
        realmObjectCopy.realmSet$mpamba(realmObjectSource.realmGet$mpamba());
        realmObjectCopy.realmSet$synced(realmObjectSource.realmGet$synced());
        return realmObject;
    }

    /**
     * Writes the object straight into the native table without building a proxy, and returns its
     * row index. A proxy from a realm at the same path is not written; its current row index is
     * returned. Otherwise a new row is created with the object's id, and an existing row with that
     * id makes throwDuplicatePrimaryKeyException throw. Null Strings are skipped, while
     * recommendations and synced are always written.
     */
    public static long insert(Realm realm, RateUs object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RateUs.class);
        // Taken once and reused for the key lookup and for every column write below.
        long tableNativePtr = table.getNativePtr();
        RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RateUsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step, so it never exists without an id.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the column writes. Callers can use the map to find the
        // row written for each object.
        cache.put(object, rowIndex);
        String realmGet$customer_care = ((RateUsRealmProxyInterface) object).realmGet$customer_care();
        // A null String is not written at all, so the fresh row keeps whatever value the table
        // gave that cell when the row was created.
        if (realmGet$customer_care != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_careIndex, rowIndex, realmGet$customer_care, false);
        }
        String realmGet$calls = ((RateUsRealmProxyInterface) object).realmGet$calls();
        if (realmGet$calls != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callsIndex, rowIndex, realmGet$calls, false);
        }
        String realmGet$network = ((RateUsRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        }
        String realmGet$access_to_airtime = ((RateUsRealmProxyInterface) object).realmGet$access_to_airtime();
        if (realmGet$access_to_airtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, realmGet$access_to_airtime, false);
        }
        String realmGet$favourite_services = ((RateUsRealmProxyInterface) object).realmGet$favourite_services();
        if (realmGet$favourite_services != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, realmGet$favourite_services, false);
        }
        String realmGet$favourite_service_use = ((RateUsRealmProxyInterface) object).realmGet$favourite_service_use();
        if (realmGet$favourite_service_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, realmGet$favourite_service_use, false);
        }
        String realmGet$airtime_spend = ((RateUsRealmProxyInterface) object).realmGet$airtime_spend();
        if (realmGet$airtime_spend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, realmGet$airtime_spend, false);
        }
        // Primitive columns have no null case and are always written. An unset int would be
        // written as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.recommendationsIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$recommendations(), false);
        String realmGet$internet = ((RateUsRealmProxyInterface) object).realmGet$internet();
        if (realmGet$internet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
        }
        String realmGet$mpamba = ((RateUsRealmProxyInterface) object).realmGet$mpamba();
        if (realmGet$mpamba != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mpambaIndex, rowIndex, realmGet$mpamba, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$synced(), false);
        return rowIndex;
    }

    /**
     * Does the same writes as the single-object insert for each object from the iterator, with the
     * table, pointer and column info looked up once before the loop. Objects already in the cache
     * are skipped, so an object listed twice is written once. Proxies from the same realm are only
     * recorded in the cache with their row index. A duplicate id among new objects throws partway
     * through, after the earlier objects in the iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RateUs.class);
        long tableNativePtr = table.getNativePtr();
        RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        RateUs object = null;
        while (objects.hasNext()) {
            object = (RateUs) objects.next();
            // Skips objects already handled in this batch or placed in the map by the caller.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy from this realm already has a row, so only its index is recorded,
                    // and no column is rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RateUsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
                } else {
                    // Unlike insertOrUpdate, an id that already has a row stops the batch with an
                    // exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$customer_care = ((RateUsRealmProxyInterface) object).realmGet$customer_care();
                if (realmGet$customer_care != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_careIndex, rowIndex, realmGet$customer_care, false);
                }
                String realmGet$calls = ((RateUsRealmProxyInterface) object).realmGet$calls();
                if (realmGet$calls != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.callsIndex, rowIndex, realmGet$calls, false);
                }
                String realmGet$network = ((RateUsRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                }
                String realmGet$access_to_airtime = ((RateUsRealmProxyInterface) object).realmGet$access_to_airtime();
                if (realmGet$access_to_airtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, realmGet$access_to_airtime, false);
                }
                String realmGet$favourite_services = ((RateUsRealmProxyInterface) object).realmGet$favourite_services();
                if (realmGet$favourite_services != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, realmGet$favourite_services, false);
                }
                String realmGet$favourite_service_use = ((RateUsRealmProxyInterface) object).realmGet$favourite_service_use();
                if (realmGet$favourite_service_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, realmGet$favourite_service_use, false);
                }
                String realmGet$airtime_spend = ((RateUsRealmProxyInterface) object).realmGet$airtime_spend();
                if (realmGet$airtime_spend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, realmGet$airtime_spend, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recommendationsIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$recommendations(), false);
                String realmGet$internet = ((RateUsRealmProxyInterface) object).realmGet$internet();
                if (realmGet$internet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
                }
                String realmGet$mpamba = ((RateUsRealmProxyInterface) object).realmGet$mpamba();
                if (realmGet$mpamba != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mpambaIndex, rowIndex, realmGet$mpamba, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$synced(), false);
            }
        }
    }

    /**
     * Like insert, except that an id which already has a row reuses that row instead of throwing.
     * Every String column is written, with nativeSetNull for null values, so an updated row ends
     * up holding exactly this object's values rather than keeping old ones. Example: a row with id
     * 3 and network "A", updated from an object with id 3 and network null, ends with network
     * null; insert would have thrown on id 3 instead.
     */
    public static long insertOrUpdate(Realm realm, RateUs object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RateUs.class);
        long tableNativePtr = table.getNativePtr();
        RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RateUsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when the id is not found. Otherwise rowIndex points at the
        // existing row, and the writes below overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$customer_care = ((RateUsRealmProxyInterface) object).realmGet$customer_care();
        if (realmGet$customer_care != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_careIndex, rowIndex, realmGet$customer_care, false);
        } else {
            // The explicit null write is what clears a value left from the row's earlier contents.
            // Skipping it, as insert does, would keep the old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_careIndex, rowIndex, false);
        }
        String realmGet$calls = ((RateUsRealmProxyInterface) object).realmGet$calls();
        if (realmGet$calls != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callsIndex, rowIndex, realmGet$calls, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.callsIndex, rowIndex, false);
        }
        String realmGet$network = ((RateUsRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
        }
        String realmGet$access_to_airtime = ((RateUsRealmProxyInterface) object).realmGet$access_to_airtime();
        if (realmGet$access_to_airtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, realmGet$access_to_airtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, false);
        }
        String realmGet$favourite_services = ((RateUsRealmProxyInterface) object).realmGet$favourite_services();
        if (realmGet$favourite_services != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, realmGet$favourite_services, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, false);
        }
        String realmGet$favourite_service_use = ((RateUsRealmProxyInterface) object).realmGet$favourite_service_use();
        if (realmGet$favourite_service_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, realmGet$favourite_service_use, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, false);
        }
        String realmGet$airtime_spend = ((RateUsRealmProxyInterface) object).realmGet$airtime_spend();
        if (realmGet$airtime_spend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, realmGet$airtime_spend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, false);
        }
        // Written on every call, new row or existing one, so the stored value always matches the
        // object.
        Table.nativeSetLong(tableNativePtr, columnInfo.recommendationsIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$recommendations(), false);
        String realmGet$internet = ((RateUsRealmProxyInterface) object).realmGet$internet();
        if (realmGet$internet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internetIndex, rowIndex, false);
        }
        String realmGet$mpamba = ((RateUsRealmProxyInterface) object).realmGet$mpamba();
        if (realmGet$mpamba != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mpambaIndex, rowIndex, realmGet$mpamba, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mpambaIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$synced(), false);
        return rowIndex;
    }

    /**
     * Does the same upsert as the single-object insertOrUpdate for each object from the iterator,
     * reusing one table pointer and column info. Objects already in the cache are skipped, proxies
     * from this realm are only recorded, and rows with a known id are overwritten field by field,
     * nulls included, rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RateUs.class);
        long tableNativePtr = table.getNativePtr();
        RateUsColumnInfo columnInfo = (RateUsColumnInfo) realm.getSchema().getColumnInfo(RateUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        RateUs object = null;
        while (objects.hasNext()) {
            object = (RateUs) objects.next();
            // The map check lets the same object appear more than once in the iterator and still
            // be written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RateUsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id gets a new row, and an existing id keeps its row index for the
                    // overwrite below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RateUsRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$customer_care = ((RateUsRealmProxyInterface) object).realmGet$customer_care();
                if (realmGet$customer_care != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_careIndex, rowIndex, realmGet$customer_care, false);
                } else {
                    // An explicit null clears whatever this column held before, as in the
                    // single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_careIndex, rowIndex, false);
                }
                String realmGet$calls = ((RateUsRealmProxyInterface) object).realmGet$calls();
                if (realmGet$calls != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.callsIndex, rowIndex, realmGet$calls, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.callsIndex, rowIndex, false);
                }
                String realmGet$network = ((RateUsRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
                }
                String realmGet$access_to_airtime = ((RateUsRealmProxyInterface) object).realmGet$access_to_airtime();
                if (realmGet$access_to_airtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, realmGet$access_to_airtime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.access_to_airtimeIndex, rowIndex, false);
                }
                String realmGet$favourite_services = ((RateUsRealmProxyInterface) object).realmGet$favourite_services();
                if (realmGet$favourite_services != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, realmGet$favourite_services, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favourite_servicesIndex, rowIndex, false);
                }
                String realmGet$favourite_service_use = ((RateUsRealmProxyInterface) object).realmGet$favourite_service_use();
                if (realmGet$favourite_service_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, realmGet$favourite_service_use, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favourite_service_useIndex, rowIndex, false);
                }
                String realmGet$airtime_spend = ((RateUsRealmProxyInterface) object).realmGet$airtime_spend();
                if (realmGet$airtime_spend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, realmGet$airtime_spend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.airtime_spendIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recommendationsIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$recommendations(), false);
                String realmGet$internet = ((RateUsRealmProxyInterface) object).realmGet$internet();
                if (realmGet$internet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internetIndex, rowIndex, realmGet$internet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.internetIndex, rowIndex, false);
                }
                String realmGet$mpamba = ((RateUsRealmProxyInterface) object).realmGet$mpamba();
                if (realmGet$mpamba != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mpambaIndex, rowIndex, realmGet$mpamba, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mpambaIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedIndex, rowIndex, ((RateUsRealmProxyInterface) object).realmGet$synced(), false);
            }
        }
    }

    /**
     * Builds an unmanaged RateUs holding the values of a managed one. Returns null for a null
     * source, or when currentDepth exceeds maxDepth. For each source, the cache records the copy
     * and the smallest depth it was made at. A copy made at that depth or shallower is reused as
     * is, while meeting the source again at a smaller depth refills the same copy and lowers
     * minDepth. Example: cached at minDepth 2 and reached at depth 1, the copy is refilled and
     * minDepth becomes 1; reached at depth 3, the cached copy is returned unchanged.
     */
    public static RateUs createDetachedCopy(RateUs realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RateUs unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RateUs();
            // The copy is cached before its fields are filled, so the source maps to one unmanaged
            // object for the rest of this call.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Equal depth counts as already copied. Only a strictly smaller depth causes the
            // fields to be copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (RateUs)cachedObject.object;
            }
            unmanagedObject = (RateUs) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Unlike copy and update, this path copies id too. The target was created as a plain
        // RateUs, not a RateUsRealmProxy, so the proxy's throwing realmSet$id is not the method
        // called.
        RateUsRealmProxyInterface unmanagedCopy = (RateUsRealmProxyInterface) unmanagedObject;
        RateUsRealmProxyInterface realmSource = (RateUsRealmProxyInterface) realmObject;

        // Deep copy of customer_care
        unmanagedCopy.realmSet$customer_care(realmSource.realmGet$customer_care());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of calls
        unmanagedCopy.realmSet$calls(realmSource.realmGet$calls());

        // Deep copy of network
        unmanagedCopy.realmSet$network(realmSource.realmGet$network());

        // Deep copy of access_to_airtime
        unmanagedCopy.realmSet$access_to_airtime(realmSource.realmGet$access_to_airtime());

        // Deep copy of favourite_services
        unmanagedCopy.realmSet$favourite_services(realmSource.realmGet$favourite_services());

        // Deep copy of favourite_service_use
        unmanagedCopy.realmSet$favourite_service_use(realmSource.realmGet$favourite_service_use());

        // Deep copy of airtime_spend
        unmanagedCopy.realmSet$airtime_spend(realmSource.realmGet$airtime_spend());

        // Deep copy of recommendations
        unmanagedCopy.realmSet$recommendations(realmSource.realmGet$recommendations());

        // Deep copy of internet
        unmanagedCopy.realmSet$internet(realmSource.realmGet$internet());

        // Deep copy of mpamba
        unmanagedCopy.realmSet$mpamba(realmSource.realmGet$mpamba());

        // Deep copy of synced
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());

        // The returned object is the same one stored in the cache, and later calls for this source
        // get it back.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject, and
     * returns realmObject. id is left out because copyOrUpdate found this row by that very id, and
     * because realmSet$id throws on a constructed proxy. Null Strings from newObject clear the
     * target cells. cache is not read or written here.
     */
    static RateUs update(Realm realm, RateUs realmObject, RateUs newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RateUsRealmProxyInterface realmObjectTarget = (RateUsRealmProxyInterface) realmObject;
        RateUsRealmProxyInterface realmObjectSource = (RateUsRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$customer_care(realmObjectSource.realmGet$customer_care());
        realmObjectTarget.realmSet$calls(realmObjectSource.realmGet$calls());
        realmObjectTarget.realmSet$network(realmObjectSource.realmGet$network());
        realmObjectTarget.realmSet$access_to_airtime(realmObjectSource.realmGet$access_to_airtime());
        realmObjectTarget.realmSet$favourite_services(realmObjectSource.realmGet$favourite_services());
        realmObjectTarget.realmSet$favourite_service_use(realmObjectSource.realmGet$favourite_service_use());
        realmObjectTarget.realmSet$airtime_spend(realmObjectSource.realmGet$airtime_spend());
        realmObjectTarget.realmSet$recommendations(realmObjectSource.realmGet$recommendations());
        realmObjectTarget.realmSet$internet(realmObjectSource.realmGet$internet());
        realmObjectTarget.realmSet$mpamba(realmObjectSource.realmGet$mpamba());
        realmObjectTarget.realmSet$synced(realmObjectSource.realmGet$synced());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns the fixed text "Invalid object" as soon as RealmObject.isValid reports false,
        // before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like RateUs = proxy[{customer_care:null},{id:7},...,{synced:false}], with
        // String nulls printed as the word null and the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("RateUs = proxy[");
        stringBuilder.append("{customer_care:");
        stringBuilder.append(realmGet$customer_care() != null ? realmGet$customer_care() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calls:");
        stringBuilder.append(realmGet$calls() != null ? realmGet$calls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{network:");
        stringBuilder.append(realmGet$network() != null ? realmGet$network() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_to_airtime:");
        stringBuilder.append(realmGet$access_to_airtime() != null ? realmGet$access_to_airtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourite_services:");
        stringBuilder.append(realmGet$favourite_services() != null ? realmGet$favourite_services() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourite_service_use:");
        stringBuilder.append(realmGet$favourite_service_use() != null ? realmGet$favourite_service_use() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airtime_spend:");
        stringBuilder.append(realmGet$airtime_spend() != null ? realmGet$airtime_spend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommendations:");
        stringBuilder.append(realmGet$recommendations());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internet:");
        stringBuilder.append(realmGet$internet() != null ? realmGet$internet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mpamba:");
        stringBuilder.append(realmGet$mpamba() != null ? realmGet$mpamba() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives library code access to this proxy's realm and row. It is null until
        // realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike. The hash starts at 17 and is multiplied by 31
        // before each part is added. The row index is folded from 64 to 32 bits by XOR with its
        // upper half, so row 5 contributes 5 and row 2^32 contributes 1.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares location, not content. Two distinct proxies for the same row of the same table,
        // in realms at the same path, are equal. An unmanaged RateUs is never equal to a proxy,
        // because getClass must match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RateUsRealmProxy aRateUs = (RateUsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRateUs.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match, and null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRateUs.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already matched, the row index alone decides the result.
        if (proxyState.getRow$realm().getIndex() != aRateUs.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
