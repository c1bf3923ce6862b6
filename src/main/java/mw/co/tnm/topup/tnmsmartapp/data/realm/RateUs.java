package mw.co.tnm.topup.tnmsmartapp.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One rate-us questionnaire, kept in Realm until it is sent (synced). Its fields are the ones
 * io.realm.RateUsRealmProxyInterface reads and writes.
 */
public class RateUs extends RealmObject {
    @PrimaryKey
    private long id;
    private String favourite_services;
    private String favourite_service_use;
    private String network;
    private String access_to_airtime;
    private String airtime_spend;
    private int recommendations;
    private String mpamba;
    private String internet;
    private String customer_care;
    private String calls;
    private boolean synced;

    /** The questionnaire the answers are written onto: this stored one. */
    public RateUs getInstance() {
        return this;
    }

    public String getFavourite_services() {
        return favourite_services;
    }

    public String getFavourite_service_use() {
        return favourite_service_use;
    }

    public void setFavourite_service_use(String favourite_service_use) {
        this.favourite_service_use = favourite_service_use;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getAccess_to_airtime() {
        return access_to_airtime;
    }

    public String getAirtime_spend() {
        return airtime_spend;
    }

    public int getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(int recommendations) {
        this.recommendations = recommendations;
    }

    public String getMpamba() {
        return mpamba;
    }

    public void setMpamba(String mpamba) {
        this.mpamba = mpamba;
    }

    public String getInternet() {
        return internet;
    }

    public String getCustomer_care() {
        return customer_care;
    }

    public String getCalls() {
        return calls;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
