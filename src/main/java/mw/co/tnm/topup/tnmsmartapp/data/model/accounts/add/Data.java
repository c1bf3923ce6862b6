/*
 * Wraps the single code_expiry_time object that Gson reads into a CodeExpiryTime; it stays null
 * when the key is absent and can be replaced through the setter.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.accounts.add;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("code_expiry_time")
    @Expose
    private CodeExpiryTime codeExpiryTime;

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }

    public Data(CodeExpiryTime codeExpiryTime) {
        super();
        this.codeExpiryTime = codeExpiryTime;
    }

    public CodeExpiryTime getCodeExpiryTime() {
        return codeExpiryTime;
    }

    public void setCodeExpiryTime(CodeExpiryTime codeExpiryTime) {
        this.codeExpiryTime = codeExpiryTime;
    }
}
