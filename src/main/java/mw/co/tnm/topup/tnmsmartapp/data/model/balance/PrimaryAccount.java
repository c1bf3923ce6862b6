package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.SerializedName;

/**
 * The primary account of the old balances reply.
 */
public class PrimaryAccount {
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
