/*
 * Gathers several unrelated helpers behind one class that implements many listener and factory
 * interfaces, with the companion object holding shared static state and utilities. HTTP requests
 * flow from performHttpRequest through applyRequestMethod and writeRequestBody, and toHeaderList
 * flattens the response headers; fetchText with readStream gives a simpler HTTPS GET that returns
 * the body as text. The NTP statics ntpOffset and lastNtpUpdateTime are shared: syncNtpOffset
 * loads them from default shared preferences and starts an NtpSyncTask at most once per interval,
 * and getCorrectedTimeMillis reads them. Codec opening runs createCodec, then configure and start,
 * and handleDeleteSurroundingText performs span-aware deletion in an Editable.
 */
package app.util

import tasks.NtpSyncTask
import codec.CodecConfiguration
import codec.KeepNumberBinding
import codec.NormalBundleViewHolder
import selection.ContextAvailableListener
import click.ClickListener
import android.content.Context
import android.media.MediaCodec
import android.os.PowerManager
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.X_2
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.graphics.I_2
import androidx.compose.ui.unit.LayoutDirection
import app.config.MediaCodecWrapper
import com.adevinta.leku.geocoder.api.NetworkException
import com.android.volley.toolbox.d_2
import com.android.volley.toolbox.a_2
import com.google.gson.internal.i_2
import spans.RemotePinRepository
import versions.StatusListener
import versions.VersionSource
import state.CompositionObserver
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.TreeSet
import javax.net.ssl.HttpsURLConnection
import actions.ButtonClickListener
import media.Assertions
import data.DataFragment
import data.RequestFactory
import network.HttpHeader
import network.SettingsComponentEntryPoint
import factory.RequestFactoryImpl
import quirks.DeviceQuirk
import units.ScreenDensity

/**
 * The kind value only changes what toString returns; the secondary constructors fix it to 9 or 1,
 * and getInstance uses 0.
 */
