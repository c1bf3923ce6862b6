/*
 * Declares paired realmGet$ and realmSet$ accessors through which the Realm library reads and
 * writes each of twelve persisted fields: a long id, an int recommendations value, a boolean
 * synced flag and nine String fields.
 */
package io.realm;

public interface RateUsRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$favourite_services();
    public void realmSet$favourite_services(String value);
    public String realmGet$favourite_service_use();
    public void realmSet$favourite_service_use(String value);
    public String realmGet$network();
    public void realmSet$network(String value);
    public String realmGet$access_to_airtime();
    public void realmSet$access_to_airtime(String value);
    public String realmGet$airtime_spend();
    public void realmSet$airtime_spend(String value);
    /**
     * recommendations and synced use primitive types, so unlike the String fields they can never
     * be null.
     */
    public int realmGet$recommendations();
    public void realmSet$recommendations(int value);
    public String realmGet$mpamba();
    public void realmSet$mpamba(String value);
    public String realmGet$internet();
    public void realmSet$internet(String value);
    public String realmGet$customer_care();
    public void realmSet$customer_care(String value);
    public String realmGet$calls();
    public void realmSet$calls(String value);
    public boolean realmGet$synced();
    public void realmSet$synced(boolean value);
}
