package mw.co.tnm.topup.tnmsmartapp.data.model.accounts;

import com.google.gson.annotations.SerializedName;

/**
 * An account whose verification is still pending (old accounts reply).
 */
public class PendingAccount {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
