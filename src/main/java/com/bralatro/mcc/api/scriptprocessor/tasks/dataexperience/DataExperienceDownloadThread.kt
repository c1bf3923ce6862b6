/*
 * Runs one download measurement on its own thread and hands a DataExperienceTestResult to
 * dataExperienceTestTask.downloadThreadCompleted. It first takes a network snapshot, then times
 * DNS resolution when DNS servers are known, then streams the URL with OkHttp and records elapsed
 * times at fixed byte thresholds. The listener stores connect timestamps in file-level variables,
 * which the download step reads to get the setup time. A one-thread scheduler calls cancel after
 * watchdogDelay ms. If cancel fires before the run finishes, run returns without reporting any
 * result.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.content.Context
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.scriptprocessor.tasks.dns.DnsTimeProvider
import com.bralatro.datacollectorlib.BralatroTools
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

// Connection timestamps recorded by the event listener, shared with the download thread.
private var connectStartTime = -1L
private var connectEndTime = -1L

/**
 * watchdogDelay is in milliseconds and sizeLimit in bytes; a sizeLimit that is not one of the
 * threshold sizes is replaced in run.
 */
class DataExperienceDownloadThread(private val url : String, private val watchdogDelay : Long, private val sizeLimit : Long, private val dataExperienceTestTask: DataExperienceTestTask, private val mContext : Context) : Thread() {

    companion object {
        const val DEFAULT_CODE : Int = 0
    }

    private val logTag = "DataExperienceDownloadThread"
    private var cancelled = false
    private var setupTime = -1L
    private var startTime = -1L
    /**
     * Each threshold field holds the milliseconds from startTime to the read that first reached
     * that size, or -1 if it was never reached; successful results carry these values unchanged.
     */
    private var download50KbTime = -1L
    private var download100KbTime = -1L
    private var download250KbTime = -1L
    private var download500KbTime = -1L
    private var download1MbTime = -1L
    private var download2MbTime = -1L
    private var download4MbTime = -1L
    private var download8MbTime = -1L
    private var download16MbTime = -1L
    private var downloadDnsTime = -1L
    /**
     * Used only for the watchdog task and shut down by cancel, so an instance can schedule it only
     * once.
     */
    private val scheduler = Executors.newScheduledThreadPool(1);

    private lateinit var call : Call

    /**
     * FACTORY gives every call a new listener, but all listeners write the same file-level
     * timestamps, so every instance in the process shares them.
     */
    class HttpEventListenerFactory : EventListener() {

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectStartTime = SystemClock.elapsedRealtime()
            BralatroTools.log("DataExperienceDownloadThread", "connectStartTime : " + connectStartTime.toString())
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            connectEndTime = SystemClock.elapsedRealtime()
            BralatroTools.log("DataExperienceDownloadThread", "connectEndTime: " + connectEndTime.toString())

        }

