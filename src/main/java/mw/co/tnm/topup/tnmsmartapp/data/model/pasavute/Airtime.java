/*
 * Maps one JSON airtime entry (id, band, pay, get, service fee and timestamps) onto fields that
 * callers only read. Gson can create it through the no-argument constructor and fill the fields;
 * there are no setters, so values cannot change after that.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.pasavute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airtime {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("band")
    @Expose
    private Integer band;
    @SerializedName("pay")
    @Expose
    private String pay;
    /**
     * The JSON key get maps to a field of the same name, so its getter is called getGet.
     */
    @SerializedName("get")
    @Expose
    private String get;
    /**
     * The field is named in snake case like its JSON key, so the getter is getService_fee; pay,
     * get and this fee are all kept as strings, not numbers.
     */
    @SerializedName("service_fee")
    @Expose
    private String service_fee;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Airtime() {
    }

    public Airtime(Integer id, Integer band, String pay, String get, String service_fee, String createdAt, String updatedAt) {
        this.id = id;
        this.band = band;
        this.pay = pay;
        this.get = get;
        this.service_fee = service_fee;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getBand() {
        return band;
    }

    public String getPay() {
        return pay;
    }

    public String getGet() {
        return get;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
