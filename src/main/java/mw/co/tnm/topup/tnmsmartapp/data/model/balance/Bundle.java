/*
 * Holds one balance bundle read by Gson: name, code, icon name, unicode and colour, a value, a
 * count and a list of BalanceRecord entries, with getters and setters for each.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bundle {

    /**
     * Starts null and stays null when the JSON has no balance_records key, so callers must check
     * before iterating.
     */
    @SerializedName("balance_records")
    @Expose
    private List<BalanceRecord> balanceRecords = null;
    @SerializedName("name")
    @Expose
    private String name;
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
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("count")
    @Expose
    private Integer count;

    public Bundle() {
    }

    /**
     * Parameters come in a different order from the fields, with the record list last; mixing up
     * the several String arguments compiles without error.
     */
    public Bundle(String name, String ocsCode, String faIconName, String faUnicode, String iconColor, String value, Integer count, List<BalanceRecord> balanceRecords) {
        this.name = name;
        this.ocsCode = ocsCode;
        this.faIconName = faIconName;
        this.faUnicode = faUnicode;
        this.iconColor = iconColor;
        this.value = value;
        this.count = count;
        this.balanceRecords = balanceRecords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOcsCode() {
        return ocsCode;
    }

    public void setOcsCode(String ocsCode) {
        this.ocsCode = ocsCode;
    }

    /**
     * Converts the stored name, e.g. fa-mobile-phone becomes faw_mobile-phone and then
     * faw_mobile_phone; a null name throws NullPointerException.
     */
    public String getFaIconName() {
        return this.faIconName.replace("fa-", "faw_").replace("-", "_");
    }

    /**
     * Stores the name unconverted, so after setFaIconName("fa-wifi") the getter returns faw_wifi,
     * not the string that was set.
     */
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

    /**
     * Boxed Integer, so a missing count is null and unboxing it throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<BalanceRecord> getBalanceRecords() {
        return balanceRecords;
    }

    public void setBalanceRecords(List<BalanceRecord> balanceRecords) {
        this.balanceRecords = balanceRecords;
    }
}
