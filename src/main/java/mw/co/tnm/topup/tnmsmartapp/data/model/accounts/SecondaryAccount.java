/*
 * Carries one account entry read by Gson: a phone number and name plus parent, primary and blocked
 * flags, all read-only after construction.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecondaryAccount {

    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The three flags are boxed Booleans, so a key missing from the JSON yields null and a direct
     * if (getBlocked()) throws NullPointerException, while Boolean.TRUE.equals(getBlocked())
     * treats null as false.
     */
    @SerializedName("parent")
    @Expose
    private Boolean parent;
    @SerializedName("primary")
    @Expose
    private Boolean primary;
    @SerializedName("blocked")
    @Expose
    private Boolean blocked;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * No args constructor for use in serialization
     */
    public SecondaryAccount() {
    }

    public SecondaryAccount(String phone, Boolean parent, Boolean primary, Boolean blocked, String name) {
        super();
        this.phone = phone;
        this.parent = parent;
        this.primary = primary;
        this.blocked = blocked;
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getParent() {
        return parent;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public String getName() {
        return name;
    }
}
