/*
 * Reacts to save-account results. Each change dismisses the progress dialog. On success it sets
 * GetBeneficiariesActivity.restartPending and closes the screen. Otherwise it shows the status
 * message, which must not be null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import androidx.lifecycle.Observer

class SaveAccountObserver(private val activity: SaveAccountActivity, private val action: Int) : Observer<String?> {

    override fun onChanged(status: String?) {
        activity.progressDialog?.dismiss()
        when (action) {
            SAVE_ACCOUNT_SUCCESS -> {
                GetBeneficiariesActivity.restartPending = true
                activity.onBackPressed()
                activity.finish()
            }
            else -> activity.showMessage(status!!)
        }
    }

    companion object {
        const val SAVE_ACCOUNT_SUCCESS = 0
        const val SAVE_ACCOUNT_FAILURE = 1
    }
}
