package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Android {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("version_code")
    @Expose
    private String versionCode;
    @SerializedName("warning_date")
    @Expose
    private String warningDate;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    /**
     * No args constructor for use in serialization
     *
     */
    public Android() {
    }

    /**
     *
     * @param version Android Application Version Name
     * @param versionCode Android Application Version Code
     * @param warningDate the update warning date
     * @param expiryDate the expiry date of the current app version
     */
    public Android(String version, String versionCode, String warningDate, String expiryDate) {
        super();
        this.version = version;
        this.versionCode = versionCode;
        this.warningDate = warningDate;
        this.expiryDate = expiryDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getWarningDate() {
        return warningDate;
    }

    public void setWarningDate(String warningDate) {
        this.warningDate = warningDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
