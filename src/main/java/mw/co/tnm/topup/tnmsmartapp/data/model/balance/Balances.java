package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriber's name, number, main balance and bundles in the old balances reply.
 */
public class Balances {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("balance")
    private Balance balance;
    @SerializedName("bundles")
    private List<Bundle> bundles;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Balance getBalance() {
        return balance;
    }

    public List<Bundle> getBundles() {
        return bundles;
    }
}
