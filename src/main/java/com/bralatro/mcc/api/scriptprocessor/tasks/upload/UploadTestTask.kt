/*
 * Runs one upload speed test and turns live byte counts into a running UploadTestResult. doTask
 * takes a network snapshot, may time a DNS lookup of the target host, then starts one or four
 * UploadThread workers and an UploadSpeedSampler built with this task. takeAlternateSpeedSample
 * sums the threads' cumulative bytes, derives interval rates, keeps nonzero samples sorted by
 * speed and rebuilds the result from windows of that list. Two main-looper handlers share the
 * task: one posts the latest result as progress, and the other fires a timeout. Timeout, thread
 * completion and thread error each check isCancelled under this object's lock before reporting,
 * and in debug mode stopSpeedSampler writes a CSV report.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.upload

import com.bralatro.datacollectorlib.NetworkStateRepository
import app.speed.UploadSpeedSampler
import com.bralatro.timesyncapi.BralatroTime

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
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
 * Holds the shared state of one upload test. UploadThread and UploadSpeedSampler are constructed
 * with this instance, and the result update and the test-ending callbacks all lock on this object.
 */
class UploadTestTask(test: BaseTest, listener: TestTaskListener, private val appContext: Context) : TestTask(test, listener) {

    /**
     * Starts at 250 ms and is replaced in init by the configured value. It is passed to each
     * UploadThread and twice to UploadSpeedSampler, and it is also the threshold below which a
     * sample's elapsed time is zeroed.
     */
    private var minSampleDuration:Long = 250
    /**
     * Holds the JSON text of every sample in order. Each result receives this list as
     * jsonSpeedSamples, and startSpeedSampler replaces it with a new one.
     */
    private var jsonSamples = ArrayList<String>()
    /**
     * startSpeedSampler sets this to the start time plus minSampleDuration, and sample elapsed
     * times are measured from this point.
     */
    private var nextSampleTime: Long = 0
    /**
     * Holds the previous sample. Its cumulative size and elapsed values are subtracted to get
     * per-interval bytes and time, and it is null before the first sample.
     */
    private var lastSampleJson: JSONObject? = null
    /**
     * CSV text that is built only in debug mode: per-sample rows come from
     * takeAlternateSpeedSample, and stopSpeedSampler appends summaries.
     */
    private var report = ""
    /**
     * The latest result, rebuilt by each sample; it is null until the first sample and is sent
     * with progress updates and on completion.
     */
    private var testResult: UploadTestResult? = null
    /**
     * Samples with nonzero bytes, kept in ascending order of speed for the windowed averages.
     */
    private var sortedSamples: ArrayList<TimedDataChunk>? = null
    /**
     * Samples with nonzero bytes in arrival order, used only in the debug report.
     */
    private var unsortedSamples: ArrayList<TimedDataChunk>? = null

    private var mProgressHandler: Handler? = null
    /**
     * updateProgress reposts this runnable every 200 ms until the task is cancelled.
     */
    private var mProgressRunnable: Runnable = Runnable { updateProgress() }

    val context: Context
        get() = this.appContext

    /**
     * Stays -1 when no DNS server is known or when the DNS measurement throws, and it is copied
     * into timeout, error and sample results.
     */
    var dnsTime:Long = -1

    private var mTimeoutHandler: Handler? = null
    /**
     * Fires test.timeout ms after doTask schedules it, unless killTimeout removes it first.
     */
    private var mTimeoutRunnable: Runnable = Runnable { taskTimedOut() }

    private var speedSampler: UploadSpeedSampler? = null

    /**
     * Assigned in doTask only after the network and DNS checks pass. The readers shown wrap their
     * access in try blocks, so a read before assignment ends in a catch.
     */
    lateinit var uploadThreads: Array<UploadThread>

    init {
        minSampleDuration = MccServiceSettings.getUploadMinimumSampleDuration(appContext)
    }

