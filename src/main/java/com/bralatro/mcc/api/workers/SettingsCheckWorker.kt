/*
 * Fetches remote settings in the background and records attempt and completion times. doWork
 * refreshes local settings and stops early for unregistered users unless big-data mode is on. It
 * then starts MccServiceRemoteSettingsHttpThread and blocks up to timeoutMillis for its first
 * result. Every path returns Result.success(), so WorkManager never retries this job.
 */
package com.bralatro.mcc.api.workers

import com.bralatro.timesyncapi.BralatroTime

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettingsHttpThread
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class SettingsCheckWorker(
	appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
	val context: Context = appContext

    /**
     * Upper bound in milliseconds on the wait for the settings result.
     */
    val timeoutMillis: Long = 60000

	fun saveTimestamp(completed: Boolean) {
		val settings = context.getSharedPreferences(
			"com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS",
			Context.MODE_PRIVATE
		)
		val editor = settings.edit()

		val key: String = if (completed) {
			context.getString(R.string.SHARED_PREF_KEY_SETTINGS_CHECK_COMPLETED_TIMESTAMP)
		} else {
			context.getString(R.string.SHARED_PREF_KEY_SETTINGS_CHECK_ATTEMPT_TIMESTAMP)
		}
		editor.putLong(key, BralatroTime.currentTimeMillis())
		editor.commit()
	}

    /**
     * Same debug logging as in ScriptWorker, written to SettingsCheckWorker.txt.
     */
    fun logDebug(message: String) {
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            BralatroTools.log("SettingsCheckWorker", message)
            val timestamp = BralatroTime.currentTimeMillis()
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z")
            val debugText = df.format(timestamp) + " : " + message + " \n"
            try {
                val filepath = SdCardTools.appendBytesToFile(
                    "aptus/workers",
                    "SettingsCheckWorker.txt",
                    debugText.toByteArray()
                )
                SdCardTools.registerFile(context, filepath)
            } catch (ignored: Exception) {
            }
        }
    }

	override fun doWork(): Result {
		MccServiceSettings.updateSettings(applicationContext)

        logDebug("Starting Settings Worker")
		if (!MccServiceSettings.isBigData()) {
			val mRegistrationManager = RegistrationManager.getInstance(applicationContext)
			if (!mRegistrationManager.registrationDetails.isRegistered) {
                logDebug("Finished Settings Worker - user not registered")
				return Result.success()
			}
		}

		var success: Boolean = false
		// When a settings thread is already running, no new one starts, no timestamps are written,
		// and success is reported as false.
		if (!MccServiceRemoteSettingsHttpThread.isRunning()) {
			saveTimestamp(false)
			MccServiceRemoteSettingsHttpThread(applicationContext).start()
			try {
				// A timeout or a non-Boolean value is caught and leaves success false, so only a
				// true result saves the completed timestamp.
				success =
					MccServiceRemoteSettingsHttpThread.getSettingResultObservable().timeout(
						timeoutMillis,
						TimeUnit.MILLISECONDS
					).blockingFirst() as Boolean
			} catch (_: Exception) {
			}

			if (success) {
				saveTimestamp(true)
			}
		}

        logDebug("Finished Settings Worker, successful: " + "$success")
		return Result.success()
	}

}
