package mw.co.tnm.topup.tnmsmartapp.data.model.accounts.add;

/**
 * When the verification code of an added account expires.
 */
public class CodeExpiryTime {
}
