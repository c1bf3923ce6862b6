/*
 * Wraps openStream in a new no-argument callback that calls it each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal fun StreamingItemOpenLambda(openStream: () -> Unit): () -> Unit = {
    openStream()
}
