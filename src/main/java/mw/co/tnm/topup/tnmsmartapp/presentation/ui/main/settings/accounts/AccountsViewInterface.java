/*
 * Contract between the accounts screen and the code that talks to the server: the presenter reads
 * the access token, device flag and password from it to build each request, and the callbacks push
 * results back through its show methods. After a successful change, such as a remove or block, the
 * callbacks ask the view to refresh through reloadAccounts.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.FriendAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.PendingAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;

public interface AccountsViewInterface {
    String getAccessToken();
    String getDeviceFlag();
    /**
     * loadAccountsYouManageCallback fills these in order from the response's secondary account
     * list, friend account list and pending list.
     */
    void showAccounts(List<SecondaryAccount> friendAccounts, List<FriendAccount> assoplocCountsImUsing, List<PendingAccount> pendingList);
    void showConnectionError(String message);
    void showErrorMessage(String message);
    void reloadAccounts();
    void removeAccount(String accountNumber, String secondaryAccount);
    void showRemoveSuccessMessage(String message);
    void activateAccount(String verificationCode);
    void showActivateMessage(String message);
    void blockAccount(String accountNumber, String secondaryAccount);
    void unblockAccount(String primaryAccount, String friendsAccount);
    void showBlockSuccessMessage(String message);
    void removePendingAccount(String phone);
    void showPasswordIncorrect(String message);
    void removeBlockedFriendAccount(String accountNumber, String secondaryAccount);
    void renameAccount(String oldAliasName,String linkedPhoneNumber,String newAliasName);
    void goToVerificationActivity();
    void showAlreadyAddedError(String message);
    String getPassword();
}
