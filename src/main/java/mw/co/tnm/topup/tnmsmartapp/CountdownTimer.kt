/*
 * Counts down five minutes in one-second ticks, writing the time left as mm:ss into timerView, and
 * when time runs out shows errorMessageId through the activity unless it is finishing.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.os.CountDownTimer
import android.widget.TextView
import androidx.annotation.StringRes

class CountdownTimer(
	val timerView: TextView,
	val activity: BaseActivity,
	val phoneNumber: String,
	val onFinished: () -> Unit,
	@param:StringRes val errorMessageId: Int
) : CountDownTimer(300000, 1000) {
	override fun onTick(millisUntilFinished: Long) {
		// Example: 125000 ms left gives 2 whole minutes and a 5000 ms remainder, which shows as
		// 02:05.
		val minutes = (millisUntilFinished / 60000).toString().padStart(2, '0')
		val seconds = ((millisUntilFinished % 60000) / 1000).toString().padStart(2, '0')
		timerView.text = "$minutes:$seconds"
		// For this one phone number, onFinished is called on each tick from 298000 ms left onward,
		// about two seconds after the start.
		if (millisUntilFinished <= 298000 && phoneNumber == "0880000000") {
			onFinished()
		}
	}

	override fun onFinish() {
		if (!activity.isFinishing) {
			activity.showMessage(activity.getString(R.string.app_name), activity.getString(errorMessageId))
		}
	}
}
