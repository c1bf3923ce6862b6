/*
 * Runs the data experience test as download, ping and upload worker threads that fill one shared
 * DataExperienceTestResult. doTask builds all three threads, checks the network and starts only
 * the download thread. Each completion callback copies its part of the result; download and ping
 * then post a DataExperienceThreadStarter with a step number to the main thread two seconds later.
 * uploadThreadCompleted hands the full result to the listener. The callbacks are synchronized on
 * the task because they can arrive on different threads.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.DataExperienceTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.datacollectorlib.BralatroTools
import java.util.concurrent.TimeUnit
import com.bralatro.datacollectorlib.NetworkStateRepository

/**
 * context is passed to every thread and used for the network repository.
 */
class DataExperienceTestTask(test: BaseTest, listener: TestTaskListener, val context: Context) :
    TestTask(test, listener) {

    /**
     * The cast runs at construction and throws ClassCastException for any other BaseTest.
     */
    private val dataExperienceTest = test as DataExperienceTest
    /**
     * The one result, filled by the URL assignments in doTask and by the three completion
     * callbacks.
     */
    private val result = DataExperienceTestResult()

    lateinit var dataExperienceDownloadThread: DataExperienceDownloadThread
    lateinit var dataExperienceUploadThread: DataExperienceUploadThread
    /**
     * These are set in doTask, so a cancelTask before doTask throws inside its try.
     */
    lateinit var dataExperiencePingThread: DataExperiencePingThread

    companion object {
        /**
         * Error code for no network connection, also used as the index into ERROR_CODES for the
         * error message.
         */
        const val NO_CONNECTED = 6
        /**
         * The ping loop tolerates up to this many caught failures and stops on the next one.
         */
        const val PING_MAX_FAIL_COUNT = 5
    }

    @SuppressLint("MissingPermission", "CheckResult")
    override fun doTask() {
        try {
            val downloadUrl = dataExperienceTest.downloadUrl
            val downloadSingle = dataExperienceTest.downloadDurationTime.toLong()
            val maximumSize = dataExperienceTest.maxDownloadSize

            dataExperienceDownloadThread = DataExperienceDownloadThread(
                downloadUrl,
                downloadSingle,
                maximumSize,
                this,
                context
            )

            val uploadUrl = dataExperienceTest.uploadUrl
            val duration = dataExperienceTest.uploadDurationTime.toLong()
            val uploadSize = dataExperienceTest.maxUploadSize
            dataExperienceUploadThread = DataExperienceUploadThread(
                uploadUrl,
                duration,
                uploadSize,
                this,
                context
            )

            // pingDurationTime becomes the ping thread's timeout in milliseconds.
            val duration2 = dataExperienceTest.pingDurationTime.toLong()
            dataExperiencePingThread = DataExperiencePingThread(
                dataExperienceTest.pingUrl,
                duration2,
                this,
                context
            )

            result.downloadUrl = dataExperienceTest.downloadUrl
            result.uploadUrl = dataExperienceTest.uploadUrl
            result.pingUrl = dataExperienceTest.pingUrl

            // The ping thread repeats this start, wait and snapshot sequence, so the ping gets its
            // own network state.
            val locationTracker = NetworkStateRepository.getInstance(context.applicationContext)!!
            Handler(Looper.getMainLooper()).post {
                locationTracker.startNetworkDataSourceCallbacks()
                locationTracker.startCellInfoRefresh()
            }

            // Wait up to 200 ms for the network and cell info
            try {
                locationTracker.cellInfoSource!!.cellDataObservable.timeout(200L, TimeUnit.MILLISECONDS).blockingFirst()
            } catch (_: Exception) {
            }

            // Snapshot the current network state, then stop the network callbacks
            val snapshot = try {
                // The finally posts the stops even when the snapshot is null and !! throws; that
                // exception then reaches the outer catch.
                locationTracker.getNetworkSnapshot(0)!!
            } finally {
                // Posted like the start, so the stops run after it even when the main thread was
                // busy.
                Handler(Looper.getMainLooper()).post {
                    locationTracker.stopNetworkDataSourceCallbacks()
                    locationTracker.stopCellInfoRefresh()
                }
            }

            // With no connection, all three error codes are set, the listener gets taskError and
            // no thread is started.
            if (!snapshot.networkConnected) {
                result.uploadErrorCode = NO_CONNECTED
                result.downloadErrorCode = NO_CONNECTED
                result.pingErrorCode = NO_CONNECTED
                listener?.taskError(this, Exception(ERROR_CODES[NO_CONNECTED]), result)
            } else {
                // Thread.start throws IllegalThreadStateException for a thread that is not NEW,
                // and this check prevents that.
                if (dataExperienceDownloadThread.state == Thread.State.NEW) {
                    dataExperienceDownloadThread.start()
                }
            }
        } catch (e: Exception) {
            listener?.taskError(this, e, result)
        }
    }

    /**
     * Cancels in order. An exception from any one, such as an unset lateinit thread, skips the
     * rest.
     */
    override fun cancelTask() {
        try {
            dataExperienceDownloadThread.cancel()
            dataExperienceUploadThread.cancel()
            dataExperiencePingThread.cancel()
        } catch (_: Exception) {
        }
    }

    /**
     * Copies only the download fields into the shared result, then posts step 1 on the main thread
     * two seconds later.
     */
    @Synchronized
    fun downloadThreadCompleted(results: DataExperienceTestResult) {
        result.downloadSetupTime = results.downloadSetupTime
        result.download50KbTime = results.download50KbTime
        result.download100KbTime = results.download100KbTime
        result.download250KbTime = results.download250KbTime
        result.download500KbTime = results.download500KbTime
        result.download1MbTime = results.download1MbTime
        result.download2MbTime = results.download2MbTime
        result.download4MbTime = results.download4MbTime
        result.download8MbTime = results.download8MbTime
        result.download16MbTime = results.download16MbTime
        result.downloadDnsTime = results.downloadDnsTime
        result.downloadErrorCode = results.downloadErrorCode
        Handler(Looper.getMainLooper()).postDelayed(
            DataExperienceThreadStarter(
                this@DataExperienceTestTask,
                1
            ),
            2000
        )
    }

    /**
     * The ping thread calls this from its loop end, its main-thread timeout or its early exits. It
     * copies the ping fields, then posts step 0 two seconds later.
     */
    @Synchronized
    fun pingThreadCompleted(results: DataExperienceTestResult) {
        result.pingJitter = results.pingJitter
        result.pingLatency = results.pingLatency
        result.pingPacketLoss = results.pingPacketLoss
        result.pingDnsTime = results.pingDnsTime
        result.pingErrorCode = results.pingErrorCode
        Handler(Looper.getMainLooper()).postDelayed(
            DataExperienceThreadStarter(
                this@DataExperienceTestTask,
                0
            ),
            2000
        )
    }

    /**
     * The last callback: it copies the upload fields and gives the whole result to the listener
     * without posting another step.
     */
    @Synchronized
    fun uploadThreadCompleted(results: DataExperienceTestResult) {
        result.upload50KbTime = results.upload50KbTime
        result.upload250KbTime = results.upload250KbTime
        result.upload500KbTime = results.upload500KbTime
        result.upload1MbTime = results.upload1MbTime
        result.upload2MbTime = results.upload2MbTime
        result.upload4MbTime = results.upload4MbTime
        result.uploadDnsTime = results.uploadDnsTime
        result.uploadErrorCode = results.uploadErrorCode

        BralatroTools.log(DataExperienceTestTask::class.java.simpleName, "" + this.result)
        if (listener != null) {
            listener.taskComplete(this, this.result)
        }
    }
}
