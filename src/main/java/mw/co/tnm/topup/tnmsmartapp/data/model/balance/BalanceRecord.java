/*
 * Holds one dated balance entry read by Gson: expiry and creation times, each in a raw and a
 * humanised form, a value and a pulse colour, all read-only Strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceRecord {

    /**
     * Both forms of each time are kept exactly as sent, with no parsing, so comparing or sorting
     * by the raw form needs its own date handling.
     */
    @SerializedName("expiry_time")
    @Expose
    private String expiryTime;

    @SerializedName("expiry_time_humanised")
    @Expose
    private String expiryTimeHumanised;

    @SerializedName("creation_time")
    @Expose
    private String creationTime;

    @SerializedName("creation_time_humanised")
    @Expose
    private String creationTimeHumanised;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("pulse_color")
    @Expose
    private String pulseColor;

    /**
     * Gson uses this constructor, so any key missing from the JSON leaves its field null.
     */
    public BalanceRecord() {
    }

    public BalanceRecord(String expiryTime, String expiryTimeHumanised, String creationTime, String creationTimeHumanised, String value, String pulseColor) {
        this.expiryTime = expiryTime;
        this.expiryTimeHumanised = expiryTimeHumanised;
        this.creationTime = creationTime;
        this.creationTimeHumanised = creationTimeHumanised;
        this.value = value;
        this.pulseColor = pulseColor;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getExpiryTimeHumanised() {
        return expiryTimeHumanised;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCreationTimeHumanised() {
        return creationTimeHumanised;
    }

    public String getValue() {
        return value;
    }

    public String getPulseColor() {
        return pulseColor;
    }
}
