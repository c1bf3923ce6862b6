/*
 * Runs a timed ping test against the test's URL and reports results to a TestTaskListener. doTask
 * checks connectivity from a network snapshot, may measure DNS lookup time, then starts a
 * PingThread and arms main-looper timers for the test duration and, if enabled, progress reports.
 * Each PingThread calls back pingThreadComplete or pingThreadError, which start the next thread,
 * so pings run one after another until the timer fires, the task is cancelled or errors pile up.
 * calculateStatistics turns pingTimes into a PingTestResult, sharing the task's monitor with the
 * add in pingThreadComplete.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.ping

import com.bralatro.datacollectorlib.NetworkStateRepository
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.datacollectorlib.BralatroTools
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

/**
 * Error codes sent to the listener are 6 for no connection, 1 for an exception while starting, 4
 * when the timer ends with no counted ping, 2 when ping errors end the test with no counted ping,
 * or a positive DNS lookup code, each used as an index into ERROR_CODES.
 */
class PingTestTask(test: BaseTest?, listener: TestTaskListener?, val context: Context) : TestTask(test, listener) {
    private var pingThread: PingThread? = null
    private lateinit var pingTestResult: PingTestResult

    /**
     * Times in ms of counted pings; it stays null until doTask reaches the start of pinging, and
     * the end-of-test checks treat null like an empty list.
     */
    private var pingTimes: ArrayList<Long?>? = null

    private var mDurationHandler: Handler? = null
    private var mProgressHandler: Handler? = null

    /**
     * Total ping failures since doTask started; a success does not reset it, so the fifth failure
     * overall ends the test.
     */
    private var pingErrorCount = 0

    /**
     * Counts every finished ping, including the discarded setup ping.
     */
    private var pingCount = 0

    /**
     * DNS lookup time in ms, left at -1 when the snapshot lists no DNS server or the lookup
     * throws.
     */
    private var dnsTime = -1L

    /**
     * Kept as fields so the same instances can later be removed from their handlers.
     */
    private var mProgressRunnable = Runnable { updateProgress() }
    private var mDurationRunnable = Runnable { durationExpired() }

    @Synchronized
    private fun calculateStatistics() {
        try {

            val url = (test as PingTest).url

            var count = 0
            var sqrSum: Long = 0
            var sum: Long = 0
            for (time in pingTimes!!) {
                val timeValue = time!!.toLong()
                sum += timeValue
                sqrSum += timeValue * timeValue
                count++
            }
            // A new result object is built on each call rather than updating the one listeners
            // already received.
            pingTestResult = PingTestResult()
            pingTestResult.setUrl(url)
            if (count > 0) {
                // Jitter is the standard deviation of the ping times, -1 when it cannot be computed
                val jitterValue = 1.0 / count * sqrt((sqrSum * count - sum * sum).toDouble())
                val jitter = (if (jitterValue.isNaN()) -1.0 else jitterValue).toLong()
                pingTestResult.setPingTimes(pingTimes)
                if (count > 0) {
                    // Integer division, so a sum of 31 ms over 2 pings gives 15 ms.
                    pingTestResult.setPingTime(sum / count)
                }
                pingTestResult.setJitter(jitter)
            } else {
                pingTestResult.setTimedOut(true)
            }
        } catch (ignore: Exception) {
        }
    }

    override fun doTask() {
        try {
            val lt = NetworkStateRepository.getInstance(context)!!

            // Network callbacks and cell polling are started on the main looper. The wait below
            // takes at most 200 ms, and a timeout or failure there is ignored.
            Handler(Looper.getMainLooper()).post {
                lt.startNetworkDataSourceCallbacks()
                lt.startCellInfoRefresh()
            }

            try {
                // Waits for the first cell-data emission or 200 ms, whichever comes first, before
                // the snapshot below is taken.
                lt.cellInfoSource!!.cellDataObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
            } catch (ee: Exception) {
            }

            val url = (test as PingTest).url

            val infoResult = lt.getNetworkSnapshot(0)!!

            // Posted like the start, so the stops run after it even when the main thread was busy.
            Handler(Looper.getMainLooper()).post {
                lt.stopNetworkDataSourceCallbacks()
                lt.stopCellInfoRefresh()
            }

            // No connection reports error code 6.
            if (infoResult.networkConnected) {
                try {
                    // DNS time is measured only when at least one DNS server is known; an
                    // exception here is ignored, and pinging starts with dnsTime still -1.
                    if (infoResult.primaryDns != null || infoResult.secondaryDns != null) {
                        val urlObj = URL(url)
                        val dnsResult = DnsTimeProvider(context).getDnsTime(
                            urlObj.host,
                            infoResult.primaryDns, infoResult.secondaryDns
                        )
                        // A positive lookup code ends the task before taskStarted and is reported
                        // with its ERROR_CODES message.
                        if (dnsResult.errorCode > 0) {
                            val result = PingTestResult()
                            result.setErrorCode(dnsResult.errorCode)
                            result.setUrl(url)
                            listener!!.taskError(this, Exception(ERROR_CODES[dnsResult.errorCode]), result)
                            return
                        } else {
                            dnsTime = dnsResult.time
                        }
                    }
                } catch (ignore: Exception) {
                }

                listener!!.taskStarted(this@PingTestTask)

                pingErrorCount = 0

                mDurationHandler = Handler(Looper.getMainLooper())
                // After test.duration ms, durationExpired ends the test however many pings have
                // finished.
                mDurationHandler!!.postDelayed(mDurationRunnable, test!!.duration)

                if (postProgressUpdates) {
                    mProgressHandler = Handler(Looper.getMainLooper())
                    // The first progress report comes after 50 ms, and updateProgress then repeats
                    // every 200 ms.
                    mProgressHandler!!.postDelayed(mProgressRunnable, 50)
                }

                // Created before the first thread starts, because pingThreadComplete adds to it.
                pingTimes = ArrayList()
                pingThread = PingThread(this)
                pingThread!!.start()
            } else {
                val result = PingTestResult()
                result.setErrorCode(6)
                result.setUrl(url)
                listener!!.taskError(this, Exception(ERROR_CODES[6]), result)
            }

        } catch (e: Exception) {
            // Failures after cancellation produce no error callback.
            if (!isCancelled) {
                BralatroTools.logException(
                    PingTestTask::class.java.name, e
                )
                val result = PingTestResult()
                result.setErrorCode(1)
                result.setDnsTime(dnsTime)
                listener!!.taskError(this, e, result)
            }
        }
    }

