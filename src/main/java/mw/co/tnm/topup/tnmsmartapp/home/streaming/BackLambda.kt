/*
 * Builds a no-argument callback that calls the given onBackPressed each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal fun BackLambda(onBackPressed: () -> Unit): () -> Unit = {
    onBackPressed.invoke()
}
