/*
 * Turns a finished network test result into a queued snapshot event, choosing the test by kind.
 * Each branch follows the same path: it fetches the current snapshot from DataSnapshotProvider
 * with the ScriptProcessorManager's context. If the snapshot's best location fails
 * isLocationValid, it writes only a log line; otherwise it tags the snapshot with an event type,
 * copies the result's fields into it, adds it to the EventQueue and saves the queue. Each branch
 * then calls checkFinalTestSubmitted, whether or not anything was saved, unless an exception stops
 * it first. Kind 20 reads the manager from payload and the result from target, the reverse of the
 * other kinds.
 */
package app.dispatch2

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestResult
import com.bralatro.mcc.api.types.DataSnapshotProvider
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable that performs one of several small tasks, selected by [kind], on [target]
 * with [payload] as the second operand. ScriptProcessorManager passes the kinds kept here: each
 * saves a finished test's result (18 browser group, 19 data experience, 20 speed test, 21 video
 * download, 22 e-mail) as a queued event.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Dispatches on kind. The when has no else branch, so a kind outside 18 to 22 matches nothing,
     * and run returns without touching the snapshot or the queue and without calling
     * checkFinalTestSubmitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            18 -> {
                // The cast throws ClassCastException if target is not a ScriptProcessorManager.
                // Its context is then used for both the snapshot provider and the event queue, so
                // the event is read from and saved to the same place.
                val jobService = target as ScriptProcessorManager
                val event = DataSnapshotProvider.Companion
                val broadcast = jobService.context

                // getSnapshot may return null. In that case nothing is logged or queued, but
                // checkFinalTestSubmitted at the end of the branch still runs.
                val holder = event.getInstance(broadcast).getSnapshot()

                if (holder != null) {
                    // The result is saved only when the snapshot's best location passes the
                    // manager's check. When the check fails, the only effect is a log line tagged
                    // with the manager's class name.
                    if (!jobService.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving BrowserGroupTestResult, location is missing")
                    } else {
                        // Tags the snapshot with the pair (5, 18) before attaching the results.
                        // The speed test branch also uses 5 as the first value, but with 10 as the
                        // second.
                        holder.setEventType(5, 18)
                        val result = payload as BrowserGroupTestResult
                        // The whole browser group result is stored as one JSON array under a
                        // single key, so no field-by-field filtering happens here, unlike the
                        // other kinds.
                        holder.putObject("json_browser_test_results", result.toJsonArray())
                        val interaction = EventQueue.getInstance(broadcast)

                        // The snapshot is added first and the queue is saved afterwards, so the
                        // saved queue already contains this event. Every branch that queues an
                        // event uses the same add-then-save order.
                        interaction.add(broadcast, holder)
                        interaction.saveQueue(broadcast)
                    }
                }

                // Runs on every normal path through this branch: a null snapshot, a rejected
                // location or a saved event.
                jobService.checkFinalTestSubmitted()
            }
            19 -> {
                // Same manager cast and snapshot lookup as the browser group branch, but the
                // result here is spread over many separate keys.
                val jobService = target as ScriptProcessorManager

                val collection = DataSnapshotProvider.Companion
                val controller = jobService.context

                val current = collection.getInstance(controller).getSnapshot()

                if (current != null) {
                    if (!jobService.isLocationValid(current.getBestLocation())) {
                        val label = ScriptProcessorManager::class.java.name

                        val message = "Not saving DataExperienceTestResult, location is missing"
                        BralatroTools.log(label, message)
                    } else {
                        // Uses the event type (20, 0), which differs from the browser group's (5,
                        // 18).
                        current.setEventType(20, 0)
                        val result = payload as DataExperienceTestResult

                        // Each timing is copied only when it is not -1 and is below Int.MAX_VALUE.
                        // For example, 350 is stored as 350, while -1 or 2147483647 leaves the key
                        // absent from the snapshot.
                        if (result.downloadSetupTime < Int.MAX_VALUE && result.downloadSetupTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_setup_time",
                                result.downloadSetupTime
                            )
                        }

                        // The same filter repeats for every download size from 50 KB up to 16 MB.
                        // The keys differ only in their size part, so adding a size means one more
                        // guarded putLong.
                        if (result.download50KbTime < Int.MAX_VALUE && result.download50KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_50kb_time",
                                result.download50KbTime
                            )
                        }

                        if (result.download100KbTime < Int.MAX_VALUE && result.download100KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_100k_downloadb_time",
                                result.download100KbTime
                            )
                        }

                        if (result.download250KbTime < Int.MAX_VALUE && result.download250KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_250kb_time",
                                result.download250KbTime
                            )
                        }

                        if (result.download500KbTime < Int.MAX_VALUE && result.download500KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_500kb_time",
                                result.download500KbTime
                            )
                        }

                        if (result.download1MbTime < Int.MAX_VALUE && result.download1MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_1mb_time",
                                result.download1MbTime
                            )
                        }

                        if (result.download2MbTime < Int.MAX_VALUE && result.download2MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_2mb_time",
                                result.download2MbTime
                            )
                        }

                        if (result.download4MbTime < Int.MAX_VALUE && result.download4MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_4mb_time",
                                result.download4MbTime
                            )
                        }

                        if (result.download8MbTime < Int.MAX_VALUE && result.download8MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_8mb_time",
                                result.download8MbTime
                            )
                        }

                        if (result.download16MbTime < Int.MAX_VALUE && result.download16MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_16mb_time",
                                result.download16MbTime
                            )
                        }

                        // The DNS time for the download phase uses the same sentinel filter as the
                        // size timings.
                        if (result.downloadDnsTime < Int.MAX_VALUE && result.downloadDnsTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_dns_time",
                                result.downloadDnsTime
                            )
                        }

                        // The error code has no filter. It is always looked up in
                        // TestTask.ERROR_CODES and stored as a string, even when every download
                        // timing above was skipped.
                        current.putString(
                            "json_dataexperience_test_download_error",

                            TestTask.ERROR_CODES[result.downloadErrorCode]

                        )
                        // The !! requires a non-null downloadUrl. A null URL throws
                        // NullPointerException here, so the snapshot is never queued and
                        // checkFinalTestSubmitted is not reached.
                        current.putString("json_dataexperience_test_download_url", result.downloadUrl!!)

                        // Upload timings follow the same -1 and Int.MAX_VALUE rule as the download
                        // ones, over sizes from 50 KB to 4 MB.
                        if (result.upload50KbTime < Int.MAX_VALUE && result.upload50KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_50kb_time",
                                result.upload50KbTime
                            )
                        }

                        if (result.upload250KbTime < Int.MAX_VALUE && result.upload250KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_250kb_time",
                                result.upload250KbTime
                            )
                        }

                        if (result.upload500KbTime < Int.MAX_VALUE && result.upload500KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_500kb_time",
                                result.upload500KbTime
                            )
                        }

                        if (result.upload1MbTime < Int.MAX_VALUE && result.upload1MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_1mb_time",
                                result.upload1MbTime
                            )
                        }

                        if (result.upload2MbTime < Int.MAX_VALUE && result.upload2MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_2mb_time",
                                result.upload2MbTime
                            )
                        }

                        if (result.upload4MbTime < Int.MAX_VALUE && result.upload4MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_4mb_time",
                                result.upload4MbTime
                            )
                        }

                        // The upload DNS time uses the same filter as the download DNS time.
                        if (result.uploadDnsTime < Int.MAX_VALUE && result.uploadDnsTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_dns_time",
                                result.uploadDnsTime
                            )
                        }

                        // As with the download phase, the upload error string is written whatever
                        // the timings held.
                        current.putString(
                            "json_dataexperience_test_upload_error",

                            TestTask.ERROR_CODES[result.uploadErrorCode]

                        )
                        // Same !! rule as the download URL: a null uploadUrl throws before
                        // anything is queued.
                        current.putString("json_dataexperience_test_upload_url", result.uploadUrl!!)

                        // Ping latency and jitter are Long values and share the timing filter.
                        if (result.pingLatency < Int.MAX_VALUE && result.pingLatency != -1L) {
                            current.putLong("json_dataexperience_test_ping_latency", result.pingLatency)
                        }

                        if (result.pingJitter < Int.MAX_VALUE && result.pingJitter != -1L) {
                            current.putLong("json_dataexperience_test_ping_jitter", result.pingJitter)
                        }

                        // Packet loss is an Int and uses a tighter bound: it is stored only when
                        // below 127 and not -1. For example, 3 is written as 3L, while 127 is
                        // dropped. toLong() widens it because the field is written with putLong.
                        if (result.pingPacketLoss < 127 && result.pingPacketLoss != -1) {
                            current.putLong(
                                "json_dataexperience_test_ping_packet_loss",
                                result.pingPacketLoss.toLong()
                            )
                        }

                        // The ping DNS time follows the same filter as the other timings.
                        if (result.pingDnsTime < Int.MAX_VALUE && result.pingDnsTime != -1L) {
                            current.putLong("json_dataexperience_test_ping_dns_time", result.pingDnsTime)
                        }

                        // The ping error string and URL mirror the download and upload ones,
                        // including the !! requirement on pingUrl.
                        current.putString(
                            "json_dataexperience_test_ping_error",

                            TestTask.ERROR_CODES[result.pingErrorCode]

                        )
                        current.putString("json_dataexperience_test_ping_url", result.pingUrl!!)

                        // Reached only after every field has been written. Any exception from a !!
                        // or an ERROR_CODES lookup above leaves the queue unchanged.
                        val lookup = EventQueue.getInstance(controller)

                        lookup.add(controller, current)
                        lookup.saveQueue(controller)
                    }
                }

                // Runs after a save, a rejected location or a null snapshot, but not after an
                // exception above.
                jobService.checkFinalTestSubmitted()
            }
            20 -> {
                // For this kind the roles are swapped: target holds the SpeedTestResult and
                // payload the ScriptProcessorManager. A caller that passes them in the order used
                // by the other kinds gets a ClassCastException here.
                val result = target as SpeedTestResult
                val procName = payload as ScriptProcessorManager

                // Any of the three phase results may be null. Each is handled on its own below, so
                // a missing upload does not stop the download or ping data from being saved.
                val downloadResult = result.downloadTestResult
                val uploadResult = result.uploadTestResult
                val pingResult = result.pingTestResult

                val default = DataSnapshotProvider.Companion

                val holder = default.getInstance(procName.context).getSnapshot()

                if (holder != null) {
                    if (!procName.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving SpeedTestResult, location is missing")
                    } else {
                        // A phase counts as failed when it is null, flagged isError or timed out.
                        // A failed phase still gets its avg, max, size and duration keys, all set
                        // to 0, so those four keys appear in every saved speed test.
                        if (downloadResult == null || downloadResult.isError || downloadResult.hasTimedOut()) {
                            holder.apply {
                                putInt("download_avg", 0)
                                putInt("download_max", 0)
                                putInt("download_size", 0)
                                putInt("download_duration", 0)

                                // A null result has no errorCode to map, so entry 2 of ERROR_CODES
                                // is stored instead. A non-null failed result stores its own
                                // mapped code.
                                putString("download_error_code", if (downloadResult != null) TestTask.ERROR_CODES[downloadResult.errorCode] else TestTask.ERROR_CODES[2])
                            }
                        } else {
                            holder.apply {
                                // Speed and size are converted with toInt() before being stored
                                // with putInt. Duration, further down, is converted the same way.
                                putInt("download_avg", downloadResult.avgSpeed.toInt())
                                putInt("download_max", downloadResult.maxSpeed.toInt())
                                putInt("download_size", downloadResult.size.toInt())

                                // The DNS time is optional: it is written only when it is not -1
                                // and is below Int.MAX_VALUE, so a successful download may still
                                // lack download_dns_time.
                                if (downloadResult.dnsTime < Int.MAX_VALUE && downloadResult.dnsTime != -1L) {
                                    putLong("download_dns_time", downloadResult.dnsTime)
                                }

                                putInt("download_duration", downloadResult.duration.toInt())
                                // Samples are added only when hasSpeedSamples is true. Each entry
                                // of jsonSpeedSamples is passed to the JSONObject constructor, and
                                // the results are wrapped in a single JSONArray.
                                if (downloadResult.hasSpeedSamples()) {
                                    val jsonSpeedSamples = JSONArray(downloadResult.jsonSpeedSamples.map(::JSONObject))
                                    putObject("json_data_download_points", jsonSpeedSamples)
                                }
                                // A successful phase also stores its mapped error code, so
                                // download_error_code is present on both paths.
                                putString(
                                    "download_error_code",
                                    TestTask.ERROR_CODES[downloadResult.errorCode]
                                )

                                // A non-empty technology string is written to both network_type
                                // and mobile_data_subtype. A null or empty one leaves both keys
                                // untouched by this branch.
                                if (downloadResult.technology != null && downloadResult.technology.length > 0) {
                                    putString("network_type", downloadResult.technology)
                                    putString("mobile_data_subtype", downloadResult.technology)
                                }
                            }
                        }

                        // The upload phase mirrors the download one key for key, including the
                        // ERROR_CODES[2] fallback for a null result and the optional DNS time and
                        // samples.
                        if (uploadResult == null || uploadResult.isError || uploadResult.hasTimedOut()) {
                            holder.apply {
                                putInt("upload_avg", 0)
                                putInt("upload_max", 0)
                                putInt("upload_size", 0)
                                putInt("upload_duration", 0)

                                putString(
                                    "upload_error_code",
                                    if (uploadResult != null) TestTask.ERROR_CODES[uploadResult.errorCode] else TestTask.ERROR_CODES[2]
                                )
                            }
                        } else {
                            holder.apply {
                                putInt("upload_avg", uploadResult.avgSpeed.toInt())
                                putInt("upload_max", uploadResult.maxSpeed.toInt())
                                putInt("upload_size", uploadResult.size.toInt())

                                if (uploadResult.dnsTime < Int.MAX_VALUE && uploadResult.dnsTime != -1L) {
                                    putLong("upload_dns_time", uploadResult.dnsTime)
                                }

                                putInt("upload_duration", uploadResult.duration.toInt())
                                if (uploadResult.hasSpeedSamples()) {
                                    val jsonSpeedSamples = JSONArray(uploadResult.jsonSpeedSamples.map(::JSONObject))
                                    putObject("json_data_upload_points", jsonSpeedSamples)
                                }

                                putString(
                                    "upload_error_code",
                                    TestTask.ERROR_CODES[uploadResult.errorCode]
                                )
                            }
                        }

                        // Ping has no size or duration, so a failed ping zeroes only
                        // data_ping_time and data_ping_jitter and stores its error string.
                        if (pingResult == null || pingResult.isError || pingResult.hasTimedOut()) {
                            holder.apply {
                                putInt("data_ping_time", 0)
                                putInt("data_ping_jitter", 0)

                                putString(
                                    "ping_error_code",
                                    if (pingResult != null) TestTask.ERROR_CODES[pingResult.errorCode] else TestTask.ERROR_CODES[2]
                                )
                            }
                        } else {
                            holder.apply {

                                // Ping time and jitter are converted with toInt(). The DNS time
                                // below uses the same optional filter as the other phases.
                                putInt("data_ping_time", pingResult.pingTime.toInt())
                                putInt("data_ping_jitter", pingResult.jitter.toInt())

                                if (pingResult.dnsTime < Int.MAX_VALUE && pingResult.dnsTime != -1L) {
                                    putLong("ping_dns_time", pingResult.dnsTime)
                                }

                                putString(
                                    "ping_error_code",
                                    TestTask.ERROR_CODES[pingResult.errorCode]
                                )
                            }
                        }

                        // A URL is written for each non-null phase, failed ones included. A null
                        // URL is stored as an empty string.
                        holder.apply {
                            if (uploadResult != null) {
                                putString("upload_url", uploadResult.url ?: "")
                            }

                            if (downloadResult != null) {
                                val url = downloadResult.url
                                putString("download_url", url ?: "")
                                // download_multithreaded is written only when there is a download
                                // result, whether that download succeeded or failed.
                                putBoolean("download_multithreaded", downloadResult.multithreaded)
                            }

                            if (pingResult != null) {
                                val url = pingResult.url
                                putString("data_ping_url", url ?: "")
                            }
                            // The event type (5, 10) is set after all fields are filled. The
                            // snapshot is then queued and the queue saved inside the same apply
                            // block.
                            setEventType(5, 10)

                            val eventQueue = EventQueue.getInstance(procName.context)
                            eventQueue.add(procName.context, holder)
                            eventQueue.saveQueue(procName.context)
                        }
                    }
                }

                // The manager comes from payload in this branch, so this call goes to the same
                // object whose context was used above.
                procName.checkFinalTestSubmitted()
            }
            21 -> {
                // Unlike the other casts, this one accepts null. A null payload still leads to a
                // queued event, tagged (14, 0) but with no video fields.
                val result = payload as VideoDownloadTestResult?
                val jobService = target as ScriptProcessorManager

                val event = DataSnapshotProvider.Companion
                val broadcast = jobService.context
                val holder = event.getInstance(broadcast).getSnapshot()

                if (holder != null) {
                    if (!jobService.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving VideoDownloadTestResult, location is missing")
                    } else {
                        // The event type is set before the null check, so it is present even when
                        // no result was supplied.
                        holder.setEventType(14, 0)

                        if (result != null) {
                            // The error code and URL are stored for every non-null result, before
                            // the success check below.
                            holder.putString("json_video_test_error_code", TestTask.ERROR_CODES[result.getErrorCode()])
                            holder.putString("json_video_test_url", result.getUrl())

                            // Detailed metrics are saved only for error code 0. Any other code
                            // takes the else branch, which writes the fixed test entry.
                            if (result.getErrorCode() == 0) {
                                // As in the speed test, a non-empty technology string sets both
                                // network fields.
                                if (result.getTechnology() != null && result.getTechnology().length > 0) {
                                    holder.putString("network_type", result.getTechnology())
                                    holder.putString("mobile_data_subtype", result.getTechnology())
                                }

                                // The ping time is stored as the setup time with no range check.
                                holder.putLong("json_video_test_setup_time", result.getPingTime())

                                // Speeds use an inclusive range from 0 to Int.MAX_VALUE. So 0 and
                                // 2147483647 are both stored while -1 is dropped, unlike the
                                // timing filter above, which excludes Int.MAX_VALUE itself.
                                if (result.getMinSpeed() >= 0 && result.getMinSpeed() <= Int.MAX_VALUE) {
                                    holder.putLong(
                                        "json_video_test_download_speed_min",
                                        result.getMinSpeed()
                                    )
                                }

                                if (result.getMaxSpeed() >= 0 && result.getMaxSpeed() <= Int.MAX_VALUE) {
                                    holder.putLong(
                                        "json_video_test_download_speed_max",
                                        result.getMaxSpeed()
                                    )
                                }

                                if (result.getAvgSpeed() >= 0 && result.getAvgSpeed() <= Int.MAX_VALUE) {
                                    holder.putLong(
                                        "json_video_test_download_speed_avg",
                                        result.getAvgSpeed()
                                    )
                                }

                                // Size and duration are written as they are, with no range check.
                                holder.putLong("json_video_test_total_downloaded", result.getSize())
                                holder.putLong(
                                    "json_video_test_total_download_duration",
                                    result.getDuration()
                                )

                                val testResultsAsJsonArray = result.getTestResultsAsJsonArray()

                                // The per-test array comes straight from the result and is stored
                                // under the same key that the error branch fills.
                                holder.putObject("json_video_test_tests", testResultsAsJsonArray)

                                // Speed samples are optional, as in the speed test. Here they come
                                // already built from getJsonSpeedSamples.
                                if (result.hasSpeedSamples()) {
                                    val jsonSpeedSamples = result.getJsonSpeedSamples()
                                    holder.putObject("json_video_test_download_points", jsonSpeedSamples)
                                }
                            } else {
                                // When the test failed, json_video_test_tests still gets a
                                // one-element array. Its entry has resolution 240 and every other
                                // field 0, so the key exists for any non-null result.
                                val video = JSONArray()

                                val default = JSONObject()
                                default.put("resolution", 240)
                                default.put("play_time", 0)
                                default.put("buffer_time", 0)
                                default.put("buffer_size", 0)
                                default.put("rebuffer_count", 0)
                                default.put("rebuffer_time", 0)

                                video.put(default)

                                holder.putObject("json_video_test_tests", video)
                            }
                        }

                        // Queued whenever the location is valid, whether the result was null,
                        // failed or succeeded.
                        val eventQueue = EventQueue.getInstance(broadcast)
                        eventQueue.add(broadcast, holder)
                        eventQueue.saveQueue(broadcast)
                    }
                }
                // Called after every normal outcome of this branch, including a null snapshot.
                jobService.checkFinalTestSubmitted()
            }
            22 -> {
                // Same manager cast as the other non-speed kinds. The e-mail result is read later,
                // only after the location check.
                val jobService = target as ScriptProcessorManager

                val eventInfo = DataSnapshotProvider.Companion
                val context = jobService.context
                val holder = eventInfo.getInstance(context).getSnapshot()

                if (holder != null) {
                    // This happens if unable to get a valid location
                    if (!jobService.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving EmailTestResult, location is missing")
                    } else {
                        // The nullable cast accepts a missing result. Unlike the video branch, a
                        // null result here leads to a log line only, and nothing is queued.
                        val result = payload as EmailTestResult?
                        if (result != null) {
                            // The event type (12, 0) is set only when there is a result to save,
                            // so no half-tagged snapshot is queued.
                            holder.setEventType(12, 0)
                            holder.putString("json_email_test_host_name", result.getHostName())
                            holder.putInt("json_email_test_host_port", result.getPort())
                            holder.putBoolean("json_email_test_is_secure", result.isSecure())
                            holder.putInt("json_email_test_email_size", result.getEmailSize())
                            holder.putString("json_email_test_email_from", result.getEmailAddressFrom())
                            holder.putString("json_email_test_email_to", result.getEmailAddressTo())
                            // Ping time and total send time are written as they are, with no
                            // sentinel filter.
                            holder.putLong("json_email_test_ping_time", result.getPingTime())
                            holder.putLong("json_email_test_total_send_time", result.getTotalTime())
                            // The error code is stored as the raw Int, not mapped through
                            // TestTask.ERROR_CODES as in the other kinds.
                            holder.putInt("json_email_test_error_code", result.getErrorCode())

                            val eventQueue = EventQueue.getInstance(context)

                            // Same add-then-save order as the other branches.
                            eventQueue.add(context, holder)
                            eventQueue.saveQueue(context)
                        } else {
                            BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving EmailTestResult, location is missing")
                        }
                    }
                }

                // Runs after a save, a null result, a rejected location or a null snapshot.
                jobService.checkFinalTestSubmitted()
            }
        }
    }
}
