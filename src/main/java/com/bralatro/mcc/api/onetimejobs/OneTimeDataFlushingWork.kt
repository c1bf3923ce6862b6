/*
 * Enqueues one immediate run of DataFlushingWorker through WorkManager, with input data marking it
 * as not scheduled work.
 */
package com.bralatro.mcc.api.onetimejobs

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bralatro.mcc.api.workers.DataFlushingWorker

@Keep
class OneTimeDataFlushingWork {
    companion object {
        @JvmStatic
        fun runOnceNow(context: Context) {

            // The key must match what DataFlushingWorker reads from its input; false sets this run
            // apart from scheduled runs.
            val data = workDataOf(
                "scheduled_work" to false
            )

            val workRequest = OneTimeWorkRequestBuilder<DataFlushingWorker>()
                .setInputData(data)
                .build()

            // With REPLACE, a call made while an earlier "one_time_dataflushing" request is still
            // pending or running cancels that request, so only the newest runs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "one_time_dataflushing",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
