/*
 * Empty interface; StatementsInjector casts the StatementsActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements;

public interface StatementsEvents {
}
