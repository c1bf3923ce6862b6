package mw.co.tnm.topup.tnmsmartapp.data.model.accounts;

import com.google.gson.annotations.SerializedName;

/**
 * An account shared with the subscriber by a friend (old accounts reply).
 */
public class FriendAccount {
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
