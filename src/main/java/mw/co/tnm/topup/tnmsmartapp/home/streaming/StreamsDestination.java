/*
 * Empty interface; StreamingInjector casts the StreamsActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

public interface StreamsDestination {
}
