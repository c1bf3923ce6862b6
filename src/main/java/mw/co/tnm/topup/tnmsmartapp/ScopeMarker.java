/*
 * Declares an empty public interface with no methods, so it adds only a type.
 */
package mw.co.tnm.topup.tnmsmartapp;

public interface ScopeMarker { }
