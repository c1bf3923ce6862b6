/*
 * Describes a named group of balances read by Gson, with expiry times, a count, icon details and a
 * nested list of Balance entries; its fields are public, so they can be read directly as well as
 * through the getters.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceBundles {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("expiry_time")
    @Expose
    public String expiryTime;
    @SerializedName("expiry_time_humanised")
    @Expose
    public String expiryTimeHumanised;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("fa_unicode")
    @Expose
    public String faUnicode;
    @SerializedName("fa_icon_name")
    @Expose
    public String faIconName;
    @SerializedName("icon_color")
    @Expose
    public String iconColor;
    @SerializedName("balance_records")
    @Expose
    public List<Balance> balance_records;

    /**
     * With no no-args constructor, Gson builds instances without running any constructor, so every
     * key absent from the JSON leaves its field null.
     */
    public BalanceBundles(String name, String code, String value, String expiryTime, String expiryTimeHumanised, Integer count, String faUnicode, String faIconName, String iconColor, List<Balance> balance_records) {
        this.name = name;
        this.code = code;
        this.value = value;
        this.expiryTime = expiryTime;
        this.expiryTimeHumanised = expiryTimeHumanised;
        this.count = count;
        this.faUnicode = faUnicode;
        this.faIconName = faIconName;
        this.iconColor = iconColor;
        this.balance_records = balance_records;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getExpiryTimeHumanised() {
        return expiryTimeHumanised;
    }

    public Integer getCount() {
        return count;
    }

    public String getFaUnicode() {
        return faUnicode;
    }

    public String getFaIconName() {
        // Rewrites the icon name: fa-credit-card becomes faw_credit-card, then faw_credit_card;
        // swapping the two replaces would give fa_credit_card instead. Every fa- is rewritten, not
        // only a leading one, a null name throws NullPointerException, and the public field still
        // holds the unconverted name.
        return this.faIconName.replace("fa-", "faw_").replace("-", "_");
    }

    public String getIconColor() {
        return iconColor;
    }

    public List<Balance> getBalance_records() {
        return balance_records;
    }
}
