/*
 * Maps one JSON bundle entry (id, bundle name, amount, validity, usage, ocs_code and timestamps)
 * onto fields that Gson fills and callers only read. Unlike Airtime, the amount here is an
 * Integer, while validity stays a string.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.pasavute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Internet {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bundle")
    @Expose
    private String bundle;
    /**
     * A boxed Integer, so it stays null when the JSON omits the key or sends null, and unboxing it
     * without a check would throw.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("usage")
    @Expose
    private Integer usage;
    /**
     * Read from the JSON key ocs_code; getOcsCode returns it unchanged, including null.
     */
    @SerializedName("ocs_code")
    @Expose
    private Integer ocsCode;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Internet() {
    }

    public Internet(Integer id, String bundle, Integer amount, String validity, Integer usage, Integer ocsCode, String createdAt, String updatedAt) {
        this.id = id;
        this.bundle = bundle;
        this.amount = amount;
        this.validity = validity;
        this.usage = usage;
        this.ocsCode = ocsCode;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Integer getId() {
        return id;
    }

    public String getBundle() {
        return bundle;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getValidity() {
        return validity;
    }

    public Integer getUsage() {
        return usage;
    }

    public Integer getOcsCode() {
        return ocsCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
