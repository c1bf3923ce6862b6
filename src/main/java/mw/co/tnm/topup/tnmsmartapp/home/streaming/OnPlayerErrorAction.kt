/*
 * Callable that, when run, sends a back press to the given StreamingActivity's dispatcher.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal class OnPlayerErrorAction(private val activity: StreamingActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
