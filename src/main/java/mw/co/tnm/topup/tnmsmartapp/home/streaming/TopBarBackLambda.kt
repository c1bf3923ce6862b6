/*
 * Builds the top bar's back callback, which calls onBackPressed each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal fun TopBarBackLambda(onBackPressed: () -> Unit): () -> Unit = {
    onBackPressed.invoke()
}
