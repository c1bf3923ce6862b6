/*
 * Contract that the top-up presenter calls on its screen: it reads the phone, voucher, access
 * token and device flag, and reports each validation, server or network outcome back.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

public interface TopUpViewInterface {
    String getPhone();
    void showPhoneError(String message);

    String getVoucherNumber();
    void showVoucherNumberError(String message);

    void showInvalidVoucherNumber(String message);

    String getAccessToken();
    String getDeviceFlag();

    void showSuccessMessage(String message);
    void showInternalError(String message);
    void showVoucherError(String message);
    void showConnectionError(String message);
}