class DeviceHelper(val kind: Int) : NormalBundleViewHolder, ClickListener,
    I_2, i_2, StatusListener,
    CompositionObserver, ButtonClickListener, DataFragment {
    override fun onFlagChanged(v: Boolean) {}

    override fun onCompositionChanged(state: X_2) {}

    /**
     * Runs two checks in order. A nonzero primary result sets code to -1 and skips the secondary
     * check entirely. Otherwise the secondary check runs with true, and a nonzero result sets code
     * to 1. When both checks return 0, code keeps whatever value ContextAvailableListener starts
     * with.
     */
    override fun queryStatus(
        context: Context,
        moduleId: String,
        source: VersionSource
    ): ContextAvailableListener {
        val queryResult = ContextAvailableListener()
        queryResult.primary = source.checkPrimary(context, moduleId)
        if (queryResult.primary != 0) {
            queryResult.code = -1
        } else {
            queryResult.secondary = source.checkSecondary(context, moduleId, true)
            if (queryResult.secondary != 0) {
                queryResult.code = 1
            }
        }
        return queryResult
    }

    /**
     * Ignores layoutDirection and density and wraps the result of h.a, called with
     * OffsetValues.origin and size, in C_2.
     */
    override fun d(
        size: Long,
        layoutDirection: LayoutDirection,
        density: ScreenDensity
    ): y_2 {
        return C_2(
            com.google.android.gms.internal.mlkit_vision_common.h.a(
                geometry.OffsetValues.origin,
                size
            )
        )
    }

    override fun passthrough(latency: Long): Long {
        return latency
    }

    override fun createFactory(): RequestFactory {
        return RequestFactoryImpl()
    }

    /**
     * Each step is traced in its own section, and configure gets flags 0. If configure or start
     * throws an IOException or RuntimeException, the codec that was already created is released
     * before the exception is rethrown, so a half-set-up codec is not left open. On success the
     * codec is handed to the returned MediaCodecWrapper.
     */
    override fun openCodec(config: CodecConfiguration): KeepNumberBinding {
        var codec: MediaCodec? = null
        try {
            // If createCodec itself throws, codec is still null and the catch blocks skip release.
            codec = createCodec(config)
            Assertions.beginSection("configureCodec")
            codec.configure(config.format, config.surface, config.crypto, 0)
            Assertions.endSection()
            Assertions.beginSection("startCodec")
            codec.start()
            Assertions.endSection()
            return MediaCodecWrapper(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Headers from the request override additionalHeaders with the same name because they are put
     * second. Redirects follow the global HttpURLConnection default, and the single timeoutMs
     * value is used for both connect and read.
     */
    fun performHttpRequest(request: SettingsComponentEntryPoint, additionalHeaders: Map<String, String>): a_2 {
        val url = request.url
        val headersToSend = HashMap<String, String>()
        headersToSend.putAll(additionalHeaders)
        headersToSend.putAll(request.headers)
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        // 有响应体时连接交给响应流，不在这里断开
        var keepConnection = false
        connection.useCaches = false
        connection.doInput = true
        val shouldCheckServerCert = "https".equals(parsedUrl.protocol)
        try {
            for (headerName in headersToSend.keys) {
                connection.setRequestProperty(headerName, headersToSend[headerName])
            }
            // The method and body are set after the request properties, because writing a body
            // opens the output stream, after which headers can no longer be changed.
            applyRequestMethod(connection, request)
            // Reading responseCode sends the request and waits for the status line; -1 means the
            // response could not be parsed as HTTP.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body stream is returned only when the method is not 4 (HEAD in applyRequestMethod)
            // and the status is outside 100..199 and is neither 204 nor 304. For example, 200
            // returns contentLength with a stream, while 150 or 204 return length -1 and null.
            // Setting keepConnection stops the finally block from disconnecting the connection
            // that was passed to d_2.
            if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                keepConnection = true
                return a_2(responseCode, toHeaderList(connection.headerFields), connection.contentLength, d_2(connection))
            }
            return a_2(responseCode, toHeaderList(connection.headerFields), -1, null)
        } finally {
            if (!keepConnection) {
                connection.disconnect()
            }
        }
    }

    /*
       ntp
    */
    fun syncNtpOffset(context: Context?) {
        // 如果context为null，直接返回
        if (context == null) return
        // Stored values are loaded only if the offset key exists; otherwise the statics keep their
        // in-memory values. Read errors are swallowed.
        try {
            val prefs =
            PreferenceManager.getDefaultSharedPreferences(context)
            if (prefs.contains("utc_realtime_offset_ntp")) {
                ntpOffset = prefs.getLong("utc_realtime_offset_ntp", NO_OFFSET)
                lastNtpUpdateTime = prefs.getLong("ntp_last_offset_update", 0L)
            }
        } catch (e: java.lang.Exception) { } // context 已经非空，不需要 ?. 检查

        // A sync starts only when more than 604800000 ms (seven days) have passed since
        // lastNtpUpdateTime. With lastNtpUpdateTime still 0, the difference is the whole current
        // epoch time, so a sync starts.
        if (System.currentTimeMillis() - lastNtpUpdateTime <= 604800000L) return
        (Thread(NtpSyncTask(15,this,context,false))).start()
        // The timestamp is taken and saved as soon as the thread is started, without waiting for
        // the task to finish.
        lastNtpUpdateTime = System.currentTimeMillis()
        saveLongPreference(context, "ntp_last_offset_update", lastNtpUpdateTime)
        return
    }

    /**
     * Kinds 8 and 19 get fixed names; every other kind falls back to the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            8 -> return "RectangleShape"
            19 -> return "EmptyAction"
            else -> return super.toString()
        }
    }

    /**
     * Returns a new empty TreeSet on each call.
     */
    override fun z(): Any {
        return TreeSet<Any>()
    }

    constructor(context: Context) : this(9) {
        val powerManager = context.applicationContext.getSystemService("power") as PowerManager?
    }

    constructor(quirks: T_2) : this(1) {
        val quirk = quirks.b(DeviceQuirk::class.java) as DeviceQuirk?
    }


    /**
     * These statics are shared by every DeviceHelper instance and by the companion helpers.
     */
    companion object {
        // 静态变量
        @JvmField var instance: DeviceHelper? = null
        /**
         * Offset in milliseconds that getCorrectedTimeMillis adds to the system clock; NO_OFFSET
         * marks it as unknown.
         */
        @JvmField var ntpOffset = NO_OFFSET
        @JvmField var lastNtpUpdateTime = 0L
        /**
         * As a val fixed to NO_OFFSET, this always makes getCorrectedTimeMillis fall through to
         * ntpOffset.
         */
        @JvmField val fixedOffset = NO_OFFSET
        private const val NO_OFFSET = 2147483647L

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized fun getInstance(): DeviceHelper {
            if (instance == null) {
                instance = DeviceHelper(0)
            }
            return instance!!
        }

        /*
           ntp
        */
        // 获取校正后的当前时间戳（毫秒）
        fun getCorrectedTimeMillis(): Long {
            // An offset is used only if it is set and its magnitude is below 3600000 ms. For
            // example, ntpOffset 1500 returns now + 1500, while ntpOffset -3600000 or NO_OFFSET
            // returns the uncorrected clock.
            var offset = fixedOffset
            if (offset == NO_OFFSET || Math.abs(offset) >= 3600000L) {
                offset = ntpOffset
                if (offset == NO_OFFSET || Math.abs(offset) >= 3600000L) {
                    return System.currentTimeMillis()
                }
            }
            return System.currentTimeMillis() + offset
        }

        // 删除光标周围的文本，并把删除范围扩展到覆盖其中的整个span
        fun handleDeleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Only a collapsed cursor is handled. Null arguments, negative lengths, a missing
            // selection or a range selection all return false without editing.
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (inCodePoints) {
                // 按码点向前查找删除起点，遇到不成对的代理字符则为 -1
                start = -1
                // Walking left, each non-surrogate char uses up one count, and a low surrogate
                // must be preceded by a high surrogate to count as one code point. For example,
                // with 'a' followed by a surrogate pair, cursor 3 and beforeLength 1, the walk
                // steps over both halves and start becomes 1.
                var remaining = Math.max(beforeLength, 0)
                var textLength = editable.length
                if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                    var index = selectionStart
                    var pairStarted = false
                    while (true) {
                        if (remaining == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            if (!pairStarted) {
                                start = 0
                            }
                            break
                        }
                        val c = editable[index]
                        if (pairStarted) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remaining--
                            pairStarted = false
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remaining--
                            continue
                        }
                        if (Character.isHighSurrogate(c)) {
                            // A high surrogate met first while moving left has no low half after
                            // it, so start stays -1.
                            break
                        }
                        pairStarted = true
                    }
                }
                // 按码点向后查找删除终点，遇到不成对的代理字符则为 -1
                end = -1
                remaining = Math.max(afterLength, 0)
                textLength = editable.length
                if (selectionEnd >= 0 && textLength >= selectionEnd && remaining >= 0) {
                    var index = selectionEnd
                    var pairStarted = false
                    while (true) {
                        if (remaining == 0) {
                            end = index
                            break
                        }
                        // Reaching the end clamps end to textLength, unless a high surrogate was
                        // still waiting for its low half.
                        if (index >= textLength) {
                            if (!pairStarted) {
                                end = textLength
                            }
                            break
                        }
                        val c = editable[index]
                        if (pairStarted) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remaining--
                            index++
                            pairStarted = false
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remaining--
                            index++
                            continue
                        }
                        // A low surrogate with no high surrogate before it leaves end at -1.
                        if (Character.isLowSurrogate(c)) {
                            break
                        }
                        // After a high surrogate, the next char must be a low surrogate for the
                        // pair to count as one code point.
                        index++
                        pairStarted = true
                    }
                }
                // A malformed surrogate on either side cancels the whole deletion rather than
                // deleting part of the range.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char units the range is only clamped to the text bounds. For example, cursor
                // 5, beforeLength 10 and afterLength 2 in 6 chars give 0..6.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Deletion happens only when at least one RemotePinRepository span overlaps the range.
            // The range is widened to cover each overlapping span whole, so none of them is left
            // partly deleted. With no such span, nothing is deleted and false is returned.
            val spans = editable.getSpans(start, end, RemotePinRepository::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamping keeps the range inside the text even if a span reports a position of
                // -1.
                val deleteStart = Math.max(start, 0)
                val deleteEnd = Math.min(end, editable.length)
                // The batch edit brackets the delete so that the input connection sees a single
                // change.
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        // 保存long类型设置的辅助函数
        fun saveLongPreference(context: Context?, key: String, value: Long?) {
            try {
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = prefs.edit()
                editor.putLong(key, value!!)
                editor.apply()
            } catch (e: Exception) { }
        }

        /**
         * Only HTTP 200 counts as success; any other status becomes a NetworkException. An unknown
         * host returns null instead of throwing, and other IOExceptions are wrapped in
         * NetworkException. Connect and read both time out after 3000 ms, and the finally block
         * closes the stream and disconnects.
         */
        @Throws(IOException::class, NetworkException::class)
        fun fetchText(urlString: String): String? {
            var connection: HttpsURLConnection? = null
            var inputStream: InputStream? = null
            try {
                connection = URL(urlString).openConnection() as HttpsURLConnection
                connection.readTimeout = 3000
                connection.connectTimeout = 3000
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.connect()
                val responseCode = connection.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw NetworkException("HTTP error code: $responseCode")
                }
                inputStream = connection.inputStream
                return if (inputStream != null) readStream(inputStream) else null
            } catch (e: UnknownHostException) {
                return null
            } catch (e: IOException) {
                throw NetworkException(e)
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        throw NetworkException(e)
                    }
                }
                connection?.disconnect()
            }
        }

        @Throws(IOException::class)
        fun readStream(stream: InputStream): String {
            val result = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            while ((stream.read(buffer).also { length = it }) != -1) {
                result.write(buffer, 0, length)
            }
            return result.toString("UTF-8")
        }

        /**
         * Maps the method codes to verbs: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6
         * TRACE, 7 PATCH; any other code throws. Code -1 sends POST only when postBody is
         * non-null; otherwise it sets no method, leaving the connection default, GET. Codes 1, 2
         * and 7 set their verb first and write a body only if one is present. The verbs that take
         * no body reach the final setRequestMethod.
         */
        fun applyRequestMethod(connection: HttpURLConnection,request: SettingsComponentEntryPoint) {
        val method: String?
        when (request.method) {
            -1 -> {
                val postBody = request.postBody
                if (postBody != null) {
                    connection.requestMethod = "POST"
                    writeRequestBody(connection, request, postBody)
                    return
                }
                return
            }
            0 -> method = "GET"
            1 -> {
                connection.requestMethod = "POST"
                val body = request.body
                if (body != null) {
                    writeRequestBody(connection, request, body)
                    return
                }
                return
            }
            2 -> {
                connection.requestMethod = "PUT"
                val body = request.body
                if (body != null) {
                    writeRequestBody(connection, request, body)
                    return
                }
                return
            }
            3 -> method = "DELETE"
            4 -> method = "HEAD"
            5 -> method = "OPTIONS"
            6 -> method = "TRACE"
            7 -> {
                connection.requestMethod = "PATCH"
                val body = request.body
                if (body != null) {
                    writeRequestBody(connection, request, body)
                    return
                }
                return
            }
            else -> throw IllegalStateException("Unknown method type.")
        }
        connection.requestMethod = method
    }

        /**
         * Enabling doOutput and opening the output stream starts the request, so Content-Type must
         * be set first. A Content-Type header the caller already set takes precedence over
         * bodyContentType.
         */
        fun writeRequestBody(connection: HttpURLConnection, request: SettingsComponentEntryPoint, body: ByteArray) {
            connection.doOutput = true
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            // Closing the stream flushes the body to the connection.
            val out = DataOutputStream(connection.outputStream)
            out.write(body)
            out.close()
        }

        /**
         * Flattens multi-valued headers into one entry per value. The null key, which
         * HttpURLConnection uses for the status line, is skipped. The initial capacity counts
         * keys, so the list grows when a header has several values.
         */
        fun toHeaderList(headers: Map<String?, List<String?>>): ArrayList<HttpHeader> {
            val result = ArrayList<HttpHeader>(headers.size)
            for ((key, values) in headers) {
                if (key != null) {
                    for (value in values) {
                        result.add(HttpHeader(key, value))
                    }
                }
            }
            return result
        }

        /**
         * Creates the codec by its exact name from config.info inside a trace section named after
         * the codec. Creation can throw an IOException, which openCodec rethrows.
         */
        fun createCodec(config: CodecConfiguration): MediaCodec {
            val codecName = config.info.name
            Assertions.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Assertions.endSection()
            return codec
        }
    }
}
