/*
 * Runs a combined speed test as three sub-tasks (download, upload and ping), one after another,
 * and acts as the listener for all of them. doTask briefly turns on network and cell callbacks to
 * check connectivity. If the device is offline, it fills all three results with error code 6 and
 * reports an error. If it is online, startNextTask advances through the stages, driven by each
 * sub-task's completion, error or timeout callback, and stores each result in the shared
 * SpeedTestResult. The currentTask field records which stage is running, callbacks from any other
 * task are only logged, and upload always runs last before the combined result goes to the outer
 * listener.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestTask
import com.bralatro.datacollectorlib.BralatroTools
import java.util.concurrent.TimeUnit

/**
 * Implements TestTaskListener so the three sub-tasks created in init report back to this object
 * instead of to the outer listener.
 */
class SpeedTestTask(
    test: BaseTest,
    listener: TestTaskListener?,
    private val context: Context
) : TestTask(test, listener), TestTaskListener {
    /**
     * Created fresh on each doTask call; the callbacks dereference it with !!, so they throw if
     * they fire before doTask.
     */
    private var speedTestResult: SpeedTestResult? = null

    /**
     * Holds the running stage, or null when nothing has started or the sequence has finished or
     * been cancelled.
     */
    private var currentTask: TestTask? = null
    private val downloadTask: DownloadTestTask
    private val uploadTask: UploadTestTask
    private val pingTask: PingTestTask

    private var doPingFirst = false

    /**
     * Works as a state machine keyed on currentTask. Without doPingFirst it runs null, download,
     * ping, upload, finish. With doPingFirst it runs null, ping, download, upload, finish.
     */
    private fun startNextTask() {
        if (currentTask == null) {
            if (doPingFirst) {
                currentTask = pingTask;
                pingTask.start()
                broadcastStatus("operator_test_speedtest_ping")
            } else {
                currentTask = downloadTask
                downloadTask.start()
                broadcastStatus("operator_test_speedtest_download")
            }
        } else if (currentTask == downloadTask) {
            if (doPingFirst) {
                currentTask = uploadTask
                uploadTask.start()
                broadcastStatus("operator_test_speedtest_upload")
            } else {
                currentTask = pingTask
                pingTask.start()
                broadcastStatus("operator_test_speedtest_ping")
            }
        } else if (currentTask == uploadTask) {
            // Upload always runs last
            currentTask = null
            // currentTask is reset first, so a later doTask starts again from the first stage.
            listener?.taskComplete(this, speedTestResult)
        } else if (currentTask == pingTask) {
            if (doPingFirst) {
                currentTask = downloadTask
                downloadTask.start()
                broadcastStatus("operator_test_speedtest_download")
            } else {
                currentTask = uploadTask
                uploadTask.start()
                broadcastStatus("operator_test_speedtest_upload")
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun doTask() {
        // Replaces any previous aggregate, so results from an earlier run are not carried over.
        speedTestResult = SpeedTestResult()
        // Make sure we have network access
        val locationTracker = NetworkStateRepository.getInstance(context)!!
        // The repository start and stop calls are posted to the main thread, while doTask itself
        // blocks on the calling thread.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            locationTracker.startNetworkDataSourceCallbacks()
            locationTracker.startCellInfoRefresh()
        }
        var waitTimeElapsed = 0
        try {
            // Waits at most 200 ms for the network and cell updates. A timeout or failure is
            // swallowed, and the check below uses whatever network info is available.
            locationTracker.cellInfoSource!!.cellDataObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (e: Exception) { // Ignored
        }
        // The snapshot is taken after the wait, whether or not a cell update arrived; the !!
        // throws if the repository returns null.
        val connectionInfo = locationTracker.getNetworkSnapshot(waitTimeElapsed)!!
        // Callbacks are turned off as soon as the snapshot exists, because only this one
        // connectivity check needs them.
        mainHandler.post {
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
        }
        if (connectionInfo.networkConnected) {
            listener?.taskStarted(this)
            startNextTask()
        } else {
            // All three results get the same error code 6, matching the message taken from
            // ERROR_CODES[6] below.
            val uploadResult = UploadTestResult()
            uploadResult.errorCode = 6
            val downloadResult = DownloadTestResult()
            downloadResult.errorCode = 6
            val pingResult = PingTestResult()
            pingResult.errorCode = 6

            // The casts run in order, so a failed cast leaves that URL and the ones after it
            // unset; the exception is swallowed so the error is still reported.
            try {
                uploadResult.url = (uploadTask.test as UploadTest).url
                downloadResult.url = (downloadTask.test as DownloadTest).url
                pingResult.url = (pingTask.test as PingTest).url
            } catch (e: java.lang.Exception) {
            }

            speedTestResult!!.uploadTestResult = uploadResult
            speedTestResult!!.downloadTestResult = downloadResult
            speedTestResult!!.pingTestResult = pingResult

            listener?.taskError(
                this,
                Exception(ERROR_CODES[6]),
                speedTestResult
            )
        }
    }

    /**
     * Sends a local broadcast with a fixed action and the stage name in the "result" extra; it is
     * called each time a stage starts.
     */
    fun broadcastStatus(status: String?) {
        val intent = Intent("com.bralatro.mcc.api.scriptprocessor.tasks")
        intent.putExtra("result", status)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * If nothing is running, the !! throws and the exception is swallowed. After a cancel, a late
     * callback from the old stage no longer matches currentTask, so it is only logged and the
     * sequence does not advance.
     */
    override fun cancelTask() {
        try {
            currentTask!!.cancel()
            currentTask = null
        } catch (e: Exception) {
        }
    }

    /**
     * Applies the flag to all three sub-tasks so their intermediate callbacks reach the methods
     * below.
     */
    override fun setPostProgressUpdates(postProgressUpdates: Boolean) {
        super.setPostProgressUpdates(postProgressUpdates)
        downloadTask.setPostProgressUpdates(postProgressUpdates)
        uploadTask.setPostProgressUpdates(postProgressUpdates)
        pingTask.setPostProgressUpdates(postProgressUpdates)
    }

    /**
     * When postProgressUpdates is set, each sub-result is forwarded right away with this task as
     * its source, before the final combined result is sent.
     */
    override fun taskComplete(task: TestTask, result: TestResult?) {
        if (postProgressUpdates && result != null && listener != null) {
            listener!!.taskComplete(this, result)
        }
        // Guards against callbacks from stages that are no longer current, such as after a cancel.
        if (task != currentTask) {
            BralatroTools.logError(
                SpeedTestTask::class.java.name,
                "taskComplete: Unexpected task completion: " + task.test.toString()
            )
        } else {
            BralatroTools.log(SpeedTestTask::class.java.name, "taskComplete: " + task.test.toString())
            if (result != null) {
                BralatroTools.log(SpeedTestTask::class.java.name, "results: " + result.toString())
                // The result type decides which slot in the aggregate it fills. A result of any
                // other type is logged but not stored.
                if (result is UploadTestResult) {
                    speedTestResult!!.uploadTestResult = result
                } else if (result is DownloadTestResult) {
                    speedTestResult!!.downloadTestResult = result
                } else if (result is PingTestResult) {
                    speedTestResult!!.pingTestResult = result
                }
            }
            startNextTask()
        }
    }

    /**
     * An error in one stage does not stop the sequence: its result is stored and the next stage
     * still starts.
     */
    override fun taskError(task: TestTask, e: Exception?, result: TestResult?) {
        if (postProgressUpdates && result != null && listener != null) {
            listener!!.taskError(this, e, result)
        }
        if (task != currentTask) {
            BralatroTools.logError(
                SpeedTestTask::class.java.name,
                "taskError: Unexpected task completion: " + task.test.toString()
            )
        } else {
            BralatroTools.log(SpeedTestTask::class.java.name, "taskError: " + task.test.toString())
            if (result != null) {
                BralatroTools.log(SpeedTestTask::class.java.name, "results: " + result.toString())
                if (result is UploadTestResult) {
                    speedTestResult!!.uploadTestResult = result
                } else if (result is DownloadTestResult) {
                    speedTestResult!!.downloadTestResult = result
                } else if (result is PingTestResult) {
                    speedTestResult!!.pingTestResult = result
                }
            }
            startNextTask()
        }
    }

    /**
     * Progress is only forwarded; it never stores a result or advances the stage.
     */
    override fun taskProgressUpdated(task: TestTask, result: TestResult?) {
        if (postProgressUpdates && result != null && listener != null) {
            listener!!.taskProgressUpdated(this, result)
        }
    }

    /**
     * A timeout is handled like a completion: the partial result is kept and the next stage
     * starts.
     */
    override fun taskTimedOut(task: TestTask, result: TestResult?) {
        if (postProgressUpdates && result != null && listener != null) {
            listener!!.taskTimedOut(this, result)
        }
        if (task != currentTask) {
            BralatroTools.logError(
                SpeedTestTask::class.java.name,
                "taskTimedOut: Unexpected task completion: " + task.test.toString()
            )
        } else {
            BralatroTools.log(SpeedTestTask::class.java.name, "taskTimedOut: " + task.test.toString())
            if (result != null) {
                BralatroTools.log(SpeedTestTask::class.java.name, "results: " + result.toString())
                if (result is UploadTestResult) {
                    speedTestResult!!.uploadTestResult = result
                } else if (result is DownloadTestResult) {
                    speedTestResult!!.downloadTestResult = result
                } else if (result is PingTestResult) {
                    speedTestResult!!.pingTestResult = result
                }
            }
            startNextTask()
        }
    }

    /**
     * Left empty because the outer listener is told about the start in doTask, not once per
     * sub-task.
     */
    override fun taskStarted(task: TestTask) {}

    /**
     * Assigns the val sub-task fields declared without initializers. The cast throws
     * ClassCastException unless test is a SpeedTest, and it smart-casts test for the getter calls
     * that follow.
     */
    init {
        doPingFirst = false
        context.resources
        doPingFirst = (test as SpeedTest).doPingFirst
        downloadTask = DownloadTestTask(
            test.getDownloadTest(), this, context
        )
        uploadTask = UploadTestTask(
            test.getUploadTest(), this, context
        )
        pingTask = PingTestTask(
            test.getPingTest(), this, context
        )
    }
}
