/*
 * Holds the single reset_timestamp value that Gson reads from or writes to JSON; the no-argument
 * constructor lets Gson create the object before it fills the field.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.forgot_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("reset_timestamp")
    @Expose
    private String resetTimestamp;

    public Data() {
    }

    public Data(String resetTimestamp) {
        this.resetTimestamp = resetTimestamp;
    }

    public String getResetTimestamp() {
        return resetTimestamp;
    }

    public void setResetTimestamp(String resetTimestamp) {
        this.resetTimestamp = resetTimestamp;
    }
}
