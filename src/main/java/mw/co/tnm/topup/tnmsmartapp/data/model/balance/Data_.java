package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

/**
 * Data usage in the old balances reply.
 */
public class Data_ {
}
