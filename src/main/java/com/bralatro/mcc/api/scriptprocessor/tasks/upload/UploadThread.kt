/*
 * Runs one stream of an HTTP upload speed test. Each thread POSTs a body made of one random 1 KB
 * block sent over and over, until the test duration timer fires, the size cap is passed or the
 * call fails. It then reports back to its UploadTestTask, either as complete or with an error
 * code. The request body's writeTo drives the transfer, counting bytes and checking the network
 * type every second, while a one-thread scheduler fires durationExpired. An OkHttp event listener
 * times the TCP handshake into file-level variables shared by every thread, and getPingTime reads
 * them.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.upload

import android.os.SystemClock
import app.device.SimInfo
import com.bralatro.mcc.api.DataCollectorStrings
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.datacollectorlib.BralatroTools
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

// Connection timings shared by all upload threads; the ping is the TCP handshake time
private var lastConnectStart = 0L
private var lastConnectEnd = 0L
/**
 * Stays zero until a handshake is timed; connectEnd only writes it while it is still zero.
 */
private var lastPingTime = 0L

class UploadThread(
    private val testTask: UploadTestTask,
    val threadNumber: Int,
    lastPingTime: Long
) : Thread() {
    private val logTag = "UploadThread"
    private lateinit var call: Call
    /**
     * Set by cancel(); run and durationExpired check it so a stopped thread is not reported twice,
     * and errors caused by cancelling the call are ignored.
     */
    private var cancelled = false
    var transferSizeBytes = 0L
    /**
     * Holds the single durationExpired timer; cancel() shuts it down, which drops the timer if it
     * has not fired yet.
     */
    private val scheduler = Executors.newScheduledThreadPool(1)
    /**
     * Stays -1 until writeTo starts streaming, so the finish log in run measures from the first
     * block, not from connecting.
     */
    private var startTime: Long = -1
    private var totalTransferDuration = 0L
    var technologyType = 0
        private set
    var technologyTypeString: String? = null
        private set

    /**
     * Keeps the highest network type code seen during the upload: the first non-zero result is
     * stored, then only larger ones replace it. For results 0, 13, 3 the 0 is skipped, 13 is
     * stored and 3 is ignored. Any failure, including a null SimInfo hitting !!, is only logged.
     */
    private fun checkTestTechnology() {
        try {
            val simInfo = SimInfo.getInstance(testTask.context)!!
            val result = BralatroNetworkTools.getNetworkType(testTask.context, simInfo)
            var update = false

            if (technologyTypeString == null) {
                // Not set yet, so we can set it
                if (result != 0) {
                    update = true
                }
            } else if ((technologyType < result)) {
                // Have a higher result in this
                update = true
            }

            if (update) {
                technologyType = result
                technologyTypeString = DataCollectorStrings.getNetworkTypeString(technologyType)
            }
        } catch (e: Exception) {
            BralatroTools.logException(UploadThread::class.java.name, e)
        }
    }

    override fun run() {
        super.run()
        BralatroTools.log(logTag, "Upload Thread #$threadNumber started")

        // Filled with random bytes once in writeTo, then resent unchanged for every write.
        val dummy = ByteArray(1024)
        var threadError = false
        var errorDuringUpload = 0
        try {
            val maxUploadSize = (testTask.test as UploadTest).maxUploadSize

            // Override write method
            val body = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return null
                }

                // OkHttp calls this once the connection is open, so the duration timer started
                // here does not count connecting time.
                override fun writeTo(sink: BufferedSink) {
                    BralatroTools.log(
                        logTag,
                        "Upload Thread #$threadNumber connection obtained"
                    )
                    val rand = Random()
                    rand.nextBytes(dummy)

                    scheduler.schedule(
                        { durationExpired() },
                        testTask.test.duration.toLong(),
                        TimeUnit.MILLISECONDS
                    )

                    startTime = SystemClock.elapsedRealtime()

                    var lastTechCheck: Long = 0

                    // The size check comes before each write, so the total can pass the cap by one
                    // block: with maxUploadSize 2048, writes at 0, 1024 and 2048 end at 3072
                    // bytes. cancel() from another thread ends the loop.
                    while (!cancelled && (transferSizeBytes <= maxUploadSize)) {
                        sink.write(dummy)
                        sink.flush()
                        transferSizeBytes += dummy.size

                        val currentTimeMs = SystemClock.elapsedRealtime()

                        // Do the network check every second
                        if (currentTimeMs - lastTechCheck > 1000) {
                            // lastTechCheck starts at zero, so the first block normally triggers a
                            // check too.
                            checkTestTechnology()
                            lastTechCheck = currentTimeMs
                        }
                    }
                    // Reached only when the loop ends without an exception, whether through cancel
                    // or the size cap.
                    totalTransferDuration = SystemClock.elapsedRealtime() - startTime
                    testTask.takeAlternateSpeedSample()
                    testTask.stopSpeedSampler()
                }
            }
            val request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url((testTask.test as UploadTest).url)
                .post(body)
                .build()
            val client = OkHttpClient.Builder()
                .eventListenerFactory(HttpEventListenerFactory.FACTORY)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(testTask.test.timeout.toLong(), TimeUnit.MILLISECONDS)
                .build()
            call = client.newCall(request)
            // Blocks until the body is sent and a response arrives; a non-2xx status becomes
            // FileNotFoundException and so error code 1.
            call.execute().use { response ->
                if (!response.isSuccessful) throw FileNotFoundException()
            }
            BralatroTools.log(
                logTag,
                "Finished the Upload Thread #" + threadNumber + " in " + (SystemClock.elapsedRealtime() - startTime) + " ms and uploaded " + transferSizeBytes + " bytes"
            )
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and FileNotFoundException are IOException subclasses, so
            // their handlers must come before the general IOException one. A timeout whose message
            // mentions "timeout" maps to code 2, the same as other I/O errors; any other timeout
            // maps to 4.
            if (!(cancelled)) {
                errorDuringUpload = if (e.message?.contains("timeout") == true) {
                    2
                } else {
                    4
                }
                BralatroTools.logError(logTag, e.toString())
                threadError = true
            }
        } catch (e: FileNotFoundException) {
            if (!(cancelled)) {
                errorDuringUpload = 1
                BralatroTools.logError(logTag, e.toString())
                threadError = true
            }
        } catch (e: IOException) {
            if (!(cancelled)) {
                errorDuringUpload = 2
                BralatroTools.logError(logTag, e.toString())
                threadError = true
            }
        } catch (e: Exception) {
            if (!(cancelled)) {
                errorDuringUpload = 3
                BralatroTools.logError(logTag, e.toString())
                threadError = true
            }
        }

        // If durationExpired already cancelled the thread, it has reported completion itself, so
        // nothing is sent here; otherwise cancel() stops the timer before the result goes to the
        // task.
        if (!(cancelled)) {
            cancel()

            if (threadError) {
                testTask.uploadThreadError(this, null, errorDuringUpload)
            } else {
                testTask.uploadThreadComplete(this)
            }
        }
    }

    /**
     * Returns at once after the first call, so the timer, run and outside callers can all call it.
     */
    fun cancel() {
        if (cancelled) {
            return
        }

        cancelled = true

        try {
            // The empty catch also covers cancel() arriving before run has assigned call, when
            // reading the lateinit property throws.
            call.cancel()
        } catch (e: Exception) {
        }

        scheduler.apply {

            shutdown()
            try {
                // shutdownNow also discards the pending durationExpired task if it has not run.
                shutdownNow()
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Runs on the scheduler thread test.duration ms after streaming starts; an upload cut off here
     * counts as a normal completion, not an error.
     */
    fun durationExpired() {
        if (cancelled) {
            return
        }
        cancel()
        BralatroTools.log(
            UploadThread::class.java.name,
            "Upload Thread " + threadNumber + " duration expired"
        )
        testTask.uploadThreadComplete(this)
    }

    /**
     * Despite its name, this is the EventListener itself; FACTORY makes a fresh one for every
     * call, but all of them write the same file-level timing variables.
     */
    class HttpEventListenerFactory : EventListener() {

        companion object {
            val FACTORY = object : EventListener.Factory {
                override fun create(call: Call): EventListener {
                    return HttpEventListenerFactory()
                }
            }
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // Set ping as the TCP handshake time. Don't update it after
            if (lastPingTime == 0L) {
                // For plain connections the ping is set here; with TLS, secureConnectStart has
                // already set it, so this branch is skipped.
                lastConnectEnd = SystemClock.elapsedRealtime()
                lastPingTime = (lastConnectEnd - lastConnectStart)

                BralatroTools.log(
                    "UploadThread HttpEventListenerFactory",
                    "UploadThread pingTime: ${lastPingTime}"
                )
            }
        }

        override fun connectStart(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy
        ) {
            super.connectStart(call, inetSocketAddress, proxy)
            lastConnectStart = SystemClock.elapsedRealtime()
        }

        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            // Secure connection start means that the tcp handshake was successful,
            // this tcp handshake time can be used as ping
            lastConnectEnd = SystemClock.elapsedRealtime()
            // Overwrites the shared ping on every TLS connection: a connectStart at 10000 ms and
            // this call at 10045 ms give 45 ms.
            lastPingTime = (lastConnectEnd - lastConnectStart)

            BralatroTools.log(
                "UploadThread HttpEventListenerFactory",
                "UploadThread pingTime: ${lastPingTime}"
            )
        }
    }

    /**
     * Returns the shared file-level value rather than anything per thread; it is 0 until a
     * handshake is timed.
     */
    fun getPingTime(): Long {
        return lastPingTime
    }
}
