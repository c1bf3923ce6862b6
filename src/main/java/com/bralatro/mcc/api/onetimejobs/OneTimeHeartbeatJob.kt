/*
 * Enqueues one immediate HeartbeatWorker run through WorkManager under a unique name, so repeated
 * calls keep only the latest request.
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bralatro.mcc.api.workers.HeartbeatWorker

@Keep
class OneTimeHeartbeatJob {

    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {
            // True tells the worker, under this key, to skip its timestamp check, so this run goes
            // ahead even if a recent heartbeat would otherwise hold it back.
            val data = workDataOf("skip_timestamp_check" to true)

            val workRequest = OneTimeWorkRequestBuilder<HeartbeatWorker>()
                .setInputData(data)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                "one_time_heartbeat",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
