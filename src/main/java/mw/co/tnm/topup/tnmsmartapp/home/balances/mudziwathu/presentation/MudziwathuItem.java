/*
 * Empty interface giving implementing types a common type, with no required methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation;

public interface MudziwathuItem {
}
