/*
 * Holds two distinct, memberless instances typed as both StreamingPolicyType and StreamingEvents.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

public final class StreamingPolicy implements StreamingPolicyType, StreamingEvents {
    public static final StreamingPolicy defaultInstance = new StreamingPolicy();
    public static final StreamingPolicy altInstance = new StreamingPolicy();
}
