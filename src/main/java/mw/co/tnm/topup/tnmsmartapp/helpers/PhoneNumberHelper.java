package mw.co.tnm.topup.tnmsmartapp.helpers;

/**
 * The old screens' names for DateTimePhoneUtils' number rules: the local form of a number, and
 * whether it is a home-network number.
 */
public class PhoneNumberHelper {
    public static String humanizePhone(String phone) {
        return DateTimePhoneUtils.INSTANCE.toLocalNumber(phone);
    }

    public static boolean isValidTNMNumber(String phone) {
        return DateTimePhoneUtils.INSTANCE.isHomeNetworkNumber(phone);
    }
}
