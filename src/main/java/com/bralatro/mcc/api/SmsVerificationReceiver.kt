package com.bralatro.mcc.api

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS user-consent broadcast for the activity it is registered on. A received SMS
 * opens the consent screen, whose result comes back to the activity with request code 1462; a
 * timeout or failure calls onFailure.
 */
class SmsVerificationReceiver(val onFailure: () -> Unit) : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
		val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
		val consentIntent = intent.extras?.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
		if (status?.statusCode == CommonStatusCodes.SUCCESS && consentIntent != null && context is Activity) {
			context.startActivityForResult(consentIntent, 1462)
		} else {
			onFailure()
		}
	}
}
