/*
 * Holds the string keys under which settings, tokens, account details and notice state are stored
 * or looked up, plus the preferences file name. The values are the stored keys themselves, so
 * changing one makes data saved under the old string unreachable.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

public final class PreferenceKey {
    public static final String USER_NUMBER = "USER_NUMBER";
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String COUNT_DOWN_TIME = "timer";
    public static final String WARNING_DATE = "warningDate";
    public static final String ASSOCIATED_ACCOUNTS = "ASSOCIATED_ACCOUNTS";
    public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    public static final String STUDENT_BOX_SWITCH = "STUDENT_BOX_SWITCH";
    public static final String LOGOUT_KEY = "LOGOUT_KEY";
    public static final String TITLE_BAR = "TITLE_BAR";
    public static final String ABOUT_APP = "ABOUT_APP";
    public static final String FAQS_KEY = "FAQS_KEY";
    public static final String TNM_DOT_ORG = "TNM_DOT_ORG";
    /**
     * Typed CharSequence rather than String, which fits lookups such as findPreference that take a
     * CharSequence.
     */
    public static final CharSequence ACCOUNTS_SWITCH = "ACCOUNTS_SWITCH";
    public static final String CURRENT_TIMESTAMP = "CURRENT_TIMESTAMP";
    public static final String WEB_TOP_UP = "WEB_TOP_UP";
    public static final String STUDENT_SUBSCRIBED = "STUDENT_SUBSCRIBED";
    public static final String REPORT_INCIDENT = "REPORT_INCIDENT";
    public static final String RATE_US = "RATE_US";
    /**
     * The validity screen reads this key to prefill its phone field. It shares the string "phone"
     * with RESET_PHONE, so both name one stored entry.
     */
    public static final String ACCOUNT_NAME = "name";
    public static final String ACCOUNT_PHONE = "phone";
    /**
     * Name of the SharedPreferences file that the disable-accounts delegate opens in private mode.
     */
    public static final String PREF_NAME = "user_data";
    public static final String REFRESH_TOKEN = "refreshToken";
    /**
     * The validity screen reads this token and sends it after a "Bearer " prefix in its request.
     */
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String SIM_REG = "SIM_REG";
    public static final String STUDENT_ELIGIBLE = "STUDENT_ELIGIBLE";
    public static final String RESET_PHONE = "phone";
    public static final String OTP_CODE = "OTP_CODE";
    public static final String TOKEN_EXPIRY_TIME = "tokenExpiryTime";
    public static final String DEVICE_FLAG = "deviceFlag";
    public static final String CAN_SEND_FEEDBACK = "CAN_SEND_FEEDBACK";
    public static final String DATA_SHARING_SWITCH = "DATA_SHARING_SWITCH";
    public static final String TNM_CONTACTS = "TNM_CONTACTS";
    /**
     * Passed as the preference key when enabling associated accounts succeeds, in the same way
     * that STUDENT_BOX_SWITCH is passed for student plan changes.
     */
    public static final String ASSOCIATED_ACCOUNTS_STATUS = "ASSOCIATED_ACCOUNTS_STATUS";
    public static final String PREF_MORE = "PREF_MORE";
    public static final String NOTICE_CREATED = "NOTICE_CREATED";
    public static final String NOTICE_CLICKED = "NOTICE_CLICKED";
    public static final String NOTICE_TITLE = "NOTICE_TITLE";
    public static final String NOTICE_BODY = "NOTICE_BODY";
    public static final String NOTICE_DIALOG = "NOTICE_DIALOG";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String VERSION = "version";

}