    override fun cancelTask() {
        killProgressUpdates()
        // Only the progress poll and the running ping thread are stopped here.
        pingThread?.cancel()
    }

    /**
     * Runs from the timer on the main thread, or directly from pingThreadError on a ping thread;
     * statistics are recomputed so the result covers every ping counted so far.
     */
    fun durationExpired() {
        try {
            if (!isCancelled) {
                cancel()
                calculateStatistics()
                pingTestResult.setDnsTime(dnsTime)
                if (pingTimes == null || pingTimes!!.size == 0) {
                    pingTestResult.setErrorCode(4)
                    listener!!.taskError(
                        this@PingTestTask,
                        IOException(),
                        pingTestResult
                    )
                } else {
                    listener!!.taskComplete(this@PingTestTask, pingTestResult)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Called when errors end the test early, so the timer cannot fire and report a second time.
     */
    fun killDurationHandler() {
        try {
            mDurationHandler!!.removeCallbacks(mDurationRunnable)
        } catch (ignore: Exception) {
        }
    }

    fun killProgressUpdates() {
        try {
            if (mProgressHandler != null) {
                mProgressHandler!!.removeCallbacks(mProgressRunnable)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Reached only from pingThreadError after the fifth error when no ping was counted.
     */
    fun pingTestFailed() {
        try {
            if (!isCancelled) {
                cancel()
                calculateStatistics()
                pingTestResult.setErrorCode(2)
                pingTestResult.setDnsTime(dnsTime)
                listener!!.taskError(
                    this@PingTestTask,
                    IOException(),
                    pingTestResult
                )
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Runs on the finished ping thread; it records the time, reports progress and starts the next
     * thread, so pings chain without a scheduler.
     */
    fun pingThreadComplete(pingThread: PingThread) {
        if (!isCancelled) {
            // The first ping only sets up the connection and is not counted
            if (++pingCount < 2) {
                BralatroTools.log(
                    PingTestTask::class.java.name,
                    "Setup Ping " + pingCount + " discarded: " + pingThread.pingTime + " ms"
                )
            } else if (pingThread.pingTime != -1L) {
                synchronized(this) {
                    pingTimes!!.add(pingThread.pingTime)
                }
                BralatroTools.log(
                    PingTestTask::class.java.name,
                    "Ping $pingCount completed: ${pingThread.pingTime} ms"
                )
            }

            calculateStatistics()
            listener!!.taskProgressUpdated(this@PingTestTask, pingTestResult)

            this.pingThread = PingThread(this)
            this.pingThread!!.start()
        }
    }

    fun pingThreadError(pingThread: PingThread) {
        if (!isCancelled) {
            pingErrorCount++
            if (pingErrorCount < 5) {
                this.pingThread = PingThread(this)
                this.pingThread!!.start()
            } else {
                killDurationHandler()
                if (pingTimes == null || pingTimes!!.size == 0) {
                    pingTestFailed()
                } else {
                    durationExpired()
                }
            }
        }
    }

    @Synchronized
    fun updateProgress() {
        try {
            if (!isCancelled) {
                // Skipped until calculateStatistics has built a first result after the first
                // finished ping.
                if (::pingTestResult.isInitialized) {
                    listener!!.taskProgressUpdated(this@PingTestTask, pingTestResult)
                }
                // Re-posts itself every 200 ms while the task is not cancelled.
                mProgressHandler!!.postDelayed(mProgressRunnable, 200)
            }
        } catch (e: Exception) {
            BralatroTools.logException(PingTestTask::class.java.name, e)
        }
    }

}
