/*
 * Runs a download speed test. doTask reads a network snapshot and may time a DNS lookup, then
 * starts one or four DownloadThreads, a SpeedSampler, and main-looper timeout and progress
 * callbacks. The sampler calls back into takeAlternateSpeedSample, which sums the threads' byte
 * counts, keeps a speed-sorted list of per-interval chunks and rebuilds testResult from windowed
 * averages of that list. A thread completion, a thread error or the timeout ends the test; each
 * handler is synchronized and acts only while isCancelled is false, and the first one calls
 * cancel() and reports to the listener. Sampling state such as lastSample, the sample lists and
 * sampleReport is shared with stopSpeedSampler, which in debug mode logs it and writes it to a CSV
 * file.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.download

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager

import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.timesyncapi.BralatroTime

import samplers.SpeedSampler

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools
import com.bralatro.mcc.api.types.DataSnapshotProvider

import java.net.URL
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Holds the state of one test run. appContext is used for settings, network checks, DNS timing,
 * snapshots and file output.
 */
class DownloadTestTask(
    test: BaseTest,
    listener: TestTaskListener,
    private val appContext: Context,
) : TestTask(test, listener) {
    /**
     * Main-looper handler that reposts mProgressRunnable. It stays null when postProgressUpdates
     * is false, which killProgressUpdates checks before using it.
     */
    var mProgressHandler: Handler? = null
    /**
     * Assigned in doTask only after a connected network is seen. Reading it earlier throws, and
     * killTimeout's catch absorbs that.
     */
    lateinit var mTimeoutHandler: Handler

    /**
     * Empty until doTask creates the threads, so cancelling or sampling before then loops over
     * nothing.
     */
    var downloadThreads: Array<DownloadThread> = arrayOf()

    val context: Context get() = appContext

    var speedSampler: SpeedSampler? = null
    /**
     * Read once at construction and passed to each thread and to the sampler. Samples taken before
     * this many milliseconds count their total elapsed time as zero.
     */
    var minSampleDuration: Long = MccServiceSettings.getDownloadMinimumSampleDuration(
        context
    )
    /**
     * Holds one JSON string per sample, in the order taken. startSpeedSampler replaces the list
     * rather than clearing it.
     */
    var jsonSamples = ArrayList<String>()
    /**
     * Holds elapsedRealtime at the moment the sampler starts; every sample's elapsed time is
     * measured from it.
     */
    var sampleStartTime: Long = 0
    /**
     * Holds the previous sample's JSON. Its elapsed and size values are subtracted to get the
     * per-interval figures.
     */
    var lastSample: JSONObject? = null
    /**
     * CSV text. Each sample appends to it in debug mode, and stopSpeedSampler appends the final
     * sections.
     */
    var sampleReport: String = ""
    /**
     * Rebuilt on every sample and null until the first one. A completion before any sample
     * therefore reports null.
     */
    var testResult: DownloadTestResult? = null
    /**
     * Per-interval chunks with more than zero bytes, kept in ascending order of speed for the
     * windowed averages.
     */
    var sortedSamples: ArrayList<TimedDataChunk>? = null
    var unsortedSamples: ArrayList<TimedDataChunk>? = null
    var mProgressRunnable: Runnable = Runnable { updateProgress() }
    /**
     * -1 means no DNS time was measured. The value is copied into every result and error report.
     */
    var dnsTime: Long = -1
    var mTimeoutRunnable: Runnable = Runnable { taskTimedOut() }
    override fun doTask() {
        // Network and cell updates are started on the main looper so the snapshot read below can
        // use fresh data.
        val locationTracker = NetworkStateRepository.getInstance(context)!!
        Handler(Looper.getMainLooper()).post {
            locationTracker.startNetworkDataSourceCallbacks()
            locationTracker.startCellInfoRefresh()
        }
        try {
            // Gives the network and cell updates a bounded wait. Any exception here is ignored so
            // the test still runs on whatever network info is available.
            locationTracker.cellInfoSource!!.cellDataObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (ignored: Exception) {
        }
        // The test must be a DownloadTest; any other type throws here.
        val url: String = (test as DownloadTest).url

        // Snapshot 0 is read after the bounded wait, and its networkConnected flag decides whether
        // the test runs at all.
        val connectionInformation = locationTracker.getNetworkSnapshot(0)!!
        // Posted like the start, so the stops run after it even when the main thread was busy.
        Handler(Looper.getMainLooper()).post {
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
        }
        if (connectionInformation.networkConnected) {
            try {
                // DNS timing runs only when at least one DNS server is known. A positive errorCode
                // ends the task before taskStarted, using the message at that index of
                // ERROR_CODES; zero keeps the measured time. Any exception, such as a malformed
                // URL, skips DNS timing and lets the test go on.
                if (connectionInformation.primaryDns != null || connectionInformation.secondaryDns != null) {
                    val u = URL(url)
                    val host = u.host
                    val dnsResult = DnsTimeProvider(appContext)
                        .getDnsTime(host, connectionInformation.primaryDns, connectionInformation.secondaryDns)
                    if (dnsResult.errorCode > 0) {
                        val testResult = DownloadTestResult()
                        testResult.errorCode = dnsResult.errorCode
                        testResult.url = url
                        listener.taskError(
                            this,
                            Exception(ERROR_CODES[dnsResult.errorCode]),
                            testResult
                        )
                        return
                    } else {
                        dnsTime = dnsResult.time
                    }
                }
            } catch (e: Exception) {
            }
            // Reached only after DNS timing succeeded, was skipped, or threw.
            listener.taskStarted(this)

            // start the timeout timer (for the whole task, not individual threads)
            mTimeoutHandler = Handler(Looper.getMainLooper())
            // test.timeout is used as a millisecond delay. When it fires, taskTimedOut reports
            // unless the task has already been cancelled.
            mTimeoutHandler.postDelayed(mTimeoutRunnable, test.timeout.toLong())
            try {
                // A multi-thread test uses 4 threads on Wi-Fi or on LTE or NR mobile data, and 1
                // on any other mobile type. A single-thread test always uses 1.
                val numberOfThreads: Int =
                    if ((test as DownloadTest).useMultipleThreads()) {
                        if (!BralatroNetworkTools.isWifiConnected(appContext)) {
                            when (BralatroNetworkTools.getMobileDataConnectionType(appContext)) {
                                TelephonyManager.NETWORK_TYPE_LTE,
                                TelephonyManager.NETWORK_TYPE_NR -> 4
                                else -> 1
                            }
                        } else {
                            4
                        }
                    } else {
                        1
                    }
                // Each thread receives this task for its completion and error callbacks, along
                // with its index and the minimum sample duration.
                downloadThreads = Array(numberOfThreads) { threadNum ->
                    DownloadThread(this@DownloadTestTask, threadNum, minSampleDuration)
                }
                for (downloadThread in downloadThreads) {
                    downloadThread.start()
                }

                // Start the sampler after starting the download threads.
                startSpeedSampler()
                // The first progress tick comes after 50 ms; updateProgress then reposts itself
                // every 200 ms.
                if (postProgressUpdates) {
                    mProgressHandler = Handler(Looper.getMainLooper())
                    mProgressHandler!!.postDelayed(mProgressRunnable, 50)
                }
            } catch (exception: Exception) {
                // A failure while starting threads is only logged. The timeout posted above still
                // runs and ends the task.
                BralatroTools.logException(DownloadTestTask::class.java.name, exception)
            }
        } else {
            // With no network connection, the task reports error code 6 without starting the
            // timeout, the threads or the sampler.
            val testResult = DownloadTestResult()
            testResult.errorCode = 6
            testResult.url = url
            listener.taskError(this, Exception(ERROR_CODES[6]), testResult)
        }
    }

    /**
     * Resets all sampling state before creating the sampler, so each start begins from an empty
     * baseline at the current elapsedRealtime.
     */
    fun startSpeedSampler() {
        jsonSamples = ArrayList()
        sampleStartTime = SystemClock.elapsedRealtime()
        lastSample = null
        testResult = null
        sortedSamples = ArrayList()
        unsortedSamples = ArrayList()
        sampleReport = ""

        // Stop previous sampler if exists.
        speedSampler?.let {
            // Marks the old sampler stopped, stops the update sources of its owner, and interrupts
            // it.
            it.stopped = true
            val locationTracker = it.owner
            locationTracker.stopLocationRefresh()
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
            it.interrupt()
        }
        // Each time the new sampler calls back, takeAlternateSpeedSample runs and testResult is
        // rebuilt.
        speedSampler = SpeedSampler(context, minSampleDuration) { takeAlternateSpeedSample() }.apply {
            start()
        }
    }

    /**
     * Stops the sampler the same way startSpeedSampler does. In debug mode only, it then logs each
     * sample and writes the report.
     */
    fun stopSpeedSampler() {
        val context = appContext
        // Stop the sampler if it is running.
        speedSampler?.let {
            it.stopped = true
            val locationTracker = it.owner
            locationTracker.stopLocationRefresh()
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
            it.interrupt()
        }
        try {
            // The sample report is only logged and saved in debug mode.
            if (!MccServiceSettings.DEBUG_MODE_ENABLED) {
                return
            }
            for (json in jsonSamples) {
                val sample = JSONObject(json)
                // rate is in bytes per second, so *8/1000 gives kbps; 125000 B/s logs as 1000
                // kbps.
                BralatroTools.logInfo(
                    javaClass.name,
                    "Sample: " + sample.getLong("elapsed") + " ms   " + sample.getLong("size") + " bytes   " + sample.getLong("rate") * 8 / 1000 + " kbps"
                )
            }
        } catch (e: java.lang.Exception) {
            // A sample that fails to parse ends the method before the report is written.
            BralatroTools.logException(DownloadTestTask::class.java.name, e)
            return
        }
        try {
            unsortedSamples?.let {
                sampleReport += "\n"
                sampleReport += "Unsorted Samples" + " (zero byte samples removed)"
                sampleReport += "\n"
                sampleReport += ("Sample Bytes, Sample Elapsed, Sample Rate" + "\n")
                for (chunk in it) {
                    sampleReport += (chunk.bytes.toString() + ","
                            + chunk.duration
                            + ","
                            + chunk.getSpeed()
                            + "\n")
                }
            }
            sortedSamples?.let {
                sampleReport += "\n"
                sampleReport += "Sorted Samples" + " (zero byte samples removed)"
                sampleReport += "\n"
                sampleReport += ("Sample Bytes, Sample Elapsed, Sample Rate" + "\n")
                // The markers bracket the block used for avgSpeed. With 10 samples, startAt is 2
                // and endAt is 6, so AVG START comes before index 2 and AVG END before index 6,
                // enclosing indices 2 to 5.
                val startAt = it.size / 4
                val endAt = startAt * 2 + startAt
                for ((index, chunk) in it.withIndex()) {
                    if (index == startAt) sampleReport += "AVG START\n"
                    if (index == endAt) sampleReport += "AVG END\n"
                    sampleReport += (chunk.bytes.toString() + ","
                            + chunk.duration
                            + ","
                            + chunk.getSpeed()
                            + "\n")
                }
            }
            // The summary and the file are written only when at least one sample produced a
            // result.
            testResult?.let {
                sampleReport += "\n\n"
                sampleReport += "Total Download," + it.size + "\n"
                sampleReport += "Total Elapsed," + it.duration + "\n"
                sampleReport += "Speed Avg, " + it.avgSpeed + "\n"
                sampleReport += "Speed Max, " + it.maxSpeed + "\n"
                // size*1000/duration converts milliseconds to bytes per second. The guard skips
                // this line when duration was clamped to zero.
                if (it.duration > 0) {
                    sampleReport += (("Speed (DL/Time),"
                            + it.size * 1000 / it.duration)
                            + "\n\n")
                }
                sampleReport += "Wi-Fi Connected, " + BralatroNetworkTools.isWifiConnected(context) + "\n"
                sampleReport += "Technology," + it.technology + "\n"
                sampleReport += "Manufacturer," + Build.MANUFACTURER + "\n"
                sampleReport += "Model," + Build.MODEL + "\n"
                sampleReport += "Android OS," + Build.VERSION.RELEASE + "\n"
                sampleReport += "Time," + BralatroTools.utcToPrettyTimestamp(
                    BralatroTime.currentTimeMillis()
                ) + "\n"
                sampleReport += "IMSI," + BralatroTools.getImsi(context) + "\n"
                sampleReport += "IMEI," + BralatroTools.getImei(context) + "\n"
                sampleReport += "URL," + it.url + "\n\n"
                sampleReport += "App Version," + BralatroTools.getAppName(
                    context,
                    "MCC-API"
                ) + " " + BralatroTools.getHostingAppVersionName(context) + " (" + BralatroTools.getHostingAppVersionCode(
                    context
                ) + ")" + "\n"
                sampleReport += "API Version,3.7.1 (2022034)\n"
                // The file name carries the current time. The saved path is then registered
                // through context.
                val filePath = SdCardTools.savesBytesToFile(
                    "aptus",
                    "speedtest_download_data_" + BralatroTime.currentTimeMillis() + ".csv",
                    sampleReport.toByteArray()
                )
                SdCardTools.registerFile(context, filePath)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Takes a speed sample across all download threads and updates the running test result.
     */
    fun takeAlternateSpeedSample() {
        val context = appContext
        try {
            // Elapsed time comes from elapsedRealtime, so it keeps counting during deep sleep and
            // is unaffected by wall-clock changes.
            val currentTime = SystemClock.elapsedRealtime()
            val mobileDataState =
                if (BralatroNetworkTools.isMobileDataConnected(context)) "connected" else "disconnected"
            var totalElapsed = currentTime - sampleStartTime
            // Below minSampleDuration the total elapsed time is clamped to 0, which also makes
            // totalSpeed 0 for that sample.
            if (totalElapsed < minSampleDuration) {
                totalElapsed = 0
            }
            var totalDownloaded: Long = 0
            var successfulPingCount = 0
            var successfulPingOverTime: Long = 0
            var technologyType = 0
            var technologyName = "Unknown"
            // Sums the bytes from every thread and averages only positive ping times. Technology
            // comes from the first thread that reports a nonzero type, and the previous name is
            // kept if that thread's string is null.
            for (tn in downloadThreads.indices) {
                totalDownloaded += downloadThreads[tn].totalDataTransferred
                if (downloadThreads[tn].pingTime > 0) {
                    successfulPingOverTime += downloadThreads[tn].pingTime
                    successfulPingCount++
                }
                if (technologyType == 0) {
                    technologyType = downloadThreads[tn].technologyType
                    technologyName = downloadThreads[tn].technologyTypeString ?: technologyName
                }
            }
            var sampleElapsed: Long = totalElapsed
            var sampleDownloaded: Long = 0
            // skip usage of the previous sample on the very first sampling.
            if (lastSample != null) {
                // Interval figures are deltas from the previous sample. For example, 1000 ms and
                // 500000 bytes followed by 1500 ms and 750000 bytes give 500 ms and 250000 bytes.
                sampleElapsed = totalElapsed - lastSample!!.getLong("elapsed")
                sampleDownloaded = totalDownloaded - lastSample!!.getLong("size")
            }
            var keyDataSample: JSONObject
            var sampleSpeed: Long = 0
            if (sampleDownloaded > 0 && sampleElapsed > 0) {
                // Bytes per millisecond times 1000: the example above gives 250000*1000/500 =
                // 500000 bytes per second. If either input is zero, the speed stays 0.
                sampleSpeed = sampleDownloaded * 1000 / sampleElapsed
            }
            var totalSpeed: Long = 0
            if (totalDownloaded > 0 && totalElapsed > 0) {
                totalSpeed = totalDownloaded * 1000 / totalElapsed
            }
            // Adds one CSV row per sample: total elapsed, each thread's bytes, total bytes, then
            // the interval elapsed time, bytes and speed.
            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                var sampleData = "" + totalElapsed
                for (tn in downloadThreads.indices) {
                    sampleData += ","
                    sampleData += downloadThreads[tn].totalDataTransferred
                }
                sampleData += ","
                sampleData += totalDownloaded
                sampleData += ","
                sampleData += sampleElapsed
                sampleData += ","
                sampleData += sampleDownloaded
                sampleData += ","
                sampleData += sampleSpeed
                sampleData += "\n"
                if (sampleReport.isEmpty()) {
                    // Column headings, one download column per thread.
                    val headings = StringBuilder("Total Elapsed")
                    for (tn in downloadThreads.indices) headings.append(",Thread ").append(tn)
                        .append(" DL")
                    headings.append(",Total DL,Sample Elapsed,Sample DL,Sample Rate\n")
                    sampleReport += headings
                }
                sampleReport += sampleData
            }

            // Starts from the service-point snapshot and adds the sample figures. The result
            // becomes the baseline for the next call.
            keyDataSample = DataSnapshotProvider.getInstance(context).getServicePoint()
            keyDataSample.put("elapsed", totalElapsed)
            keyDataSample.put("size", totalDownloaded)
            keyDataSample.put("rate", sampleSpeed)
            keyDataSample.put(
                "mobile_data_state",
                if (BralatroNetworkTools.isMobileDataConnected(context)) "connected" else "disconnected"
            )
            lastSample = keyDataSample
            val lastSampleStr = keyDataSample.toString()
            jsonSamples.add(lastSampleStr)

            // The chunk records the end time, interval length and interval bytes; the fourth
            // argument is passed as null.
            val timedChunk = TimedDataChunk(totalElapsed, sampleElapsed, sampleDownloaded, null)

            // Zero byte samples are not stored.
            if (sampleDownloaded > 0) {
                // The first sample never reaches this point, because sampleDownloaded stays 0 when
                // there is no lastSample.
                unsortedSamples!!.add(timedChunk)
                val sampleSpeed1 = timedChunk.getSpeed()

                // Insert the TimedDataChunk sample into the correct
                // position.
                val size = sortedSamples!!.size
                // Insertion keeps the list in ascending speed order. The new chunk goes before the
                // first chunk with equal or higher speed, or at the end if there is none. For
                // example, speeds 100 and 300 plus a new 200 give 100, 200, 300.
                var inserted = false
                if (size != 0) {
                    for (i in 0 until size) {
                        val sample = sortedSamples!![i].getSpeed()
                        if (sample >= sampleSpeed1) {
                            sortedSamples!!.add(i, timedChunk)
                            inserted = true
                            break
                        }
                    }
                }
                if (!inserted) {
                    sortedSamples!!.add(timedChunk)
                }
            }
            // With fewer than 8 stored chunks, all three speeds fall back to the whole-run figure
            // totalSpeed.
            var minAvgSpeed = totalSpeed
            var avgAvgSpeed = totalSpeed
            var maxAvgSpeed = totalSpeed
            if (sortedSamples!!.size >= 8) {
                val speedSamples: List<TimedDataChunk> = sortedSamples!!
                val sz = sortedSamples!!.size
                // Three windows of endAt = 2*startAt chunks are taken from the sorted list: min
                // starts at index 0, avg at startAt, and max at startAt + startAt/2. With 8
                // chunks, startAt is 2 and the windows cover indices 0-3, 2-5 and 3-6. The max
                // window ends below 3.5*startAt, which stays within the list.
                val startAt = sz / 4
                val endAt = startAt * 2
                var total = 0.0
                for (j in 0 until endAt) {
                    total += speedSamples[j].getSpeed().toDouble()
                }
                minAvgSpeed = (total / endAt).toLong()
                total = 0.0
                for (j in 0 until endAt) {
                    total += speedSamples[startAt + j].getSpeed().toDouble()
                }
                avgAvgSpeed = (total / endAt).toLong()
                total = 0.0
                for (j in 0 until endAt) {
                    total += speedSamples[startAt + j + startAt / 2].getSpeed()
                        .toDouble()
                }
                maxAvgSpeed = (total / endAt).toLong()
            }
            // A new result object is built on every sample, so progress updates and completion see
            // the latest figures.
            testResult = DownloadTestResult().apply {
                duration = totalElapsed
                size = totalDownloaded
                avgSpeed = avgAvgSpeed
                maxSpeed = maxAvgSpeed
                minSpeed = minAvgSpeed
                url = this@DownloadTestTask.test.let { (it as DownloadTest).url }
                setTechnologyType(technologyType)
                setMobileDataState(mobileDataState)
                technology = technologyName
                jsonSpeedSamples = jsonSamples
                setDnsTime(dnsTime)
                if (downloadThreads.size > 1) {
                    multithreaded = true
                }
                // pingTime is the mean of the positive thread ping times. If no thread reported
                // one, pingTime is left at its default.
                if (successfulPingCount > 0) {
                    pingTime = successfulPingOverTime / successfulPingCount
                }
            }
        } catch (exception: Exception) {
            BralatroTools.logException(DownloadTestTask::class.java.name, exception)
        }
    }

    /**
     * Clears pending timeout and progress callbacks, then cancels every thread, ignoring any
     * exceptions, before stopping the sampler.
     */
    override fun cancelTask() {
        killTimeout()
        killProgressUpdates()
        try {
            for (i in downloadThreads.indices) {
                downloadThreads[i].cancel()
            }
        } catch (e: Exception) {
        }

        // Stop the sampler after stopping the download threads.
        stopSpeedSampler()
    }

    /**
     * Synchronized with the error, timeout and progress handlers, and acts only while isCancelled
     * is false, so the first thread to finish ends the test for all. The listener receives the
     * task's latest sampled testResult, which is null if no sample has been taken.
     */
    @Synchronized
    fun downloadThreadComplete(
        downloadThread: DownloadThread,
        downloadTestResult: DownloadTestResult,
    ) {
        try {
            if (!isCancelled) {
                cancel()
                BralatroTools.log(
                    javaClass.name,
                    "Download Thread " + downloadThread.threadNumber + " finished, ending download test"
                )
                listener.taskComplete(this, testResult)
            }
        } catch (exception: Exception) {
            BralatroTools.logException(DownloadTestTask::class.java.name, exception)
        }
    }

    /**
     * Acts only while isCancelled is false, like completion. The failing thread's result is given
     * dnsTime, and when there are several threads, every one of them is cancelled, including the
     * thread that failed.
     */
    @Synchronized
    fun downloadThreadError(
        downloadThread: DownloadThread,
        error: Exception?,
        testResult: DownloadTestResult,
    ) {
        try {
            if (!isCancelled) {
                cancel()
                BralatroTools.log(
                    javaClass.name,
                    "Download Thread " + downloadThread.threadNumber + " finished with error, ending download test"
                )
                testResult.dnsTime = dnsTime
                if (downloadThreads.size != 1) {
                    for (i in downloadThreads.indices) {
                        downloadThreads[i].cancel()
                    }
                }
                listener.taskError(this, error, testResult)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * mProgressHandler is null before doTask posts progress or when progress updates are off; any
     * exception here is swallowed.
     */
    fun killProgressUpdates() {
        try {
            if (mProgressHandler != null) {
                mProgressHandler!!.removeCallbacks(mProgressRunnable)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the pending timeout. This is safe to call before doTask has assigned the handler,
     * because the resulting exception is caught.
     */
    fun killTimeout() {
        try {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
        } catch (e: Exception) {
        }
    }

    /**
     * Posted on the main looper by doTask. While the task is not cancelled, it reports error code
     * 4 with timedOut set, along with the URL and dnsTime.
     */
    @Synchronized
    fun taskTimedOut() {
        if (!isCancelled) {
            cancel()
            val url = (test as DownloadTest).url
            val testResult = DownloadTestResult()
            testResult.timedOut = true
            testResult.errorCode = 4
            testResult.url = url
            testResult.dnsTime = dnsTime
            listener.taskTimedOut(this, testResult)
        }
    }

    /**
     * Runs on the main looper and reposts itself every 200 ms until the task is cancelled. It
     * sends testResult to the listener only once a result exists.
     */
    @Synchronized
    fun updateProgress() {
        try {
            if (isCancelled) {
                return
            }

            // Only report progress once a result is available.
            testResult?.let {
                listener.taskProgressUpdated(this, it)
            }
            if (!isCancelled) {
                mProgressHandler!!.postDelayed(mProgressRunnable, 200)
            }
        } catch (exception: Exception) {
            BralatroTools.logException(DownloadTestTask::class.java.name, exception)
        }
    }
}
