/*
 * Measures ping latency and loss for the data experience test on its own thread and passes one
 * DataExperienceTestResult to DataExperienceTestTask.pingThreadCompleted. run checks a network
 * snapshot, may time a DNS lookup, arms a main-thread timeout and then runs the ping loop. On API
 * 26 and above the loop times InetAddress.isReachable; below that it times the OkHttp connect
 * phase. The loop end and the timeout runnable can both report, so they share the instance lock
 * and the cancelled flag, and only the first to arrive does. The top-level timing variables are
 * written by HttpEventListenerFactory callbacks and read by pingViaHttp, so every instance in the
 * process shares them.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.datacollectorlib.BralatroTools
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import com.bralatro.datacollectorlib.NetworkStateRepository

// Connection timings shared between the ping thread and its OkHttp event listener
private var connectStartMs = 0L
private var connectEndMs = 0L
/**
 * -1 means no connect time has been measured for the current request; pingViaHttp resets it before
 * each call, and connectEnd only fills it while it is still -1.
 */
private var pingTimeMs = -1L

/**
 * durationMillis is the delay after which the main-thread timeout ends the test with error code 4,
 * unless the loop has already reported.
 */
class DataExperiencePingThread(
    val url: String,
    val durationMillis: Long,
    val dataExperienceTestTask: DataExperienceTestTask,
    val mContext: Context,
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : Thread() {

    // Constants
    companion object {
        private const val DEFAULT_ZERO = 0
        /**
         * Build.VERSION_CODES.O, which picks between the reachability ping and the HTTP ping.
         */
        private const val MIN_API_26 = 26
    }

    // Variables
    private var packetsSent = DEFAULT_ZERO
    private var packetsLost = DEFAULT_ZERO
    private var totalLatency = DEFAULT_ZERO
    /**
     * Each latency squared, summed and passed with totalLatency to setPingValues; for example,
     * pings of 30 and 50 ms give 80 and 3400.
     */
    private var squaredLatencySum = 0.0
    /**
     * Code of the latest caught failure: 4 for a socket timeout, 2 for another IOException and 3
     * for anything else. It is only reported once failedAttempt exceeds PING_MAX_FAIL_COUNT.
     */
    private var pingErrorCode = DEFAULT_ZERO
    /**
     * Volatile because the timeout sets it through cancel on the main thread while the ping loop
     * reads it on this thread.
     */
    @Volatile
    private var cancelled = false
    /**
     * Set in run just before the loop starts and null until then, so a cancel before that point
     * has no timeout to remove.
     */
    private var handler: Handler? = null

    private val timeoutRunnable: Runnable = Runnable {
        // The check and cancel share the thread's lock with the loop end, so only one of them
        // reports.
        synchronized(this@DataExperiencePingThread) {
            if (!isCancelled()) {
                cancel()
                // A fresh result carries only the error code and none of the counts gathered so
                // far.
                val result = DataExperienceTestResult()
                result.pingErrorCode = 4
                dataExperienceTestTask.pingThreadCompleted(result)
            }
        }
    }

    /**
     * Set by each pingViaHttp call; cancel reads it only below API 26, to abort a request in
     * progress.
     */
    private lateinit var call: Call
    private val logTag = DataExperiencePingThread::class.java.simpleName

    /**
     * Stays -1 unless run measured a DNS time; it is passed on through setPingValues.
     */
    private var dnsTimeMillis = -1L

    /**
     * Sends one probe with a 2500 ms timeout and counts it whatever the outcome. An unreachable
     * host also counts as lost, and the elapsed time, close to the timeout, still goes into both
     * latency sums. Host resolution errors reach runPingLoop as IOException failures.
     */
    private fun pingByReachability() {
        val targetUrl = URL(url)
        val inetAddress: InetAddress = InetAddress.getByName(targetUrl.host)
        val startTimeApp = SystemClock.elapsedRealtime()
        if (inetAddress.isReachable(2500)) {
            val latency: Long = SystemClock.elapsedRealtime() - startTimeApp
            packetsSent++
            totalLatency += latency.toInt()
            squaredLatencySum += (latency * latency).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent received - $latency ms")
        } else {
            val latency: Long = SystemClock.elapsedRealtime() - startTimeApp
            packetsSent++
            packetsLost++
            totalLatency += latency.toInt()
            squaredLatencySum += (latency * latency).toDouble()
            BralatroTools.log(logTag, "Packet #$packetsSent not received - $latency ms - ERROR")
        }
    }

    /**
     * Times one request by its connect phase, as measured by the event listener, not by the whole
     * response. Each call builds a new client with an empty connection pool, so the connect events
     * fire for every request.
     */
    private fun pingViaHttp() {
        // Reset ping timer
        pingTimeMs = -1L
        // Written by the watchdog coroutine on the default dispatcher and read after execute
        // returns.
        var packetLost = false
        val targetUrl = URL(url)

        val request: Request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(targetUrl)
            .build()

        val vClient = OkHttpClient.Builder()
            .connectTimeout(
                5000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                5000L,
                TimeUnit.MILLISECONDS
            )
            .eventListenerFactory(
                HttpEventListenerFactory.FACTORY
            ).build()
        call = vClient.newCall(request)

        // Watchdog: if the call is still running after 2500 ms, the packet is marked lost. The
        // call keeps going, so its time can still be counted, and the job is cancelled once
        // execute returns.
        okHttpPingJob = CoroutineScope(defaultDispatcher).launch {
            delay(2500L)
            packetLost = true
            BralatroTools.log(logTag, "Packet #" + packetsSent + " lost")
            BralatroTools.log(
                logTag, "Packets lost - " + packetsLost
            )
        }

        // Blocks until the response headers arrive or OkHttp throws. A throw skips the counting
        // below, so runPingLoop records a failure and the packet is not counted as sent.
        var response = call.execute()
        // Counted as received only with a 200–299 status and a measured connect time.
        if (response.isSuccessful && pingTimeMs != -1L) {
            if (packetLost) {
                packetsLost++
            }
            okHttpPingJob?.cancel()
            packetsSent++
            totalLatency += pingTimeMs.toInt()
            squaredLatencySum += (pingTimeMs * pingTimeMs).toDouble()
            BralatroTools.log(
                logTag,
                "Packet #$packetsSent  received - $pingTimeMs ms"
            )
        } else {
            // Any other outcome still counts as sent, but the time enters the sums only when a
            // connect time was measured.
            if (packetLost) {
                packetsLost++
            }
            okHttpPingJob?.cancel()
            packetsSent++
            if (pingTimeMs != -1L) {
                totalLatency += pingTimeMs.toInt()
                squaredLatencySum += (pingTimeMs * pingTimeMs).toDouble()
                BralatroTools.log(
                    logTag,
                    "Packet #$packetsSent  not received - $pingTimeMs ms - ERROR"
                )
            }
        }
        response.close()

    }

    /**
     * Count of caught exceptions. The loop runs while it is at most PING_MAX_FAIL_COUNT, so with 5
     * the sixth failure ends the loop with an error result.
     */
    private var failedAttempt = 0

    /**
     * Pings back to back until 100 are counted, the test is cancelled, or too many attempts throw,
     * then reports once.
     */
    private fun runPingLoop() {
        while (packetsSent < 100 && !isCancelled() && failedAttempt <= DataExperienceTestTask.PING_MAX_FAIL_COUNT) {
            try {
                if (Build.VERSION.SDK_INT >= MIN_API_26) {
                    pingByReachability()
                } else {
                    pingViaHttp()
                }
            } catch (e: SocketTimeoutException) {
                if (!isCancelled()) {
                    failedAttempt++
                    pingErrorCode = 4
                    BralatroTools.logError(logTag, e.toString())
                }
            } catch (e: IOException) {
                if (!isCancelled()) {
                    failedAttempt++
                    pingErrorCode = 2
                    BralatroTools.logError(logTag, e.toString())
                }
            } catch (e: Exception) {
                if (!isCancelled()) {
                    failedAttempt++
                    pingErrorCode = 3
                    BralatroTools.logError(logTag, e.toString())
                }
            }
        }
        // Calling cancel() before reporting removes the timeout runnable, so the loop end and the
        // timeout can never both report. The check and cancel hold the lock the timeout takes too.
        synchronized(this) {
        if (!isCancelled()) {
            cancel()
            val result = DataExperienceTestResult()
            // For example, six failures alongside 40 good pings still report only the error code,
            // with none of the counts.
            if (failedAttempt > DataExperienceTestTask.PING_MAX_FAIL_COUNT) {
                result.pingErrorCode =
                    pingErrorCode // indicates the cause of the failure
            } else {
                result.setPingValues(
                    packetsSent,
                    packetsLost,
                    totalLatency,
                    squaredLatencySum,
                    dnsTimeMillis
                )
            }
            dataExperienceTestTask.pingThreadCompleted(result)
        }
        }
    }

    /**
     * Returns at once when already cancelled. Setting the flag and removing the timeout here stops
     * the loop end and the timeout from both reporting.
     */
    fun cancel() {
        if (isCancelled()) return

        BralatroTools.log(
            logTag, "Finished the ping test with $packetsSent packet(s) sent, "
                    + packetsLost + " packet(s) lost and " + failedAttempt + " failed ping(s)"
        )

        cancelled = true
        try {
            // The ?. skips this when run has not yet armed the timeout.
            handler?.removeCallbacks(timeoutRunnable)
        } catch (_: Exception) {
        }
        okHttpPingJob?.cancel()
        if (Build.VERSION.SDK_INT < MIN_API_26) {
            try {
                // call is lateinit; if no HTTP ping has run yet, reading it throws and the catch
                // ignores that.
                call.cancel()
            } catch (_: Exception) {
            }
        }
    }

    override fun run() {
        super.run()

        val locationTracker = NetworkStateRepository.getInstance(mContext.applicationContext)!!
        // The repository callbacks are started on the main looper while this thread goes on to
        // wait for data.
        Handler(Looper.getMainLooper()).post {
            locationTracker.startNetworkDataSourceCallbacks()
            locationTracker.startCellInfoRefresh()
        }

        // Wait up to 200 ms for the network and cell info
        try {
            // blockingFirst waits on this thread. A timeout or a null cell source throws and is
            // ignored, so the snapshot may be taken without fresh cell data.
            locationTracker.cellInfoSource!!.cellDataObservable.timeout(200L, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (_: Exception) {
        }

        // Snapshot the current network state, then stop the network callbacks
        val snapshot = locationTracker.getNetworkSnapshot(0)!!
        // The snapshot is taken before the callbacks stop.
        // The stops are posted like the start, so they run after it even when the main thread was
        // busy.
        Handler(Looper.getMainLooper()).post {
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
        }

        // A disconnected network reports NO_CONNECTED without pinging or arming the timeout.
        if (!snapshot.networkConnected) {
            val result = DataExperienceTestResult()
            result.pingErrorCode = DataExperienceTestTask.NO_CONNECTED
            dataExperienceTestTask.pingThreadCompleted(result)
        } else {
            val targetUrl = URL(url)
            try {
                try {
                    // DNS is timed only when the snapshot has at least one server.
                    if (snapshot.primaryDns != null || snapshot.secondaryDns != null) {
                        val dnsTimeProvider = DnsTimeProvider(mContext)
                        val result = dnsTimeProvider.getDnsTime(
                            targetUrl.host,
                            snapshot.primaryDns,
                            snapshot.secondaryDns
                        )
                        // A positive error code ends the test with that code before the timeout is
                        // armed.
                        if (result.errorCode > 0) {
                            val errorResult = DataExperienceTestResult()
                            errorResult.pingErrorCode = result.errorCode
                            dataExperienceTestTask.pingThreadCompleted(errorResult)
                            return
                        } else {
                            dnsTimeMillis = result.time
                        }
                    }
                } catch (_: Exception) {
                }
                // The timeout is armed after the DNS step, so durationMillis bounds only the ping
                // loop.
                this.handler = Handler(Looper.getMainLooper())
                this.handler!!.postDelayed(timeoutRunnable, durationMillis)
                runPingLoop()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Watchdog of the current HTTP ping; cancel stops it as well.
     */
    private var okHttpPingJob: Job? = null

    fun isCancelled(): Boolean = cancelled

    /**
     * FACTORY makes one listener per call. The listener holds no state of its own and writes the
     * file-level timing variables.
     */
    class HttpEventListenerFactory() : EventListener() {
        companion object {
            val FACTORY: EventListener.Factory = object : EventListener.Factory {
                override fun create(call: Call): EventListener {
                    return HttpEventListenerFactory()
                }
            }
        }

        override fun connectEnd(
            call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy,
            protocol: Protocol?,
        ) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // For HTTPS, secureConnectStart has already set the time at the end of TCP, so this
            // keeps that value; for plain HTTP the time is set here. For example, connectStart at
            // 1000 and a secure start at 1040 give 40 ms.
            if (pingTimeMs == -1L) {
                connectEndMs = SystemClock.elapsedRealtime()
                pingTimeMs = (connectEndMs - connectStartMs)
                BralatroTools.log(
                    "UploadThread " + HttpEventListenerFactory::class.java.simpleName,
                    "UploadThread pingTime: " + pingTimeMs
                )
            }
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectStartMs = SystemClock.elapsedRealtime()
        }

        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            connectEndMs = SystemClock.elapsedRealtime()

            pingTimeMs = (connectEndMs - connectStartMs)
            BralatroTools.log(
                "UploadThread " + HttpEventListenerFactory::class.java.simpleName,
                "UploadThread pingTime: " + pingTimeMs
            )
        }
    }
}
