package app.util

import android.content.Context
import android.preference.PreferenceManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class DeviceHelper(val kind: Int) {

    /*
       ntp
    */
    fun syncNtpOffset(context: Context?) {
        // 如果context为null，直接返回
        if (context == null) return
        try {
            val prefs =
            PreferenceManager.getDefaultSharedPreferences(context)
            if (prefs.contains("utc_realtime_offset_ntp")) {
                ntpOffset = prefs.getLong("utc_realtime_offset_ntp", NO_OFFSET)
                lastNtpUpdateTime = prefs.getLong("ntp_last_offset_update", 0L)
            }
        } catch (e: java.lang.Exception) { } // context 已经非空，不需要 ?. 检查

        // 604800000 ms is seven days, so a sync starts at most once a week, counted from the last
        // attempt.
        if (System.currentTimeMillis() - lastNtpUpdateTime <= 604800000L) return
        (Thread(NtpSyncTask(15,this,context,false))).start()
        // The time is recorded when the thread starts, not when it finishes, so a sync that fails
        // still waits seven days before the next try.
        lastNtpUpdateTime = System.currentTimeMillis()
        saveLongPreference(context, "ntp_last_offset_update", lastNtpUpdateTime)
        return
    }

    companion object {
        // 静态变量
        @JvmField var instance: DeviceHelper? = null
        @JvmField var ntpOffset = NO_OFFSET
        @JvmField var lastNtpUpdateTime = 0L
        @JvmField val fixedOffset = NO_OFFSET
        /**
         * Sentinel meaning no offset is known. It equals Int.MAX_VALUE as a Long.
         */
        private const val NO_OFFSET = 2147483647L

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @JvmStatic @Synchronized fun getInstance(): DeviceHelper {
            if (instance == null) {
                instance = DeviceHelper(0)
            }
            return instance!!
        }

        /*
           ntp
        */
        // 获取校正后的当前时间戳（毫秒）
        @JvmStatic
        fun getCorrectedTimeMillis(): Long {
            var offset = fixedOffset
            // fixedOffset is a val set to NO_OFFSET, so this always falls back to ntpOffset. Any
            // offset of an hour (3600000 ms) or more is ignored and the raw clock is returned.
            if (offset == NO_OFFSET || Math.abs(offset) >= 3600000L) {
                offset = ntpOffset
                if (offset == NO_OFFSET || Math.abs(offset) >= 3600000L) {
                    return System.currentTimeMillis()
                }
            }
            return System.currentTimeMillis() + offset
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

        @Throws(IOException::class)
        fun readStream(stream: InputStream): String {
            val result = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            while ((stream.read(buffer).also { length = it }) != -1) {
                result.write(buffer, 0, length)
            }
            // Decoding happens once at the end, so a multi-byte character split across two
            // 1024-byte reads stays intact.
            return result.toString("UTF-8")
        }

    }
}