        companion object {
            val FACTORY: Factory = object : Factory {
                override fun create(call: Call): EventListener {
                    return HttpEventListenerFactory()
                }
            }
        }
    }


    /**
     * The else-if chain sets at most one threshold per read, always the lowest one still unset and
     * reached. With 1 KiB reads, the total goes from 51199 to 52223 bytes, which passes 51200 and
     * sets the 50 KB time. The next read at 53247 bytes sets nothing, because 100 KB is not
     * reached yet.
     */
    private fun onBytesRead(bytesRead : Long) {
        if (bytesRead >= 50 * 1024 && download50KbTime == -1L) {
            download50KbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 100 * 1024 && download100KbTime == -1L) {
            download100KbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 250 * 1024 && download250KbTime == -1L) {
            download250KbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 500 * 1024 && download500KbTime == -1L) {
            download500KbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 1024 * 1024 && download1MbTime == -1L) {
            download1MbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 2 * 1024 * 1024 && download2MbTime == -1L) {
            download2MbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 4 * 1024 * 1024 && download4MbTime == -1L) {
            download4MbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 8 * 1024 * 1024 && download8MbTime == -1L) {
            download8MbTime = SystemClock.elapsedRealtime() - startTime
        } else if (bytesRead >= 16 * 1024 * 1024 && download16MbTime == -1L) {
            download16MbTime = SystemClock.elapsedRealtime() - startTime
        }
    }

    override fun run() {
        super.run()

        val locationTracker = NetworkStateRepository.getInstance(mContext)!!
        // Callbacks must be started on the main looper. The wait below gives them up to 200 ms to
        // deliver a network or cell update; if the timeout expires, its exception is swallowed and
        // network info is collected anyway.
        Handler(Looper.getMainLooper()).post {
            locationTracker.startNetworkDataSourceCallbacks()
            locationTracker.startCellInfoRefresh()
        }

        try {
            locationTracker.cellInfoSource!!.cellDataObservable
                .timeout(200L, TimeUnit.MILLISECONDS)
                .blockingFirst()
        } catch (e : java.lang.Exception) {
            // Ignore exceptions as we have a timeout
        }
        // The snapshot is taken even if no cell update arrived within the wait.
        val networkInfo = locationTracker.getNetworkSnapshot(DEFAULT_CODE)!!
        // Posted like the start, so the stops run after it even when the main thread was busy.
        Handler(Looper.getMainLooper()).post {
            locationTracker.stopNetworkDataSourceCallbacks()
            locationTracker.stopCellInfoRefresh()
        }

        // Not connected reports error code 6.
        if (!networkInfo.networkConnected) {
            val downloadTaskResults = DataExperienceTestResult()
            downloadTaskResults.setDownloadErrorCode(6)
            dataExperienceTestTask.downloadThreadCompleted(downloadTaskResults)
            return
        }

        val url = URL(url)
        var downloadFailed = false
        // Every catch branch overwrites this value, and it is read only when downloadFailed is
        // true.
        var downloadErrorCode : Int = 2

        //dns servers resolution
        try {
            // DNS is timed only when at least one server is known; otherwise downloadDnsTime stays
            // -1.
            if (networkInfo.primaryDns != null || networkInfo.secondaryDns != null) {
                val dnsTimeProvider = DnsTimeProvider(mContext)
                val providerDnsTimeAndCode =
                    dnsTimeProvider.getDnsTime(url.host, networkInfo.primaryDns, networkInfo.secondaryDns)
                // A positive code from the provider ends the run with that code as the download
                // error, before any HTTP request is made.
                if (providerDnsTimeAndCode.errorCode > 0) {
                    val downloadTaskResults = DataExperienceTestResult()
                    downloadTaskResults.setDownloadErrorCode(providerDnsTimeAndCode.errorCode)
                    dataExperienceTestTask.downloadThreadCompleted(downloadTaskResults)
                    return
                }

                downloadDnsTime = providerDnsTimeAndCode.time
            }
        } catch (e : Exception) {
        }

        BralatroTools.log(logTag, "DataExperienceDownloadThread started")
        var finalSizeLimit = sizeLimit

        // Only the nine threshold sizes are accepted; anything else, such as 3 MiB, falls back to
        // 2 MiB.
        if (finalSizeLimit != 50L * 1024 &&
            finalSizeLimit != 100L * 1024 &&
            finalSizeLimit != 250L * 1024 &&
            finalSizeLimit != 500L * 1024 &&
            finalSizeLimit != 1024L * 1024 &&
            finalSizeLimit != 2L * 1024 * 1024 &&
            finalSizeLimit != 4L * 1024 * 1024 &&
            finalSizeLimit != 8L * 1024 * 1024 &&
            finalSizeLimit != 16L * 1024 * 1024) {
            finalSizeLimit = 2L * 1024 * 1024
        }

        try {
            // Reads of at most 1024 bytes mean each threshold is noted within 1 KiB of being
            // crossed.
            val buffer = ByteArray(1024)
            val request: Request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url)
                .build()
            // These 5 s timeouts cover connecting and each read. A read that stalls surfaces as a
            // SocketTimeoutException.
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .eventListenerFactory(HttpEventListenerFactory.FACTORY)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build()
            call = okHttpClient.newCall(request)
            call.execute().use { response ->
                if (connectStartTime != -1L && connectEndTime != 1L) {
                    setupTime = connectEndTime - connectStartTime
                }
                val inputStream = response.body?.byteStream()
                if (inputStream != null) {
                    // The watchdog is armed only once response headers have arrived, so connecting
                    // is limited by the client timeouts alone. startTime is set right after, so
                    // all threshold times exclude connection setup.
                    scheduler.schedule(Runnable { cancel() }, watchdogDelay, TimeUnit.MILLISECONDS)
                    startTime = SystemClock.elapsedRealtime()
                    var bytesRead: Long = 0
                    // The loop keeps going while the total is at or below the limit, so it reads
                    // past the limit by one chunk. With a 2 MiB limit, reaching exactly 2097152
                    // bytes records the 2 MB time and triggers one more read.
                    while (!cancelled && bytesRead <= finalSizeLimit) {
                        val count = inputStream.read(buffer)
                        if (count == -1) break
                        bytesRead += count
                        onBytesRead(bytesRead)
                    }
                }
                // The body of a non-success response is still read first; the thrown
                // FileNotFoundException then makes the catch below report code 1.
                if (!response.isSuccessful) throw FileNotFoundException()
            }
        } catch (e : Exception) {
            // SocketTimeoutException and FileNotFoundException are subclasses of IOException, so
            // their branches must come before the IOException branch or they would all report code
            // 2.
            when (e) {
                is SocketTimeoutException -> {
                    downloadErrorCode = if (e.message != null && e.message!!.contains("timeout")) 2 else 4
                    BralatroTools.logError(logTag, "$downloadErrorCode - $e")
                }
                is FileNotFoundException -> {
                    BralatroTools.logError(logTag, "1 - $e")
                    downloadErrorCode = 1
                }
                is IOException -> {
                    // This error handler also catches SocketExceptions.
                    BralatroTools.log(logTag, "$2 - $e")
                    downloadErrorCode = 2
                }
                else -> {
                    BralatroTools.log(logTag, "3 - $e")
                    downloadErrorCode = 3

                }
            }
            downloadFailed = true
        }
        // A watchdog cancel either stops the loop or makes the read fail. Either way the run ends
        // here with no result sent.
        if (cancelled) {
            return
        }
        // Finishing normally or with an error also goes through cancel. This cancels the call,
        // shuts the scheduler down, and sets the flag so a late watchdog call returns at once.
        cancel()

        // Send results back to the test task.
        var downloadTaskResults: DataExperienceTestResult
        if (!downloadFailed) {
            downloadTaskResults = DataExperienceTestResult()
            downloadTaskResults.downloadSetupTime = setupTime

            downloadTaskResults.download50KbTime = download50KbTime

            downloadTaskResults.download100KbTime = download100KbTime
            downloadTaskResults.download250KbTime = download250KbTime
            downloadTaskResults.download500KbTime = download500KbTime
            downloadTaskResults.download1MbTime = download1MbTime
            downloadTaskResults.download2MbTime = download2MbTime
            downloadTaskResults.download4MbTime = download4MbTime
            downloadTaskResults.download8MbTime = download8MbTime
            downloadTaskResults.download16MbTime = download16MbTime
            downloadTaskResults.downloadDnsTime = downloadDnsTime
        } else {
            downloadTaskResults = DataExperienceTestResult()
            downloadTaskResults.setDownloadErrorCode(downloadErrorCode)
        }
        dataExperienceTestTask.downloadThreadCompleted(downloadTaskResults)
    }

    /**
     * Can be called from the watchdog thread, from run, or from outside; the flag makes every call
     * after the first do nothing.
     */
    fun cancel() {
        if (cancelled) {
            return
        }
        cancelled = true

        try {
            call.cancel()
        } catch (ignored : Exception) {
            // The call may not have been created yet.
        }

        /*
         * Shut down the scheduler, forcing it if it does not terminate in time or is interrupted.
         */
        scheduler.shutdown()
        try {
            // A still-pending watchdog task keeps a plain shutdown from terminating, so after 500
            // ms shutdownNow drops it.
            if (!scheduler.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                scheduler.shutdownNow()
            }
        } catch (e: InterruptedException) {
            scheduler.shutdownNow()
        }
    }

}