    override fun doTask() {
        val locationTracker = NetworkStateRepository.getInstance(appContext)!!
        // The callbacks and polling start later on the main thread; only the wait below bounds it.
        Handler(Looper.getMainLooper()).post {
            locationTracker.startNetworkDataSourceCallbacks()
            locationTracker.startCellInfoRefresh()
        }
        // A timeout, or a null cell source, lands in the empty catch, so the test goes on with
        // whatever snapshot the repository holds.
        try {
            // Collect a value but don't wait above 200ms to get it!
            locationTracker.cellInfoSource!!.cellDataObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (e: Exception) {
        }

        val url = (test as UploadTest).getUrl()

        // Both posts go to the main looper in order, so the stop always runs after the start, even
        // when the wait above gave up before the start ran.
        val networkInfo = locationTracker.getNetworkSnapshot(0)!!
        Handler(Looper.getMainLooper()).post {
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
        }

        // If network unavailable, complete task here
        if (networkInfo.networkConnected) {
            // Check DNS time
            try {
                // DNS timing is attempted only when at least one DNS server is known; otherwise
                // dnsTime stays -1.
                if (networkInfo.primaryDns != null || networkInfo.secondaryDns != null) {

                    val hostUrl = URL(url)

                    val dnsTimeProvider = DnsTimeProvider(appContext)
                    val result = dnsTimeProvider.getDnsTime(hostUrl.host, networkInfo.primaryDns, networkInfo.secondaryDns)

                    // A positive DNS error code ends the task before taskStarted is sent and
                    // before the timeout is scheduled, so no timeout fires for this path.
                    if (result.errorCode > 0) {
                        val testResult = UploadTestResult()
                        testResult.errorCode = result.errorCode
                        testResult.url = url
                        listener.taskError(this, Exception(TestTask.ERROR_CODES[result.errorCode]), testResult)
                        return
                    }

                    dnsTime = result.time
                }

            } catch (e: Exception) {

            }

            // This line is also reached when the DNS step throws, because that catch is empty.
            listener.taskStarted(this)

            mTimeoutHandler = Handler(Looper.getMainLooper())
            // The timeout is scheduled before the threads are created, so thread start-up time
            // counts toward the limit.
            mTimeoutHandler!!.postDelayed(mTimeoutRunnable, test.timeout.toLong())

            try {
                // For a multi-thread test, Wi-Fi gives 4 threads, and mobile gives 4 on LTE or NR
                // and 1 on any other type. A single-thread test always uses 1.
                var threadCount = 1
                if ((test as UploadTest).useMultipleThreads()) {
                    if (!BralatroNetworkTools.isWifiConnected(appContext)) {
                        // Mobile network
                        val connectionPrimary = BralatroNetworkTools.getMobileDataConnectionType(appContext)

                        threadCount = if (TelephonyManager.NETWORK_TYPE_LTE == connectionPrimary || TelephonyManager.NETWORK_TYPE_NR == connectionPrimary) {
                            4
                        } else {
                            1
                        }
                    } else {
                        threadCount = 4
                    }
                }

                // The array is assigned before startSpeedSampler runs, so the sampling code that
                // reads uploadThreads finds it set.
                uploadThreads = Array(threadCount) { index ->
                    UploadThread(
                        this,
                        index,
                        minSampleDuration
                    )
                }

                for (thread in uploadThreads) {
                    thread.start()
                }

                // Everything successfully kicked off, setup threads, recorders and handlers and let it go...
                startSpeedSampler()
                // The first progress post comes 50 ms after start, and updateProgress then reposts
                // every 200 ms.
                if (postProgressUpdates) {
                    mProgressHandler = Handler(Looper.getMainLooper())
                    mProgressHandler!!.postDelayed(mProgressRunnable, 50)
                }
            } catch (e: java.lang.Exception) {
                // A failure here is only logged. taskStarted has already been sent and the timeout
                // is still scheduled, so taskTimedOut later reports to the listener.
                BralatroTools.logException(UploadTestTask::class.java.name, e)
            }
        } else {
            // Network unavailable error
            val testResult = UploadTestResult()
            // Code 6 indexes ERROR_CODES for the message, and taskStarted is never sent on this
            // path.
            testResult.errorCode = 6
            testResult.url = url
            listener.taskError(this, Exception(TestTask.ERROR_CODES[6]), testResult)
        }

    }

    /*
    ****************************************************
    Configuration / Instantiation methods.
    ****************************************************
    */

    fun startSpeedSampler() {
        // Resets all per-run state, so a restart begins with no previous sample, empty sample
        // lists and an empty report.
        jsonSamples = ArrayList()
        lastSampleJson = null
        testResult = null
        sortedSamples = ArrayList()
        unsortedSamples = ArrayList()
        report = ""

        // Ensure re-init/start doesn't cause issues
        if (speedSampler != null) {
            // An earlier sampler and its monitor are asked to stop before the new sampler is
            // created, so the lists just reset are not left to the old one.
            speedSampler!!.stopRequested = true
            speedSampler!!.speedMonitor.stopLocationRefresh()
            speedSampler!!.speedMonitor.stopNetworkDataSourceCallbacks()
            speedSampler!!.speedMonitor.stopCellInfoRefresh()
            speedSampler!!.interrupt()
        }

        // With 250 ms, a sample taken 600 ms after this call reports an elapsed time of 350 ms.
        nextSampleTime = SystemClock.elapsedRealtime() + minSampleDuration
        speedSampler = UploadSpeedSampler(this, minSampleDuration, minSampleDuration)
        speedSampler!!.start()
    }

    /**
     * Stops the sampler the same way startSpeedSampler does. Everything after that runs only in
     * debug mode and writes the report to a file.
     */
    fun stopSpeedSampler() {
        val context: Context = this.context

        // Cancel sampler
        if (speedSampler != null) {
            speedSampler!!.stopRequested = true
            speedSampler!!.speedMonitor.stopLocationRefresh()
            speedSampler!!.speedMonitor.stopNetworkDataSourceCallbacks()
            speedSampler!!.speedMonitor.stopCellInfoRefresh()
            speedSampler!!.interrupt()
        }
        var json: JSONObject
        try {

            // Outside debug mode the method ends here, and no report file is written.
            if (!MccServiceSettings.DEBUG_MODE_ENABLED) return

            // Log to adb
            try {
                for (sample: String in jsonSamples) {
                    json = JSONObject(sample)
                    // rate is in bytes per second, so rate*8/1000 gives kbps; for example, 200000
                    // B/s logs as 1600 kbps.
                    BralatroTools.logInfo(javaClass.name, "Sample: " + json.getLong("elapsed") + " ms   "
                            + json.getLong("size") + " bytes   "
                            + json.getLong("rate") * 8 / 1000 + " kbps")
                }
                if (unsortedSamples != null) {
                    report += """

                        Unsorted Samples (zero byte samples removed)
                        Sample Bytes, Sample Elapsed, Sample Rate

                        """.trimIndent()
                    for (c in unsortedSamples!!) {
                        report += (c.bytes.toString() + ","
                                + c.duration.toString() + ","
                                + c.speed.toString() + "\n")
                    }
                }

                if (sortedSamples != null) {
                    report += """

                        Sorted Samples (zero byte samples removed)
                        Sample Bytes, Sample Elapsed, Sample Rate

                        """.trimIndent()
                    var run = 0
                    // Mark sorted sample quartiles start and end
                    val sampleQuarter = sortedSamples!!.size / 4
                    for (c in sortedSamples!!) {
                        if (run == sampleQuarter) {
                            report += "AVG START\n"
                        }
                        if (run == sampleQuarter * 2 + sampleQuarter) {
                            report += "AVG END\n"
                        }
                        report += (c.bytes.toString() + ","
                                + c.duration.toString() + ","
                                + c.speed.toString() + "\n")
                        run++
                    }
                }
                report += "\n\n"
                // testResult is dereferenced with !!. If no sample has been taken it is null, and
                // the whole report write ends in the empty catch.
                report += ("Total Upload," + testResult!!.size
                        + "\n")
                report += ("Total Elapsed," + testResult!!.duration
                        + "\n")
                report += ("Speed Avg, " + testResult!!.avgSpeed
                        + "\n")
                report += ("Speed Max, " + testResult!!.maxSpeed
                        + "\n")
                if (testResult!!.duration > 0) {
                    // This is the whole-run rate in bytes per second; for example, 5000000 bytes
                    // in 10000 ms gives 500000.
                    val ulOverTime: Long = testResult!!.size * 1000 / testResult!!.duration
                    report += "Speed (UL/Time),$ulOverTime\n\n"
                }
                report += ("Wi-Fi Connected, "
                        + BralatroNetworkTools.isWifiConnected(context)
                        + "\n")
                report += ("Technology," + testResult!!.technology
                        + "\n")
                report += ("Manufacturer," + Build.MANUFACTURER
                        + "\n")
                report += ("Model," + Build.MODEL
                        + "\n")
                report += ("Android OS," + Build.VERSION.RELEASE
                        + "\n")
                report += ("Time,"
                        + BralatroTools.utcToPrettyTimestamp(BralatroTime.currentTimeMillis())
                        + "\n")
                report += ("IMSI,"
                        + BralatroTools.getImsi(context)
                        + "\n")
                report += ("IMEI,"
                        + BralatroTools.getImei(context)
                        + "\n")
                report += "URL," + testResult!!.url + "\n\n"
                report += ("App Version,"
                        + BralatroTools.getAppName(context, "MCC-API")
                        + " "
                        + BralatroTools.getHostingAppVersionName(context)
                        + " (" + BralatroTools.getHostingAppVersionCode(context) + ")\n")
                report += "API Version,3.7.1(2022034)\n"
                // The file name carries the current time in milliseconds, so each run writes a new
                // file, and the returned value is then passed to registerFile.
                val r = SdCardTools.savesBytesToFile("aptus", "speedtest_upload_data_" + BralatroTime.currentTimeMillis() + ".csv", report.toByteArray())
                SdCardTools.registerFile(context, r)
            } catch (e: java.lang.Exception) {
            }
        } catch (e2: java.lang.Exception) {
            BralatroTools.logException(UploadTestTask::class.java.name, e2)
        }
    }

    /*
    ****************************************************
    Upload sampling and test updates/completion
    ****************************************************
    */

    fun takeAlternateSpeedSample() {
        // Builds one sample from the cumulative byte counts of all threads and replaces
        // testResult. The interval rate comes from the difference against lastSampleJson.
        try {
            // Elapsed sampling time, zeroed while below the minimum sample duration
            var elapsed = SystemClock.elapsedRealtime() - nextSampleTime
            // With a 250 ms minimum, a raw 180 ms becomes 0 while 300 ms stays 300, so early
            // samples carry zero elapsed time and produce no average rate.
            if (elapsed < minSampleDuration) {
                elapsed = 0
            }

            var ttlUlBytes: Long = 0
            var ping: Long = 0
            var valPingCount = 0
            var technology = TelephonyManager.NETWORK_TYPE_UNKNOWN
            var technologyTypeString = "Unknown"
            // Ping is averaged only over threads that report a positive value. technology comes
            // from the first thread whose type is not unknown, and until then each thread's
            // non-null type string overwrites the default.
            for (ut in uploadThreads) {
                ttlUlBytes += ut.transferSizeBytes
                val threadPing = ut.getPingTime()
                if (threadPing > 0) {
                    ping += threadPing
                    valPingCount++
                }
                if (technology == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    technology = ut.technologyType
                    technologyTypeString = ut.technologyTypeString ?: technologyTypeString
                }
            }

            var sampleBytes: Long = 0
            var sampleElapsed = elapsed
            var sampleRate: Long = 0

            // Without a previous sample, sampleBytes stays 0, so the first sample never enters the
            // sorted or unsorted lists.
            if (lastSampleJson != null) {
                sampleBytes = ttlUlBytes - lastSampleJson!!.getLong("size");
                sampleElapsed = elapsed - lastSampleJson!!.getLong("elapsed");
            }

            // For example, 50000 bytes over 250 ms gives 200000 bytes per second. A zero or
            // negative interval leaves the rate at 0.
            if (sampleBytes > 0 && sampleElapsed > 0) {
                // Calculate as bytes per second
                sampleRate = sampleBytes * 1000 / sampleElapsed;
            }

            var avgRate: Long = 0
            // The whole-run average, used as min, mid and max until at least 8 nonzero samples
            // exist.
            if (ttlUlBytes > 0 && elapsed > 0) {
                avgRate = 1000 * ttlUlBytes / elapsed
            }

            if (MccServiceSettings.DEBUG_MODE_ENABLED) {
                var rpt = "" + elapsed
                for (ut in uploadThreads) {
                    rpt += ("," + ut.transferSizeBytes)
                }
                rpt += ("," + ttlUlBytes
                        + "," + sampleElapsed
                        + "," + sampleBytes
                        + "," + sampleRate
                        + "\n")

                // Headings are written once, while report is still empty, with one column per
                // thread in array order.
                if (report.length == 0) {
                    var headings = "Total Elapsed"
                    for (threadNumber in uploadThreads.indices) {
                        headings += (",Thread " + threadNumber + " UL")
                    }
                    // build and log column headings
                    headings += (",Total UL,Sample Elapsed,Sample UL,Sample Rate\n")
                    report += headings
                }

                report += rpt
            }

            // Save data snapshot
            val json = DataSnapshotProvider.getInstance(context).getServicePoint()
            json.put("elapsed", elapsed)
            json.put("size", ttlUlBytes)
            json.put("rate", sampleRate)
            val mobileDataState = if (BralatroNetworkTools.isMobileDataConnected(context)) "connected" else "disconnected"
            json.put("mobile_data_state", mobileDataState)
            lastSampleJson = json

            val txt = json.toString()

            jsonSamples.add(txt!!)

            // Insert to sorted and unsorted sample lists
            var uTxt : TimedDataChunk? = TimedDataChunk(elapsed, sampleElapsed, sampleBytes, null)
            // Insertion keeps sortedSamples ascending by speed. The new chunk goes before the
            // first entry of equal or higher speed, or at the end if there is none; for example,
            // speeds [100, 300] plus a new 200 gives [100, 200, 300].
            if (sampleBytes > 0) {
                unsortedSamples!!.add(uTxt!!)
                if (!sortedSamples!!.isEmpty()) {
                    for (i in 0 until sortedSamples!!.size) {
                        val sampleSpeed = sortedSamples!![i].speed
                        if (sampleSpeed >= uTxt!!.speed) {
                            sortedSamples!!.add(i, uTxt!!)
                            uTxt = null
                            break
                        }
                    }
                }
                if (uTxt != null) {
                    sortedSamples!!.add(uTxt)
                }
            }

            var min = avgRate
            var mid = avgRate
            var max = avgRate

            // Determine current average speeds once enough non-zero samples exist
            if (sortedSamples!!.size >= 8) {
                // For 8 samples the quarter is 2, and each sum covers 4 entries: min uses indices
                // 0–3, avg uses 2–5, and max uses 3–6. The highest index stays below 3.5 quarters,
                // so it is always inside the list.
                val sampleQuarter = sortedSamples!!.size / 4
                var minSum: Long = 0
                var avgSum: Long = 0
                var maxSum: Long = 0

                // Sum half of the sorted samples for each of min, avg and max, each window starting further up the list
                for (i in 0 until sampleQuarter * 2) {
                    minSum += sortedSamples!![i].speed
                    avgSum += sortedSamples!![i + sampleQuarter].speed
                    maxSum += sortedSamples!![i + sampleQuarter + sampleQuarter / 2].speed
                }

                // Each sum is divided by the window length, 2 × quarter, and truncated to a whole
                // number.
                min = (minSum / (sampleQuarter * 2).toDouble()).toLong()
                mid = (avgSum / (sampleQuarter * 2).toDouble()).toLong()
                max = (maxSum / (sampleQuarter * 2).toDouble()).toLong()
            }

            // This is the same monitor as the @Synchronized callbacks, so updateProgress and
            // uploadThreadComplete see either the old result or the fully built new one.
            synchronized(this) {
                testResult = UploadTestResult()

                testResult!!.duration = elapsed

                testResult!!.size = ttlUlBytes
                testResult!!.avgSpeed = mid
                testResult!!.maxSpeed = max
                testResult!!.minSpeed = min
                testResult!!.dnsTime = dnsTime
                testResult!!.url = (test as UploadTest).getUrl()

                //per thread information
                testResult!!.technologyType = technology
                testResult!!.technology = technologyTypeString
                testResult!!.mobileDataState = if (BralatroNetworkTools.isMobileDataConnected(context)) "connected" else "disconnected"
                testResult!!.jsonSpeedSamples = jsonSamples
                if (uploadThreads.size > 1) testResult!!.setMultithreaded(true)

                // The average is an integer; for example, pings of 40 and 55 give 47.
                if (valPingCount > 0) testResult!!.pingTime = ping / valPingCount
            }

        } catch (e: java.lang.Exception) {
            BralatroTools.logException(UploadTestTask::class.java.name, e)
        }
    }

    /*
    ****************************************************
    Threads Callback Management
    ****************************************************
    */

    override fun cancelTask() {
        // Pending timeout and progress posts are removed first, then each thread is cancelled. If
        // uploadThreads was never assigned, the exception is caught and the sampler is still
        // stopped.
        killTimeout()
        killProgressUpdates()
        try {
            var i = 0
            while (i < uploadThreads.size) {
                uploadThreads[i].cancel()
                i++
            }
        } catch (e: java.lang.Exception) {

        }
        stopSpeedSampler()
    }

    fun killProgressUpdates() {
        try {
            // Does nothing when progress updates were never enabled, because the handler is then
            // null.
            if (mProgressHandler != null) {
                mProgressHandler!!.removeCallbacks(mProgressRunnable)
            }
        } catch (e: java.lang.Exception) {
            // Issue cancelling, ignore.
        }
    }

    fun killTimeout() {
        try {
            // If doTask never scheduled a timeout, the handler is null and the exception lands in
            // the catch.
            mTimeoutHandler!!.removeCallbacks(mTimeoutRunnable)
        } catch (e: java.lang.Exception) {
            // Issue cancelling, ignore.
        }
    }

    /*
    ****************************************************
    Callbacks
    ****************************************************
    */

    @Synchronized
    fun taskTimedOut() {
        // Timeout, completion and error each check isCancelled under this object's lock before
        // calling cancel(), so once the task is marked cancelled the later ones return without
        // reporting.
        if(!this.isCancelled) {
            this.cancel()
            val thisTest = (test as UploadTest)
            // The timeout result is built fresh, so it carries no sampled size or speeds.
            val testResult = UploadTestResult()
            testResult.timedOut = true
            testResult.errorCode = 4 // TIMEOUT
            testResult.url = thisTest.getUrl()
            testResult.dnsTime = dnsTime
            listener.taskTimedOut(this, testResult)
        }
    }

    @Synchronized
    fun updateProgress() {
        try {
            if (this.isCancelled) return  // Task already cancelled, kill it

            // Only post an update once a result is available
            if (testResult != null) {
                // Progress is delivered on the main looper, because every post to mProgressHandler
                // uses it.
                listener.taskProgressUpdated(this, testResult)
            }

            // check isCancelled once more as method is async.
            if (!this.isCancelled) {
                mProgressHandler!!.postDelayed(mProgressRunnable, 200)
            }
        } catch (e: java.lang.Exception) {
            BralatroTools.logException(UploadTestTask::class.java.name, e)
        }
    }

    @Synchronized
    fun uploadThreadComplete(thread: UploadThread) {
        try {
            if (this.isCancelled) return  // task already cancelled
            this.cancel()
            BralatroTools.log(javaClass.name, "Upload Thread " + thread.threadNumber + " finished, ending upload test")
            // Completion reports the last sampled result, which is null if no sample was taken
            // yet.
            listener.taskComplete(this, testResult)
        } catch (e: java.lang.Exception) {
            BralatroTools.logException(UploadTestTask::class.java.name, e)
        }
    }

    @Synchronized
    fun uploadThreadError(thread: UploadThread?, ex: java.lang.Exception?, errorCode: Int) {
        try {
            if (this.isCancelled) return  // task already cancelled
            this.cancel()
            val thisTest = (test as UploadTest)
            val testResult = UploadTestResult()
            testResult.errorCode = errorCode
            testResult.url = thisTest.getUrl()
            BralatroTools.log(javaClass.name, "Upload Thread " + thread!!.threadNumber + " finished with error, ending upload test")
            testResult.dnsTime = dnsTime

            // Make sure ALL threads die
            if (uploadThreads.size != 1) {
                for (i in uploadThreads.indices) {
                    uploadThreads[i].cancel()
                }
            }
            listener.taskError(this, ex, testResult)
        } catch (e: java.lang.Exception) {
            // Ignore this exception if it occured during test cleanup
        }
    }
}
