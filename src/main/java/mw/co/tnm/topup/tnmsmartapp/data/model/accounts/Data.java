/*
 * Groups three account lists that Gson reads from the keys active, friends and pending; each list
 * stays null when its key is absent.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The field name differs from its JSON key: secondaryAccount is filled from active.
     */
    @SerializedName("active")
    @Expose
    private List<SecondaryAccount> secondaryAccount = null;
    @SerializedName("friends")
    @Expose
    private List<FriendAccount> friendAccounts = null;
    @SerializedName("pending")
    @Expose
    private List<PendingAccount> pendingAccountAccounts = null;

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }

    /**
     * Lists are stored and returned as the same references, so changes made through a getter's
     * result are visible in this object.
     */
    public Data(List<SecondaryAccount> secondaryAccount, List<FriendAccount> friendAccounts, List<PendingAccount> pendingAccountAccounts) {
        super();
        this.secondaryAccount = secondaryAccount;
        this.friendAccounts = friendAccounts;
        this.pendingAccountAccounts = pendingAccountAccounts;
    }

    public List<SecondaryAccount> getSecondaryAccount() {
        return secondaryAccount;
    }

    public List<FriendAccount> getFriendAccounts() {
        return friendAccounts;
    }

    public List<PendingAccount> getPendingList() {
        return pendingAccountAccounts;
    }
}
