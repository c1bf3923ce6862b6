package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

/**
 * Voice usage in the old balances reply.
 */
public class Voice {
}
