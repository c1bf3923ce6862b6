package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

/**
 * SMS usage in the old balances reply.
 */
public class SMS {
}
