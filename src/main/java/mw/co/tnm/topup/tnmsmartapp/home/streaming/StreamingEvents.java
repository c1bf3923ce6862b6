/*
 * Empty interface; StreamingInjector casts StreamingActivity's component to it, and
 * StreamingPolicy implements it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

public interface StreamingEvents {
}
