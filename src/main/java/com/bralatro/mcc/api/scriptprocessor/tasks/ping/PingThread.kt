/*
 * Takes one ping measurement on its own thread and reports it back to the owning PingTestTask. On
 * Android O and later it times InetAddress.isReachable with a 5000 ms limit; on older versions it
 * makes an OkHttp request and uses the connection setup time that HttpEventListenerFactory stores
 * in the file-level httpPingTime. Each report path checks the cancelled flag and calls cancel()
 * first, so a thread never reports both an error and a completion.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.ping

import android.os.Build
import android.os.SystemClock
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.datacollectorlib.BralatroTools
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class PingThread(private val mTestTask: PingTestTask) : Thread() {
    /**
     * Only pingHttp sets this, so it stays uninitialized on Android O and later.
     */
    private lateinit var call: Call

    private fun pingHost() {
        val url = (mTestTask.test as PingTest).url

        val urlObj = URL(url)
        val inetAddress = InetAddress.getByName(urlObj.host)

        val t0 = SystemClock.elapsedRealtime()
        // The measured time covers the whole reachability check, up to the 5000 ms timeout; an
        // unreachable host is reported as an error, not as a time.
        val reachable = inetAddress.isReachable(5000)
        if (reachable) {
            pingTime = SystemClock.elapsedRealtime() - t0
        } else if (!cancelled) {
            cancel()
            mTestTask.pingThreadError(this)
        }
    }

    private fun pingHttp() {
        val url = (mTestTask.test as PingTest).url

        val urlObj = URL(url)

        val request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(urlObj)
            .build()

        // A new client per ping means no pooled connection is reused, so each request opens a
        // connection and produces a setup time.
        val client = OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .eventListenerFactory(HttpEventListenerFactory.FACTORY)
            .build()

        call = client.newCall(request)

        val response = call.execute()
        val success = response.isSuccessful
        response.close()
        // A successful response without a captured setup time still counts as a failure.
        if (success && httpPingTime != -1L) {
            pingTime = httpPingTime
        } else if (!cancelled) {
            cancel()
            mTestTask.pingThreadError(this)
        }
    }

    private var cancelled = false
    var pingTime: Long = -1
        private set

    fun cancel() {
        if (cancelled) return
        cancelled = true
        // The request can be aborted only below O, where call exists; on O and later cancelling
        // only keeps the result from being reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                call.cancel()
            } catch (ignore: Exception) {
            }
        }
    }

    override fun run() {
        try {
            pingTime = -1
            // The shared httpPingTime is reset to -1 so that connectEnd recognises the first
            // connection of this request.
            httpPingTime = -1

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pingHost()
            } else {
                pingHttp()
            }
            // The pause spaces out pings, because the next thread starts as soon as this one
            // reports.
            sleep(250)
        } catch (e: Exception) {
            if (!cancelled) {
                BralatroTools.logException(PingThread::class.java.name, e)
                cancel()
                mTestTask.pingThreadError(this)
            }
        }

        if (!cancelled) {
            cancel()
            mTestTask.pingThreadComplete(this)
        }
    }

    // Measures the connection setup time of the HTTP request as the ping time
    class HttpEventListenerFactory : EventListener() {
        companion object {
            val FACTORY: Factory = object : Factory {
                override fun create(call: Call): EventListener {
                    return HttpEventListenerFactory()
                }
            }
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            super.connectStart(call, inetSocketAddress, proxy)
            connectStartTime = SystemClock.elapsedRealtime()
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            // Only the first connectEnd of a request sets the time; for HTTPS, secureConnectStart
            // has already set it, so only the TCP handshake is measured.
            if (httpPingTime == -1L) {
                connectEndTime = SystemClock.elapsedRealtime()
                httpPingTime = connectEndTime - connectStartTime
                BralatroTools.log(
                    "UploadThread HttpEventListenerFactory",
                    httpPingTime.toString() + "UploadThread pingTime: "
                )
            }
        }

        /**
         * Overwrites the time unconditionally, measuring from connectStart until the TLS handshake
         * begins.
         */
        override fun secureConnectStart(call: Call) {
            super.secureConnectStart(call)
            connectEndTime = SystemClock.elapsedRealtime()
            httpPingTime = connectEndTime - connectStartTime
            BralatroTools.log(
                "UploadThread HttpEventListenerFactory",
                httpPingTime.toString() + "UploadThread pingTime: "
            )
        }
    }
}

/**
 * File-level values shared by every PingThread and listener instance, not kept per request.
 */
private var connectStartTime: Long = 0
var connectEndTime: Long = 0
var httpPingTime: Long = 0
    private set
