/*
 * Measures upload speed. It reads a network snapshot and may time the DNS lookup of the URL's
 * host, then POSTs random bytes through OkHttp and records the elapsed time at 50 KB, 250 KB, 500
 * KB, 1 MB, 2 MB and 4 MB. The request body's write loop calls recordTransfer, which stores each
 * milestone and widens the socket buffer through applyBufferLimit. A scheduler fires
 * durationExpired after maxTestTimeMs. That method and the end of run() both check cancelled under
 * this object's lock, so whichever sets it first reports to testTask.uploadThreadCompleted and the
 * other returns.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import com.bralatro.datacollectorlib.NetworkStateRepository
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.datacollectorlib.BralatroTools
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

class DataExperienceUploadThread(
    private val url: String,
    private val maxTestTimeMs: Long,
    private val uploadSize: Long,
    private val testTask: DataExperienceTestTask,
    private val context: Context
) : Thread() {

    private lateinit var call: Call
    private var cancelled = false
    private val logTag = "DataExperienceUploadThread"
    /**
     * Its single thread runs only the durationExpired timer, and cancel() shuts it down.
     */
    private val scheduler = Executors.newScheduledThreadPool(1)
    private val restrictedSocketFactory =
        RestrictedSocketFactory(51200)
    /**
     * Read once at construction. applyBufferLimit never sets the socket buffer above this value,
     * and a nonzero value below 51200 shrinks each write chunk to 1024 bytes.
     */
    private val savedBufferSize = restrictedSocketFactory.currentBufferSize
    /**
     * -1 means not set: startTime is set when the body starts writing, and recordTransfer fills
     * each milestone time once, as milliseconds after startTime.
     */
    private var startTime: Long = -1
    private var time50K: Long = -1
    private var time250K: Long = -1
    private var time500K: Long = -1
    private var time1M: Long = -1
    private var time2M: Long = -1
    private var time4M: Long = -1
    private var uploadDnsTime: Long = -1

    override fun run() {
        super.run()

        val testResult: DataExperienceTestResult
        val tracker = NetworkStateRepository.getInstance(context)!!
        // The callbacks are started on the main thread, so the snapshot read below may predate the
        // refresh if it has not finished within 200 ms.
        Handler(Looper.getMainLooper()).post {
            tracker.startNetworkDataSourceCallbacks()
            tracker.startNetworkRefresh()
        }
        try {
            // Give the network lookup up to 200 ms before reading the stored value
            tracker.networkDataSource!!.networkDataObservable.timeout(200, TimeUnit.MILLISECONDS).blockingFirst()
        } catch (_: Exception) {
        }
        val networkInfo = tracker.getNetworkSnapshot(0)!!
        // Posted like the start, so the stops run after it even when the main thread was busy.
        Handler(Looper.getMainLooper()).post {
            tracker.stopNetworkDataSourceCallbacks()
            tracker.stopNetworkRefresh()
        }

        // Network not available: report error code 6 without uploading.
        if (!networkInfo.networkConnected) {
            testResult = DataExperienceTestResult()
            testResult.uploadErrorCode = 6
        } else {
            try {
                // DNS is timed only when the snapshot lists at least one DNS server. Any exception
                // here is ignored, and uploadDnsTime then stays -1.
                if (networkInfo.primaryDns != null || networkInfo.secondaryDns != null) {
                    val dnsTimeProvider = DnsTimeProvider(context)
                    val host = URL(url).host
                    val throughputDnsHolder =
                        dnsTimeProvider.getDnsTime(host, networkInfo.primaryDns, networkInfo.secondaryDns)
                    // A positive DNS error code is reported on its own and ends the thread without
                    // uploading.
                    if (throughputDnsHolder.errorCode > 0) {
                        val dnsErrorResult = DataExperienceTestResult()
                        dnsErrorResult.uploadErrorCode = throughputDnsHolder.errorCode
                        testTask.uploadThreadCompleted(dnsErrorResult)
                        return
                    }
                    uploadDnsTime = throughputDnsHolder.time
                }
            } catch (_: Exception) {
            }

            BralatroTools.log(logTag, "DataExperienceUploadThread started")
            var hasError = false
            // An IOException that no narrower catch handles keeps this default of 2.
            var errorCode = 2
            var totalBytesUploaded = 0L

            try {
                // Every loop pass writes the whole buffer, so the total grows in steps of 51200
                // bytes, or 1024 bytes when the factory's saved size is nonzero and below 51200
                // (50 passes of 1024 reach 51200).
                val buffer = run {
                    var arr = ByteArray(51200)
                    if (savedBufferSize != 0 && savedBufferSize < 51200L) {
                        arr = ByteArray(1024)
                    }
                    arr
                }

                // Only the six milestone sizes are honoured; any other uploadSize, for example 100
                // KB, caps the upload at 512000 bytes.
                val maxUploadBytes =
                    if (uploadSize == 50 * 1024L || uploadSize == 250 * 1024L || uploadSize == 500 * 1024L ||
                        uploadSize == 1024 * 1024L || uploadSize == 2048 * 1024L || uploadSize == 4096 * 1024L) {
                        uploadSize
                    } else {
                        (500 * 1024).toLong()
                    }

                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = null
                    override fun writeTo(sink: BufferedSink) {
                        BralatroTools.log(logTag, "DataExperience Upload Thread connection obtained")
                        // The buffer starts capped at 51200, and recordTransfer raises the cap as
                        // each milestone is reached.
                        applyBufferLimit(51200)

                        val rng = Random()
                        // The random content is filled once per writeTo call and resent on every
                        // pass.
                        rng.nextBytes(buffer)

                        // The timer is armed only when the body starts writing, so connection
                        // setup does not count against maxTestTimeMs.
                        scheduler.schedule(Runnable {
                            durationExpired()
                        }, maxTestTimeMs, TimeUnit.MILLISECONDS)

                        startTime = SystemClock.elapsedRealtime()
                        // The loop ends on cancel or once the cap is reached; with a 51200-byte
                        // buffer and a 512000-byte cap, that takes 10 passes.
                        while (!cancelled) {
                            if (totalBytesUploaded < maxUploadBytes) {
                                sink.write(buffer)
                                sink.flush()
                                totalBytesUploaded += buffer.size
                                recordTransfer(totalBytesUploaded)
                            } else {
                                break
                            }
                        }
                    }
                }

                val request = Request.Builder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(url)
                    .post(requestBody)
                    .build()

                val httpClient = OkHttpClient.Builder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .writeTimeout(5000, TimeUnit.MILLISECONDS)
                    .socketFactory(restrictedSocketFactory)
                    .build()

                call = httpClient.newCall(request)
                // A non-2xx response is turned into FileNotFoundException, which the catch below
                // maps to error code 1.
                call.execute().use { response ->
                    if (!response.isSuccessful) throw FileNotFoundException()
                }
                BralatroTools.log(
                    logTag,
                    "Finished the DataExperience Upload Thread in " + (SystemClock.elapsedRealtime() - startTime).toString() + " ms and uploaded " + totalBytesUploaded + " bytes"
                )
            } catch (timeoutException: SocketTimeoutException) {
                // Every catch checks cancelled, because cancel() aborts the call and the exception
                // that follows is expected and not an error.
                if (!cancelled) {
                    // A timeout whose message contains "timeout" gives code 2; any other
                    // SocketTimeoutException gives code 4.
                    errorCode = if (timeoutException.message?.contains("timeout") == true) {
                        2
                    } else {
                        4
                    }
                    BralatroTools.logError(logTag, timeoutException.toString())
                    hasError = true
                }
            } catch (fileNotFoundException: FileNotFoundException) {
                if (!cancelled) {
                    BralatroTools.logError(logTag, fileNotFoundException.toString())
                    errorCode = 1
                    hasError = true
                }
            } catch (ioException: IOException) {
                if (!cancelled) {
                    BralatroTools.logError(logTag, ioException.toString())
                    hasError = true
                }
            } catch (exception: Exception) {
                if (!cancelled) {
                    BralatroTools.logError(logTag, exception.toString())
                    // Any exception that is not an IOException gives code 3.
                    errorCode = 3
                    hasError = true
                }
            }

            // durationExpired() has already sent the result; returning avoids a second report.
            // The check and cancel hold the lock durationExpired() takes, so only one reports.
            synchronized(this) {
                if (cancelled) return
                // This also shuts down the scheduler, so the timer can no longer report.
                cancel()
            }
            val result = DataExperienceTestResult()
            // On error only uploadErrorCode is filled; otherwise milestones that were not reached
            // carry -1.
            if (hasError) {
                result.uploadErrorCode = errorCode
            } else {
                result.upload50KbTime = time50K
                result.upload250KbTime = time250K
                result.upload500KbTime = time500K
                result.upload1MbTime = time1M
                result.upload2MbTime = time2M
                result.upload4MbTime = time4M
                result.uploadDnsTime = uploadDnsTime
            }
            testResult = result
        }

        // Reached on the no-network path and the normal path; the DNS-error and cancelled paths
        // have already returned.
        testTask.uploadThreadCompleted(testResult)
    }

    /**
     * Runs on the scheduler thread and shares this object's lock with the check in run(). It
     * reports the milestones reached so far, with -1 for the rest. Its cancel() aborts the call,
     * so the write loop fails, and run() then finds cancelled set and returns without reporting.
     */
    @Synchronized
    private fun durationExpired() {
        if (!cancelled) {
            cancel()
            BralatroTools.log(logTag, "Upload Thread duration expired")
            val result = DataExperienceTestResult()
            result.upload50KbTime = time50K
            result.upload250KbTime = time250K
            result.upload500KbTime = time500K
            result.upload1MbTime = time1M
            result.upload2MbTime = time2M
            result.upload4MbTime = time4M
            result.uploadDnsTime = uploadDnsTime
            testTask.uploadThreadCompleted(result)
        }
    }

    /**
     * Only the first matching branch runs, so each call records at most one milestone. With
     * 51200-byte passes, 250 KB is hit on pass 5 and 1 MB on pass 21 (1075200 bytes).
     */
    private fun recordTransfer(totalBytesUploaded: Long) {
        when {
            totalBytesUploaded >= 51200L && time50K == -1L -> {
                time50K = SystemClock.elapsedRealtime() - startTime
                applyBufferLimit(204800)
            }
            totalBytesUploaded >= 256000L && time250K == -1L -> {
                time250K = SystemClock.elapsedRealtime() - startTime
                applyBufferLimit(256000)
            }
            totalBytesUploaded >= 512000L && time500K == -1L -> {
                time500K = SystemClock.elapsedRealtime() - startTime
                applyBufferLimit(512000)
            }
            totalBytesUploaded >= 1048576L && time1M == -1L -> {
                time1M = SystemClock.elapsedRealtime() - startTime
                applyBufferLimit(1048576)
            }
            totalBytesUploaded >= 2097152L && time2M == -1L -> {
                time2M = SystemClock.elapsedRealtime() - startTime
                applyBufferLimit(2097152)
            }
            totalBytesUploaded >= 4194304L && time4M == -1L -> {
                // No buffer change follows the last milestone.
                time4M = SystemClock.elapsedRealtime() - startTime
            }
        }
    }

    /**
     * Sets the factory buffer to the smaller of bytes and savedBufferSize: with a saved size of
     * 131072, a request for 204800 sets 131072.
     */
    private fun applyBufferLimit(bytes: Int) {
        if (savedBufferSize > bytes) {
            restrictedSocketFactory.updateBufferSize(bytes)
        } else {
            restrictedSocketFactory.updateBufferSize(savedBufferSize)
        }
    }

    /**
     * The cancelled flag makes repeat calls return at once.
     */
    fun cancel() {
        if (cancelled) return
        cancelled = true
        try {
            // The catch also covers a call that has not yet been assigned.
            call.cancel()
        } catch (_: Exception) {}
        // Waits up to 500 ms for the scheduler to stop, and forces shutdownNow on a timeout or an
        // interrupt.
        scheduler.shutdown()
        try {
            if (!scheduler.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                scheduler.shutdownNow()
            }
        } catch (ex: InterruptedException) {
            scheduler.shutdownNow()
        }
    }
}
