/*
 * Gson maps an active data-sharing entry onto this class: the beneficiary's phone, creation and
 * expiry times as strings, and a display form of the expiry. The class is read-only after
 * construction or deserialization, and absent keys leave fields null.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Active {

    @SerializedName("beneficiary_phone")
    @Expose
    private String beneficiaryPhone;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("expires_at")
    @Expose
    private String expiresAt;
    /**
     * The field name keeps the JSON key's underscores, so its getter is getExpires_at_for_humans.
     * The value is taken as sent, with no formatting applied here.
     */
    @SerializedName("expires_at_for_humans")
    @Expose
    private String expires_at_for_humans;

    /**
     * No args constructor for use in serialization
     *
     */
    public Active() {
    }

    /**
     * Stores the four strings unchanged. No check ties expiresAt to expires_at_for_humans, so
     * callers must keep them consistent.
     */
    public Active(String beneficiaryPhone, String createdAt, String expiresAt, String expires_at_for_humans) {
        super();
        this.beneficiaryPhone = beneficiaryPhone;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.expires_at_for_humans = expires_at_for_humans;
    }

    public String getBeneficiaryPhone() {
        return beneficiaryPhone;
    }



    public String getCreatedAt() {
        return createdAt;
    }



    public String getExpiresAt() {
        return expiresAt;
    }



    public String getExpires_at_for_humans() {
        return expires_at_for_humans;
    }

}
