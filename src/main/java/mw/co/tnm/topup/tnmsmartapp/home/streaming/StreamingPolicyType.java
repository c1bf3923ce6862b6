/*
 * Empty interface with no members; StreamingPolicy implements it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

public interface StreamingPolicyType {}
