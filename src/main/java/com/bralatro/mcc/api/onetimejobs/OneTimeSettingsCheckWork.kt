/*
 * Enqueues one immediate SettingsCheckWorker run through WorkManager under the unique name
 * "one_time_settingscheck".
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bralatro.mcc.api.workers.SettingsCheckWorker

@Keep
class OneTimeSettingsCheckWork {
    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {
            // No input data is set, so the worker gets empty input; REPLACE cancels any earlier
            // request under the same name.
            val workRequest = OneTimeWorkRequestBuilder<SettingsCheckWorker>().build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                "one_time_settingscheck",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
