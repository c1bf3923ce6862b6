package app.util

import android.content.Context
import org.apache.commons.net.ntp.NTPUDPClient
import java.net.InetAddress

/**
 * Started by DeviceHelper.syncNtpOffset on its own thread: asks the NTP server for the time and
 * keeps the difference to the device clock as DeviceHelper.ntpOffset, saved under
 * "utc_realtime_offset_ntp" for later starts. A failed query leaves the previous offset.
 */
class NtpSyncTask(val kind: Int, val helper: DeviceHelper, val context: Context, val force: Boolean) : Runnable {
    override fun run() {
        val client = NTPUDPClient()
        client.setDefaultTimeout(10000)
        try {
            val info = client.getTime(InetAddress.getByName("time.google.com"))
            val offset = info.message.transmitTimeStamp.time - System.currentTimeMillis()
            DeviceHelper.ntpOffset = offset
            DeviceHelper.saveLongPreference(context, "utc_realtime_offset_ntp", offset)
        } catch (e: Exception) {
        } finally {
            client.close()
        }
    }
}
