/*
 * Holds one shared SmileLoyaltyDefault instance; the class has no fields or methods of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty;

public final class SmileLoyaltyDefault {
    public static final SmileLoyaltyDefault smileLoyaltyInstance = new SmileLoyaltyDefault();
}
