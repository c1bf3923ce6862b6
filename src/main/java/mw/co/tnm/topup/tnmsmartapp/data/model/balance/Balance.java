/*
 * Holds one balance entry read by Gson from snake_case keys: a code, an icon name, an icon
 * unicode, an icon colour and a value, all kept as Strings with matching getters and setters.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("ocs_code")
    @Expose
    private String ocsCode;
    @SerializedName("fa_icon_name")
    @Expose
    private String faIconName;
    @SerializedName("fa_unicode")
    @Expose
    private String faUnicode;
    @SerializedName("icon_color")
    @Expose
    private String iconColor;
    /**
     * The value stays a String exactly as sent, so any numeric parsing or formatting falls to
     * callers.
     */
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * No args constructor for use in serialization
     *
     */
    public Balance() {
    }

    /**
     *
     * @param ocsCode bundle code
     * @param faIconName fa icon name
     * @param faUnicode fa icon unicode
     * @param iconColor color of the icon
     * @param value balance value
     */
    public Balance(String ocsCode, String faIconName, String faUnicode, String iconColor, String value) {
        super();
        this.ocsCode = ocsCode;
        this.faIconName = faIconName;
        this.faUnicode = faUnicode;
        this.iconColor = iconColor;
        this.value = value;
    }

    public String getOcsCode() {
        return ocsCode;
    }

    /**
     * Setters overwrite a field without checks, so null or empty strings pass through to any later
     * reader.
     */
    public void setOcsCode(String ocsCode) {
        this.ocsCode = ocsCode;
    }

    /**
     * Unlike Bundle and BalanceBundles, this getter returns the icon name unchanged, so a value
     * such as fa-wifi comes back with its fa- prefix and dashes.
     */
    public String getFaIconName() {
        return faIconName;
    }

    public void setFaIconName(String faIconName) {
        this.faIconName = faIconName;
    }

    public String getFaUnicode() {
        return faUnicode;
    }

    public void setFaUnicode(String faUnicode) {
        this.faUnicode = faUnicode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
