/*
 * Reacts to registration results for RegisterMpambaActivity: type 0 treats the value as a success
 * message and any other type as an error. Both paths dismiss the activity's progress dialog before
 * showing the text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register

import androidx.lifecycle.Observer

class RegisterStateObserver(
    private val activity: RegisterMpambaActivity,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                activity.pinDialog?.dismiss()

                // Only the success path finishes the activity, through the callback given to
                // showMessage.
                activity.showMessage(response as String, callback = {
                    activity.finish()
                })
            }
            else -> {
                activity.pinDialog?.dismiss()

                activity.showMessage(response as String)
            }
        }

    }


}
