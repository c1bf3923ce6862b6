/*
 * Holds one collected measurement event as a string-keyed map of loosely typed values and turns it
 * into two outputs: an Avro event through toAvroEvent and a grouped JSON document through
 * toJsonString. Collectors fill the map through the put methods, and by default each of them calls
 * generateUid, so time_stamp, time_stamp_zone, uid and json_uid are rewritten on every such write.
 * setEventType writes the json_* type keys that eventType, autoEventRecord, callRecord and
 * networkChangeRecord later decode. The numeric and boolean getters treat a missing key, the
 * string "null" or a value of the wrong type as absent and return a caller-supplied default. The
 * record getters translate string codes and nested JSONArrays into Avro records and enums.
 * toJsonString renames keys through JSON_KEY_MAPPINGS and nests them under group objects, and
 * compareLocations picks between the stored GPS and network fixes.
 */
package com.bralatro.mcc.api.types

import parsing.SchemaParser
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.WifiScan
import com.bralatro.timesyncapi.BralatroTime

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.extensionfunctions.asSha256Hash
import com.bralatro.mcc.api.registration.RegistrationDetails
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.avroevent.AvroEvent
import com.bralatro.mcc.avroevent.BatteryStatusEnum
import com.bralatro.mcc.avroevent.CallStateEnum
import com.bralatro.mcc.avroevent.CellNeighbourRecord
import com.bralatro.mcc.avroevent.DuplexModeEnum
import com.bralatro.mcc.avroevent.EventAutoRecord
import com.bralatro.mcc.avroevent.EventAutoTypeEnum
import com.bralatro.mcc.avroevent.EventCallPointRecord
import com.bralatro.mcc.avroevent.EventCallRecord
import com.bralatro.mcc.avroevent.EventCallTypeEnum
import com.bralatro.mcc.avroevent.EventDataExperienceTestRecord
import com.bralatro.mcc.avroevent.EventHttppageloadRecord
import com.bralatro.mcc.avroevent.EventNetworkChangeRecord
import com.bralatro.mcc.avroevent.EventNetworkChangeTypeEnum
import com.bralatro.mcc.avroevent.EventSpeedtestErrorCodeEnum
import com.bralatro.mcc.avroevent.EventSpeedtestPointRecord
import com.bralatro.mcc.avroevent.EventSpeedtestRecord
import com.bralatro.mcc.avroevent.EventTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord
import com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum
import com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord
import com.bralatro.mcc.avroevent.EventVideostreamtestRecord
import com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord
import com.bralatro.mcc.avroevent.HttpErrorCodeEnum
import com.bralatro.mcc.avroevent.MobileDataNrStateEnum
import com.bralatro.mcc.avroevent.MobileDataStateEnum
import com.bralatro.mcc.avroevent.MobileDataTechnologyEnum
import com.bralatro.mcc.avroevent.PermissionEnum
import com.bralatro.mcc.avroevent.ServiceStateEnum
import com.bralatro.mcc.avroevent.ServingCellTechnologyEnum
import com.bralatro.mcc.avroevent.WifiHotspotRecord
import com.bralatro.mcc.avroevent.WifiSecurityEnum
import com.bralatro.mcc.avroevent.WifiStateEnum

import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

class DataCollection : Serializable {

    companion object {

        // Event types
        @JvmField
        val EVENT_TYPES = arrayOf(
                "unknown",
                "alert_start",
                "alert_end",
                "unhappy_face",
                "check_status",
                "manual_report",
                "drive_test",
                "call",
                "sms",
                "network_change",
                "data_session",
                "smstest",
                "emailtest",
                "testgroup",
                "videotest",
                "quest_testgroup",
                "youtubetest",
                "videotest_v2",
                "questionnaire",
                "cdcalltest",
                "dataexperiencetest"
        )

        /**
         * Event subtypes
         */
        @JvmField
        val EVENT_SUBTYPES = arrayOf(
                "unknown",
                "dropped_call",
                "no_data",
                "no_service",
                "emergency_service",
                "bad_quality",
                "slow_data",
                "user_specified",
                "roaming",
                "telephony_off",
                "speed_test",
                "drive_test",
                "call",
                "problem_call",
                "spam",
                "fraud",
                "speed_test",
                "wifi_connected",
                "httppageload",
                "call_setup_fail",
                "service_tracker",
                "mnc_change",
                "first_roaming_internet",
                "cell_change",
                "signal_change",
                "data_session",
                "on_demand",
                "scheduled",
                "ringing_call",
                "poi",
                "roi",
                "rate_app",
                "rate_coverage",
                "rate_operator"
        )

        /**
         * Each row is {map key, output name, group}. toJsonString takes the first row whose first
         * column equals a map key and writes the value under the output name: at top level when
         * the group is the string "null", otherwise inside a nested object named by the group. For
         * example gps_location_lat 51.5 becomes "gps_location": {"latitude": 51.5}. toJsonString
         * scans indexes 0 to 215, which are exactly the 216 rows here, so a row added beyond that
         * range is never found. Keys with no row are left out of the JSON.
         */
        @JvmField
        val JSON_KEY_MAPPINGS = arrayOf(
                arrayOf("json_uid", "uid", "null"),
                arrayOf("registration_id", "registration_id", "null"),
                arrayOf("event_permissions", "permissions", "null"),
                arrayOf("is_roaming", "is_roaming", "null"),
                arrayOf("is_vpn_enabled", "is_vpn_enabled", "null"),
                arrayOf("time_stamp", "utc_timestamp", "null"),
                arrayOf("time_stamp_zone", "time_zone", "null"),
                arrayOf("json_event_type", "event_type", "null"),
                arrayOf("service_state", "service_state", "null"),
                arrayOf("duplex_mode", "duplex_mode", "null"),
                arrayOf("call_state", "call_state", "null"),
                arrayOf("network_operator_name", "operator_name", "null"),
                arrayOf("battery_level", "battery_level", "null"),
                arrayOf("json_battery_status", "battery_status", "null"),
                arrayOf("gps_hardware_enabled", "gps_enabled", "null"),
                arrayOf("network_location_enabled", "network_location_enabled", "null"),
                arrayOf("device_language", "language", "null"),
                arrayOf("device_locale", "locale", "null"),
                arrayOf("screen_on", "is_screen_on", "null"),
                arrayOf("is_wifi_calling_active", "is_wifi_calling_active", "null"),
                arrayOf("is_dual_sim", "is_dual_sim", "null"),
                arrayOf("collection_sim_slot", "collection_sim_slot", "null"),
                arrayOf("is_voice_sim", "is_voice_sim", "null"),
                arrayOf("is_data_sim", "is_data_sim", "null"),
                arrayOf("profile_id", "profile_id", "null"),
                arrayOf("primary_dns", "primary_dns", "null"),
                arrayOf("secondary_dns", "secondary_dns", "null"),
                arrayOf("network_type", "technology", "mobile_data"),
                arrayOf("json_mobile_data_state", "state", "mobile_data"),
                arrayOf("mobile_data_apn", "apn", "mobile_data"),
                arrayOf("mobile_data_apn_mcc", "apn_mcc", "mobile_data"),
                arrayOf("mobile_data_apn_mnc", "apn_mnc", "mobile_data"),
                arrayOf("mobile_data_apn_name", "apn_name", "mobile_data"),
                arrayOf("nr_state", "nr_state", "mobile_data"),
                arrayOf("data_roaming_setting", "data_roaming_setting", "mobile_data"),
                arrayOf("cell_location_gsm_cid", "cid", "serving_cell"),
                arrayOf("cell_location_gsm_lac", "lac", "serving_cell"),
                arrayOf("cell_location_gsm_tac", "tac", "serving_cell"),
                arrayOf("cell_location_gsm_rnc", "rnc", "serving_cell"),
                arrayOf("cell_location_gsm_psc", "psc", "serving_cell"),
                arrayOf("cell_location_gsm_mcc", "mcc", "serving_cell"),
                arrayOf("cell_location_gsm_mnc", "mnc", "serving_cell"),
                arrayOf("cell_location_type", "technology", "serving_cell"),
                arrayOf("cell_location_gsm_pci", "pci", "serving_cell"),
                arrayOf("signal_strength", "signal", "serving_cell"),
                arrayOf("signal_lte_cqi", "cqi", "serving_cell"),
                arrayOf("signal_lte_rsrq", "rsrq", "serving_cell"),
                arrayOf("signal_lte_rssnr", "snr", "serving_cell"),
                arrayOf("signal_gsm_bit_error_rate", "rxqual", "serving_cell"),
                arrayOf("signal_gsm_ecno", "ecno", "serving_cell"),
                arrayOf("signal_timing_advance", "timing_advance", "serving_cell"),
                arrayOf("cell_identity_bandwidth", "bandwidth", "serving_cell"),
                arrayOf("cell_location_gsm_arfcn", "arfcn", "serving_cell"),
                arrayOf("cell_neighbours", "cell_neighbours", "null"),
                arrayOf("gps_location_accuracy", "accuracy", "gps_location"),
                arrayOf("gps_location_lat", "latitude", "gps_location"),
                arrayOf("gps_location_lon", "longitude", "gps_location"),
                arrayOf("gps_location_alt", "altitude", "gps_location"),
                arrayOf("gps_location_speed", "speed", "gps_location"),
                arrayOf("gps_location_bearing", "bearing", "gps_location"),
                arrayOf("gps_location_fix_time", "utc_timestamp", "gps_location"),
                arrayOf("network_location_accuracy", "accuracy", "network_location"),
                arrayOf("network_location_lat", "latitude", "network_location"),
                arrayOf("network_location_lon", "longitude", "network_location"),
                arrayOf("network_location_fix_time", "utc_timestamp", "network_location"),
                arrayOf("json_wifi_state", "wifi_state", "null"),
                arrayOf("json_wifi_hotspots", "wifi_in_range", "null"),
                arrayOf("json_auto_event_type", "type", "event_auto"),
                arrayOf("json_auto_duration", "duration", "event_auto"),
                arrayOf("json_auto_linked_uid", "linked_event_uid", "event_auto"),
                arrayOf("json_network_change_type", "type", "event_network_change"),
                arrayOf("json_wifi_type", "type", "event_wifi"),
                arrayOf("json_speedtest_event_type", "type", "event_speedtest"),
                arrayOf("download_max", "downlink_rate_max", "event_speedtest"),
                arrayOf("download_avg", "downlink_rate_avg", "event_speedtest"),
                arrayOf("download_size", "total_downloaded", "event_speedtest"),
                arrayOf("download_dns_time", "download_dns_time", "event_speedtest"),
                arrayOf("download_duration", "total_download_duration", "event_speedtest"),
                arrayOf("download_error_code", "download_error_code", "event_speedtest"),
                arrayOf("json_data_download_points", "download_points", "event_speedtest"),
                arrayOf("upload_avg", "uplink_rate_avg", "event_speedtest"),
                arrayOf("upload_max", "uplink_rate_max", "event_speedtest"),
                arrayOf("upload_size", "total_uploaded", "event_speedtest"),
                arrayOf("upload_dns_time", "upload_dns_time", "event_speedtest"),
                arrayOf("upload_duration", "total_upload_duration", "event_speedtest"),
                arrayOf("upload_error_code", "upload_error_code", "event_speedtest"),
                arrayOf("json_data_upload_points", "upload_points", "event_speedtest"),
                arrayOf("data_ping_time", "ping_time", "event_speedtest"),
                arrayOf("data_ping_jitter", "ping_jitter", "event_speedtest"),
                arrayOf("ping_dns_time", "ping_dns_time", "event_speedtest"),
                arrayOf("download_url", "download_url", "event_speedtest"),
                arrayOf("upload_url", "upload_url", "event_speedtest"),
                arrayOf("data_ping_url", "ping_url", "event_speedtest"),
                arrayOf("ping_error_code", "ping_error_code", "event_speedtest"),
                arrayOf("download_multithreaded", "download_multithreaded", "event_speedtest"),
                arrayOf("json_data_session_package", "package", "event_data_session"),
                arrayOf("json_data_session_download_duration", "download_duration", "event_data_session"),
                arrayOf("json_data_session_upload_duration", "upload_duration", "event_data_session"),
                arrayOf("json_data_session_download_size", "download_size", "event_data_session"),
                arrayOf("json_data_session_upload_size", "upload_size", "event_data_session"),
                arrayOf("json_email_test_host_name", "hostname", "event_emailtest"),
                arrayOf("json_email_test_host_port", "port", "event_emailtest"),
                arrayOf("json_email_test_is_secure", "secure", "event_emailtest"),
                arrayOf("json_email_test_email_size", "size", "event_emailtest"),
                arrayOf("json_email_test_email_from", "email_from", "event_emailtest"),
                arrayOf("json_email_test_email_to", "email_to", "event_emailtest"),
                arrayOf("json_email_test_ping_time", "ping_time", "event_emailtest"),
                arrayOf("json_email_test_total_send_time", "total_time", "event_emailtest"),
                arrayOf("json_email_test_error_code", "error_code", "event_emailtest"),
                arrayOf("json_speedtestag_event_type", "type", "event_speedtestag"),
                arrayOf("agcom_download_max", "http_download_rate", "event_speedtestag"),
                arrayOf("agcom_download_size", "http_download_size", "event_speedtestag"),
                arrayOf("agcom_download_duration", "http_download_duration", "event_speedtestag"),
                arrayOf("agcom_upload_avg", "ftp_upload_rate", "event_speedtestag"),
                arrayOf("agcom_upload_size", "ftp_upload_size", "event_speedtestag"),
                arrayOf("agcom_upload_duration", "ftp_upload_duration", "event_speedtestag"),
                arrayOf("agcom_data_ping_time", "ping_time", "event_speedtestag"),
                arrayOf("agcom_data_ping_jitter", "ping_jitter", "event_speedtestag"),
                arrayOf("agcom_page_load_avg", "page_download_rate", "event_speedtestag"),
                arrayOf("agcom_page_load_size", "page_download_size", "event_speedtestag"),
                arrayOf("agcom_page_load_duration", "page_download_time", "event_speedtestag"),
                arrayOf("json_browser_test_results", "event_httppageload", "null"),
                arrayOf("json_call_type", "type", "event_call"),
                arrayOf("json_call_duration", "duration", "event_call"),
                arrayOf("json_call_linked_uid", "linked_event_uid", "event_call"),
                arrayOf("call_cause_code", "call_cause_code", "event_call"),
                arrayOf("modem_error_code", "modem_error_code", "event_call"),
                arrayOf("json_call_csfb_time", "csfb_time", "event_call"),
                arrayOf("json_call_lte_return_time", "lte_return_time", "event_call"),
                arrayOf("json_call_service_tracker_points", "points", "event_call"),
                arrayOf("json_is_wifi_call", "is_wifi_call", "event_call"),
                arrayOf("json_video_test_setup_time", "setup_time", "event_videostreamtest"),
                arrayOf("json_video_test_download_speed_min", "download_rate_min", "event_videostreamtest"),
                arrayOf("json_video_test_download_speed_avg", "download_rate_avg", "event_videostreamtest"),
                arrayOf("json_video_test_download_speed_max", "download_rate_max", "event_videostreamtest"),
                arrayOf("json_video_test_total_downloaded", "total_downloaded", "event_videostreamtest"),
                arrayOf("json_video_test_total_download_duration", "total_download_duration", "event_videostreamtest"),
                arrayOf("json_video_test_tests", "tests", "event_videostreamtest"),
                arrayOf("json_video_test_download_points", "download_points", "event_videostreamtest"),
                arrayOf("json_video_test_url", "url", "event_videostreamtest"),
                arrayOf("json_video_test_error_code", "error_code", "event_videostreamtest"),
                arrayOf("json_youtube_test_setup_time", "setup_time", "event_youtubetest"),
                arrayOf("json_youtube_test_initial_buffer_time", "initial_buffer_time", "event_youtubetest"),
                arrayOf("json_youtube_test_initial_buffer_size", "initial_buffer_size", "event_youtubetest"),
                arrayOf("json_youtube_test_total_buffering_time", "total_buffering_time", "event_youtubetest"),
                arrayOf("json_youtube_test_total_buffering_size", "total_buffering_size", "event_youtubetest"),
                arrayOf("json_youtube_test_rebuffer_count", "rebuffer_count", "event_youtubetest"),
                arrayOf("json_youtube_test_url", "url", "event_youtubetest"),
                arrayOf("json_youtube_test_error_code", "error_code", "event_youtubetest"),
                arrayOf("json_youtube_test_duration", "duration", "event_youtubetest"),
                arrayOf("json_videostream_test_setup_time", "setup_time", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_initial_buffer_time", "initial_buffer_time", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_initial_buffer_size", "initial_buffer_size", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_total_buffering_time", "total_buffering_time", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_total_buffering_size", "total_buffering_size", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_rebuffer_count", "rebuffer_count", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_url", "url", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_error_code", "error_code", "event_videostreamtestv2"),
                arrayOf("json_videostream_test_duration", "duration", "event_videostreamtestv2"),
                arrayOf("json_videostream_resolution", "resolution", "event_videostreamtestv2"),
                arrayOf("json_dataexperience_test_setup_time", "download_setup_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_50kb_time", "download_50kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_100k_downloadb_time", "download_100kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_250kb_time", "download_250kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_500kb_time", "download_500kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_1mb_time", "download_1mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_2mb_time", "download_2mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_4mb_time", "download_4mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_8mb_time", "download_8mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_16mb_time", "download_16mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_dns_time", "download_dns_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_error", "download_error", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_download_url", "download_url", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_50kb_time", "upload_50kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_250kb_time", "upload_250kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_500kb_time", "upload_500kb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_1mb_time", "upload_1mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_2mb_time", "upload_2mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_4mb_time", "upload_4mb_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_dns_time", "upload_dns_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_error", "upload_error", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_upload_url", "upload_url", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_latency", "ping_latency", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_jitter", "ping_jitter", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_packet_loss", "ping_packet_loss", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_dns_time", "ping_dns_time", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_error", "ping_error", "event_dataexperiencetest"),
                arrayOf("json_dataexperience_test_ping_url", "ping_url", "event_dataexperiencetest"),
                arrayOf("videostream_session_uid", "videostream_session_uid", "event_videostreamsession"),
                arrayOf("videostream_sequence_number", "videostream_sequence_number", "event_videostreamsession"),
                arrayOf("videostream_sequence_duation", "videostream_sequence_duation", "event_videostreamsession"),
                arrayOf("videostream_sequence_position", "videostream_sequence_position", "event_videostreamsession"),
                arrayOf("videostream_media_type", "videostream_media_type", "event_videostreamsession"),
                arrayOf("videostream_media_stream_type", "videostream_media_stream_type", "event_videostreamsession"),
                arrayOf("videostream_media_duration", "videostream_media_duration", "event_videostreamsession"),
                arrayOf("videostream_video_width", "videostream_video_width", "event_videostreamsession"),
                arrayOf("videostream_video_height", "videostream_video_height", "event_videostreamsession"),
                arrayOf("videostream_video_framerate", "videostream_video_framerate", "event_videostreamsession"),
                arrayOf("videostream_video_bitrate", "videostream_video_bitrate", "event_videostreamsession"),
                arrayOf("videostream_audio_sampling_rate", "videostream_audio_sampling_rate", "event_videostreamsession"),
                arrayOf("videostream_audio_num_of_channels", "videostream_audio_num_of_channels", "event_videostreamsession"),
                arrayOf("videostream_audio_bitrate", "videostream_audio_bitrate", "event_videostreamsession"),
                arrayOf("videostream_close_reason", "videostream_close_reason", "event_videostreamsession"),
                arrayOf("videostream_playback_position", "videostream_playback_position", "event_videostreamsession"),
                arrayOf("videostream_average_bitrate", "videostream_average_bitrate", "event_videostreamsession"),
                arrayOf("videostream_init_buffer_time", "videostream_init_buffer_time", "event_videostreamsession"),
                arrayOf("videostream_init_buffer_size", "videostream_init_buffer_size", "event_videostreamsession"),
                arrayOf("videostream_playback_buffer_count", "videostream_playback_buffer_count", "event_videostreamsession"),
                arrayOf("videostream_playback_buffer_time", "videostream_playback_buffer_time", "event_videostreamsession"),
                arrayOf("videostream_playback_buffer_size", "videostream_playback_buffer_size", "event_videostreamsession"),
                arrayOf("videostream_seek_buffer_count", "videostream_seek_buffer_count", "event_videostreamsession"),
                arrayOf("videostream_seek_buffer_time", "videostream_seek_buffer_time", "event_videostreamsession"),
                arrayOf("videostream_seek_buffer_size", "videostream_seek_buffer_size", "event_videostreamsession"),
                arrayOf("videostream_pause_count", "videostream_pause_count", "event_videostreamsession"),
                arrayOf("videostream_pause_time", "videostream_pause_time", "event_videostreamsession"),
                arrayOf("videostream_seek_count", "videostream_seek_count", "event_videostreamsession")
        )

        /**
         * Pins the Java serialization version of the class; changing it makes instances that were
         * serialized under the old value fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = -2682324231645049343L

        /**
         * Returns 0 when the first location should be used, 1 for the second and -1 when neither
         * qualifies. A null loses to a non-null, and a first fix that is newer or equally old
         * always wins. An older first fix wins only if it is less than five minutes older and
         * strictly more accurate, meaning a smaller accuracy radius. getBestLocation passes the
         * GPS fix first and the network fix second.
         */
        @JvmStatic
        fun compareLocations(location: Location?, location2: Location?): Int {
            // With both fixes missing, -1 makes getBestLocation return null.
            if (location == null && location2 == null) {
                return -1 // no contest
            }

            if (location == null && location2 != null) {
                return 1 // 2 wins
            }

            if (location != null && location2 == null) {
                return 0 // 1 wins
            }

            // Two fixes without a time (0) cannot be ranked, so the result is -1. If only the
            // first has time 0, the arithmetic below still runs and treats that fix as very old;
            // if only the second has time 0, the first wins.
            if (location!!.time == 0L) {
                if (location2!!.time == 0L) {
                    return -1 // no winner
                }
            }

            // Positive when the first fix is newer. Example: a first fix at 1,000,000 ms and a
            // second at 1,120,000 ms give -120,000, so the first is two minutes older.
            val timeDelta = location.time - location2!!.time
            // accuracyDelta receives the first fix's own accuracy value. A fix without accuracy is
            // given Float.MAX_VALUE, so it cannot win the strict less-than test below, and when
            // both fixes lack accuracy the second one wins.
            var accuracyDelta = Float.MAX_VALUE
            if (location.hasAccuracy()) {
                accuracyDelta = location.accuracy
            }
            var accuracy2 = Float.MAX_VALUE
            if (location2.hasAccuracy()) {
                accuracy2 = location2.accuracy
            }

            // The first fix is at least as recent as the second, so it wins whatever its accuracy,
            // including the case of identical times.
            if (timeDelta >= 0) {
                return 0
            }

            // Five minutes in milliseconds: 1000 * 60 * 5 = 300,000.
            val timeThreshold: Long = 1000 * 60 * 5

            // At this point the first fix is older. Continuing the example, 120,000 < 300,000, so
            // a first accuracy of 8 m against 30 m returns 0. Equal accuracies, or a gap of
            // 400,000 ms, let the second fix win with 1.
            return if (Math.abs(timeDelta) < timeThreshold) {
                if (accuracyDelta < accuracy2) 0 else 1
            } else 1
        }
    }

    /**
     * Backing store for every value. ConcurrentHashMap lets collectors and readers use it from
     * different threads but rejects null keys and null values, so the put methods return early on
     * null instead of storing it. Values seen in this class include String, Int, Long, Short,
     * Boolean, Double, Float, JSONObject, JSONArray, PermissionsList and lists of WifiScan and
     * CellDataModel.
     */
    private var mData = ConcurrentHashMap<String, Any>()


    /**
     * A fresh collection starts with time_stamp, time_stamp_string, time_stamp_zone, uid and
     * json_uid already present.
     */
    constructor() {
        generateUid()
    }

    /**
     * Copies another collection key by key without calling generateUid, so the copy keeps the
     * source's uid and time_stamp. JSONObject and JSONArray values are rebuilt from their text, so
     * later edits on either side stay separate. PermissionsList values and the hotspot and
     * neighbour lists are shared by reference. Values of any other type, including the Short that
     * putShort stores, are skipped, and a null argument yields an empty map with no uid.
     */
    constructor(dataCollection: DataCollection?) {
        if (dataCollection == null) return
        // keySet is a live view of a ConcurrentHashMap, so iterating it while the source is
        // written does not throw; entries added during the loop may or may not be copied.
        for (key in dataCollection.keySet()) {
            val value = dataCollection[key]
            if (value is String) {
                mData[key] = value
            } else if (value is Int) {
                mData[key] = value
            } else if (value is Boolean) {
                mData[key] = value
            } else if (value is Long) {
                mData[key] = value
            } else if (value is Double) {
                mData[key] = value
            } else if (value is Float) {
                mData[key] = value
            } else if (value is JSONObject) {
                // A parse failure drops only this key, and the rest of the copy continues.
                try {
                    mData[key] = JSONObject(value.toString())
                } catch (e: Exception) {
                }
            } else if (value is JSONArray) {
                try {
                    mData[key] = JSONArray(value.toString())
                } catch (e: Exception) {
                }
            } else if (value is PermissionsList) {
                try {
                    mData[key] = value
                } catch (e: Exception) {
                }
            } else if (key == "json_wifi_hotspots" && value is ArrayList<*>) {
                // Only these two keys may hold plain ArrayLists, and an ArrayList under any other
                // key is not copied. The list object is shared, so adding or removing entries
                // through either collection is seen by both.
                try {
                    mData[key] = value
                } catch (e: Exception) {
                }
            } else if (key == "cell_neighbours" && value is java.util.ArrayList<*>) {
                try {
                    mData[key] = value
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns the raw stored value, or null when the key is absent. The string "null" comes back
     * as is, unlike with the numeric and boolean getters.
     */
    operator fun get(key: String): Any? {
        return mData[key]
    }

    /**
     * Also true when the stored value is the string "null".
     */
    fun containsKey(key: String): Boolean {
        return mData.containsKey(key)
    }

    /**
     * Builds the auto event section only for events whose json_event_type is "auto". Any other
     * event gives null, as does an auto event whose json_auto_event_type is not one of the eight
     * START and END names. The casts at the top run before any try, so a json_auto_duration stored
     * as Int, or a linked_event_uid that is not a String, throws ClassCastException out to
     * toAvroEvent.
     */
    val autoEventRecord: EventAutoRecord?
        get() {
            val duration = get("json_auto_duration") as Long?
            val linkedUid = get("linked_event_uid") as String?
            val autoEventType = get("json_auto_event_type")
            // eventType is derived again from json_event_type on every call. A type 1 or 2 event
            // with a call subtype has json_event_type "call", so it gets no auto record.
            if (eventType === EventTypeEnum.AUTO) return try {
                val eventAutoRecord = EventAutoRecord()
                // Exceptions raised while the fields are filled are swallowed, and the partly
                // filled record is still returned.
                try {
                    // Long.toInt keeps only the low 32 bits, so a duration above 2,147,483,647
                    // wraps.
                    eventAutoRecord.duration = duration?.toInt()
                    // Reads linked_event_uid, the key setAssociatedUid always writes, not
                    // json_auto_linked_uid, which is the key toJsonString emits.
                    eventAutoRecord.linkedEventUid = linkedUid
                    // The else branch returns null from the whole getter, not just from the when,
                    // so an unknown type discards the record.
                    eventAutoRecord.type = when (autoEventType) {
                        "NO_DATA_START" -> EventAutoTypeEnum.NO_DATA_START
                        "NO_DATA_END" -> EventAutoTypeEnum.NO_DATA_END
                        "NO_SERVICE_START" -> EventAutoTypeEnum.NO_SERVICE_START
                        "NO_SERVICE_END" -> EventAutoTypeEnum.NO_SERVICE_END
                        "ROAMING_START" -> EventAutoTypeEnum.ROAMING_START
                        "ROAMING_END" -> EventAutoTypeEnum.ROAMING_END
                        "EMERGENCY_SERVICE_START" -> EventAutoTypeEnum.EMERGENCY_SERVICE_START
                        "EMERGENCY_SERVICE_END" -> EventAutoTypeEnum.EMERGENCY_SERVICE_END
                        else -> return null
                    }
                } catch (e: Exception) {
                }

                eventAutoRecord
            } catch (e: Exception) {
                null
            }

            // Reached for every event that is not an auto event.
            return null
        }

    /**
     * Shorthand that defaults to false, so an absent flag reads as false rather than null.
     */
    fun getBoolean(key: String): Boolean? {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean?): Boolean? {
        val obj = mData[key]

        // Only a stored Boolean is returned. Absent keys, the string "null" and values of any
        // other type, such as the string "true", give defaultValue.
        return if (obj != "null" && obj is Boolean) {
            obj
        } else defaultValue
    }

    /**
     * Maps the lowercase call_state codes; anything else, including an absent key, gives null.
     */
    fun getCallState(): CallStateEnum? {
        val type = get("call_state")
        return when (type) {
            "idle" -> CallStateEnum.IDLE
            "ringing" -> CallStateEnum.RINGING
            "off_hook" -> CallStateEnum.OFF_HOOK
            else -> null
        }
    }

    /**
     * Converts each neighbour into an Avro record. Any failure, including an element that is not a
     * CellDataModel, discards the whole list and returns an empty one. Only cid, lac, rnc,
     * signal, psc, tac, pci, bsic, rsrq, snr, rxqual and arfcn are carried. mcc, mnc, cqi, timing
     * advance and bandwidth appear only in getCellNeighboursJson.
     */
    fun getCellNeighbours(): List<CellNeighbourRecord> {
        // Any exception from the casts or conversions lands in the catch below, so the Avro event
        // gets an empty list instead of failing toAvroEvent.
        return try {
            if (get("cell_neighbours") == null) return emptyList()

            val neighbours = ArrayList<CellNeighbourRecord>()
            // Because of type erasure, the cast only checks that the value is an ArrayList; a
            // wrong element type surfaces as ClassCastException on first use inside the loop.
            val cellMeasurements = get("cell_neighbours") as ArrayList<CellDataModel>
            for (cellMeasurement in cellMeasurements) {
                val cellNeighbourRecord = CellNeighbourRecord()

                // Only cid is range-checked. A value such as 5,000,000,000 exceeds Int.MAX_VALUE
                // (2,147,483,647) and is left unset instead of wrapping to a wrong number, while
                // the other fields are converted with toInt as they are.
                cellMeasurement.cid?.let { if (it <= Int.MAX_VALUE) cellNeighbourRecord.cid = it.toInt() }
                cellMeasurement.lac?.let { cellNeighbourRecord.lac = it.toInt() }
                cellMeasurement.rnc?.let { cellNeighbourRecord.rnc = it.toInt() }
                cellMeasurement.dbm?.let { cellNeighbourRecord.signal = it.toInt() }
                cellMeasurement.psc?.let { cellNeighbourRecord.psc = it.toInt() }
                cellMeasurement.tac?.let { cellNeighbourRecord.tac = it.toInt() }
                cellMeasurement.pci?.let { cellNeighbourRecord.pci = it.toInt() }
                cellMeasurement.bsic?.let { cellNeighbourRecord.bsic = it.toInt() }
                cellMeasurement.rsrq?.let { cellNeighbourRecord.rsrq = it.toInt() }
                cellMeasurement.rssnr?.let { cellNeighbourRecord.snr = it.toInt() }
                cellMeasurement.rxQual?.let { cellNeighbourRecord.rxqual = it.toInt() }
                cellMeasurement.channel?.let { cellNeighbourRecord.arfcn = it.toInt() }

                neighbours.add(cellNeighbourRecord)
            }

            neighbours
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The JSON counterpart of getCellNeighbours, used by toJsonString. Each listed CellDataModel
     * field that is non-null is put unconverted, and null fields are omitted. Any failure returns
     * null, which makes toJsonString drop cell_neighbours.
     */
    fun getCellNeighboursJson(): JSONArray? {
        return try {
            // An absent key gives null rather than an empty array, so the JSON output omits
            // cell_neighbours entirely.
            if (get("cell_neighbours") == null) return null

            val neighboursJson = JSONArray()
            val cellMeasurements = get("cell_neighbours") as ArrayList<CellDataModel>
            for (cellMeasurement in cellMeasurements) {

                val cellNeighbourJson = JSONObject()

                // Unlike getCellNeighbours, this writes cid with no range check, so values above
                // Int.MAX_VALUE appear unchanged here.
                cellMeasurement.cid?.let { cellNeighbourJson.put("cid", it) }
                cellMeasurement.lac?.let { cellNeighbourJson.put("lac", it) }
                cellMeasurement.rnc?.let { cellNeighbourJson.put("rnc", it) }
                cellMeasurement.mcc?.let { cellNeighbourJson.put("mcc", it) }
                cellMeasurement.mnc?.let { cellNeighbourJson.put("mnc", it) }
                cellMeasurement.dbm?.let { cellNeighbourJson.put("signal", it) }
                cellMeasurement.psc?.let { cellNeighbourJson.put("psc", it) }
                cellMeasurement.tac?.let { cellNeighbourJson.put("tac", it) }
                cellMeasurement.pci?.let { cellNeighbourJson.put("pci", it) }
                cellMeasurement.bsic?.let { cellNeighbourJson.put("bsic", it) }
                cellMeasurement.rsrq?.let { cellNeighbourJson.put("rsrq", it) }
                cellMeasurement.cqi?.let { cellNeighbourJson.put("cqi", it) }
                cellMeasurement.rssnr?.let { cellNeighbourJson.put("snr", it) }
                cellMeasurement.timingAdvance?.let { cellNeighbourJson.put("timing_advance", it) }
                cellMeasurement.bandwidth?.let { cellNeighbourJson.put("bandwidth", it) }
                cellMeasurement.rxQual?.let { cellNeighbourJson.put("rxqual", it) }
                cellMeasurement.channel?.let { cellNeighbourJson.put("arfcn", it) }

                neighboursJson.put(cellNeighbourJson)
            }

            neighboursJson
        } catch (e: Exception) {
            null
        }
    }

    fun getDouble(key: String, defaultValue: Double?): Double? {
        val obj = mData[key]
        // Accepts any stored Number, so an Int 5 reads as 5.0. Absent keys, the string "null" and
        // non-numbers give defaultValue.
        return if (obj != "null" && obj is Number) {
            obj.toDouble()
        } else defaultValue
    }

    /**
     * Maps the duplex_mode codes; unmatched or absent values give null.
     */
    fun getDuplexMode(): DuplexModeEnum? {
        val dupMode = get("duplex_mode")
        if (dupMode == "unknown") return DuplexModeEnum.UNKNOWN
        if (dupMode == "fdd") return DuplexModeEnum.FDD
        if (dupMode == "tdd") return DuplexModeEnum.TDD
        return null
    }

    /**
     * Translates the lowercase json_event_type written by setEventType into the Avro enum.
     * "speedtestag" and "videostreamtestv2", which setEventType can write, have no branch here.
     * They fall through to the log call and return null, as an absent key does.
     */
    val eventType: EventTypeEnum?
        get() {
            val type = get("json_event_type")
            if (type == "auto") return EventTypeEnum.AUTO
            if (type == "marked") return EventTypeEnum.MARKED
            if (type == "speedtest") return EventTypeEnum.SPEEDTEST
            if (type == "call") return EventTypeEnum.CALL
            if (type == "wifi") return EventTypeEnum.WIFI
            if (type == "videostreamtest") return EventTypeEnum.VIDEOSTREAMTEST
            if (type == "httppageload") return EventTypeEnum.HTTPPAGELOAD
            if (type == "network_change") return EventTypeEnum.NETWORKCHANGE
            if (type == "sms") return EventTypeEnum.SMS
            if (type == "smstest") return EventTypeEnum.SMSTEST
            if (type == "emailtest") return EventTypeEnum.EMAILTEST
            if (type == "youtubetest") return EventTypeEnum.YOUTUBETEST
            if (type == "dataexperiencetest") return EventTypeEnum.DATAEXPERIENCETEST
            if (type == "videostreamingsession") return EventTypeEnum.VIDEOSTREAMSESSION
            BralatroTools.log(javaClass.name, "${get("json_event_type")}" + "JSON_EVENT_TYPE: ")
            return null
        }

    fun getFloat(key: String, defaultValue: Float?): Float? {
        val obj = mData[key]
        // Follows the same rules as getDouble, and a stored Double is narrowed to the nearest
        // Float.
        return if (obj != "null" && obj is Number) {
            obj.toFloat()
        } else defaultValue
    }

    /**
     * Rebuilds an Android Location from the gps_location_* keys, using each type's MAX_VALUE to
     * mean that no value is present. Time, accuracy, latitude and longitude are required, and if
     * any one is missing the result is null. Speed, altitude and bearing are set only when stored,
     * so hasSpeed and the like stay false otherwise. The method is synchronized on this instance,
     * as are networkLocation, getBestLocation, toAvroEvent and toJsonString, while the put methods
     * are not.
     */
    @Synchronized
    fun getGpsLocation(): Location? {
        // A stored value that equals the marker, such as a fix time of Long.MAX_VALUE, cannot be
        // told apart from absence.
        val gpsTime = getLong("gps_location_fix_time", Long.MAX_VALUE)
        val gpsAccuracy = getFloat("gps_location_accuracy", Float.MAX_VALUE)
        val gpsLatitude = getDouble("gps_location_lat", Double.MAX_VALUE)
        val gpsLongitude = getDouble("gps_location_lon", Double.MAX_VALUE)
        if (gpsTime == Long.MAX_VALUE
                || gpsAccuracy == Float.MAX_VALUE
                || gpsLatitude == Double.MAX_VALUE
                || gpsLongitude == Double.MAX_VALUE
        ) {
            return null
        }
        val gpsSpeed = getFloat("gps_location_speed", Float.MAX_VALUE)
        val gpsAltitude = getDouble("gps_location_alt", Double.MAX_VALUE)
        val gpsBearing = getFloat("gps_location_bearing", Float.MAX_VALUE)
        val gpsLocation = Location(LocationManager.GPS_PROVIDER)
        // These !! operators cannot fail, because every default passed above is non-null.
        gpsLocation.time = gpsTime!!
        gpsLocation.accuracy = gpsAccuracy!!
        gpsLocation.latitude = gpsLatitude!!
        gpsLocation.longitude = gpsLongitude!!
        if (gpsSpeed != Float.MAX_VALUE) {
            gpsLocation.speed = gpsSpeed!!
        }
        if (gpsAltitude != Double.MAX_VALUE) {
            gpsLocation.altitude = gpsAltitude!!
        }
        if (gpsBearing != Float.MAX_VALUE) {
            gpsLocation.bearing = gpsBearing!!
        }
        return gpsLocation
    }

    /**
     * Chooses between the stored GPS and network fixes with compareLocations, passing GPS first.
     * Example: a GPS fix two minutes older than the network fix is returned if its accuracy is 8 m
     * against 30 m, and a newer GPS fix is returned whatever its accuracy. Both fixes absent, or
     * both with time 0, gives null, and so does any exception, which is logged.
     */
    @Synchronized
    fun getBestLocation(): Location? {
        try {
            val gpsLocation = getGpsLocation()
            // Reads the synchronized networkLocation property. Java monitors are re-entrant, so
            // taking that lock while this method already holds it does not block.
            val networkLocation = networkLocation
            val betterLocation = compareLocations(gpsLocation, networkLocation)
            when (betterLocation) {
                0 -> return gpsLocation
                1 -> return networkLocation
                else -> return null
            }
        } catch (e: Exception) {
            BralatroTools.logException(javaClass.name, e)
        }

        return null
    }

    /**
     * Defaults to 0, so a missing count and a real zero read the same; pass null as the default to
     * tell them apart.
     */
    fun getInt(key: String): Int? {
        return getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int?): Int? {
        val obj = mData[key]

        // Any Number is narrowed with toInt. A Double 12.9 becomes 12, and a Long above
        // Int.MAX_VALUE keeps only its low 32 bits, so 5,000,000,000 becomes 705,032,704. For this
        // reason toAvroEvent checks cell_location_gsm_cid with getLong first.
        return if (obj != "null" && obj is Number) {
            obj.toInt()
        } else defaultValue
    }

    /**
     * defaultValue itself defaults to 0L, so one-argument calls read absence as 0; timestamp
     * passes -1 instead.
     */
    fun getLong(key: String, defaultValue: Long? = 0L): Long? {
        val obj = mData[key]
        return if (obj != "null" && obj is Number) {
            obj.toLong()
        } else defaultValue
    }

    /**
     * Maps the six lowercase mobile data state codes. Call, speedtest and video points repeat the
     * same table for their own per-point values.
     */
    fun getMobileDataState(): MobileDataStateEnum? {
        val state = get("json_mobile_data_state")
        if (state == "disconnected") return MobileDataStateEnum.DISCONNECTED
        if (state == "connected") return MobileDataStateEnum.CONNECTED
        if (state == "disabled") return MobileDataStateEnum.DISABLED
        if (state == "disabled_available") return MobileDataStateEnum.DISABLED_AVAILABLE
        if (state == "disconnected_available") return MobileDataStateEnum.DISCONNECTED_AVAILABLE
        return if (state == "unavailable") MobileDataStateEnum.UNAVAILABLE else null
    }

    /**
     * Returns -1 when the serving cell MCC is absent or not numeric. getSpeedtestRecord copies
     * this into its fallback point when no points were collected.
     */
    fun getNetworkMcc(): Int? {
        return getInt("cell_location_gsm_mcc", -1)
    }

    /**
     * Returns -1 when the serving cell MNC is absent or not numeric, like getNetworkMcc.
     */
    fun getNetworkMnc(): Int? {
        return getInt("cell_location_gsm_mnc", -1)
    }

    /**
     * Works like getGpsLocation but reads the network_location_* keys. Only time, accuracy,
     * latitude and longitude are read, so a network fix built here has no speed, altitude or
     * bearing.
     */
    val networkLocation: Location?
        @Synchronized
        get() {
            val networkTime = getLong("network_location_fix_time", Long.MAX_VALUE)
            val networkAccuracy = getFloat("network_location_accuracy", Float.MAX_VALUE)
            val networkLatitude = getDouble("network_location_lat", Double.MAX_VALUE)
            val networkLongitude = getDouble("network_location_lon", Double.MAX_VALUE)
            if (networkTime == Long.MAX_VALUE
                    || networkAccuracy == Float.MAX_VALUE
                    || networkLatitude == Double.MAX_VALUE
                    || networkLongitude == Double.MAX_VALUE
            ) {
                return null
            }
            val providerLocation = Location(LocationManager.NETWORK_PROVIDER)
            providerLocation.time = networkTime!!
            providerLocation.accuracy = networkAccuracy!!
            providerLocation.latitude = networkLatitude!!
            providerLocation.longitude = networkLongitude!!
            return providerLocation
        }

    /**
     * Expects uppercase codes, unlike most other state keys here, so a lowercase "connected" gives
     * null.
     */
    val nrState: MobileDataNrStateEnum?
        get() {
            val nrState = get("nr_state")
            if (nrState == "CONNECTED") return MobileDataNrStateEnum.CONNECTED
            if (nrState == "AVAILABLE") return MobileDataNrStateEnum.AVAILABLE
            return if (nrState == "UNAVAILABLE") MobileDataNrStateEnum.UNAVAILABLE else null
        }
    /**
     * Expects the uppercase technology names held in network_type. An unknown name gives null, so
     * the Avro field stays null instead of the conversion failing.
     */
    val mobileDataTechnology: MobileDataTechnologyEnum?
        get() {
            return when (get("network_type")) {
                "GPRS" -> MobileDataTechnologyEnum.GPRS
                "EDGE" -> MobileDataTechnologyEnum.EDGE
                "UMTS" -> MobileDataTechnologyEnum.UMTS
                "HSDPA" -> MobileDataTechnologyEnum.HSDPA
                "CDMA" -> MobileDataTechnologyEnum.CDMA
                "SIP" -> MobileDataTechnologyEnum.SIP
                "EVDO_REV0" -> MobileDataTechnologyEnum.EVDO_REV0
                "EVDO_REVA" -> MobileDataTechnologyEnum.EVDO_REVA
                "EVDO_REVB" -> MobileDataTechnologyEnum.EVDO_REVB
                "X1RTT" -> MobileDataTechnologyEnum.X1RTT
                "HSUPA" -> MobileDataTechnologyEnum.HSUPA
                "HSPA" -> MobileDataTechnologyEnum.HSPA
                "IDEN" -> MobileDataTechnologyEnum.IDEN
                "LTE" -> MobileDataTechnologyEnum.LTE
                "EHRPD" -> MobileDataTechnologyEnum.EHRPD
                "HSPAP" -> MobileDataTechnologyEnum.HSPAP
                "NR" -> MobileDataTechnologyEnum.NR
                else -> null
            }
        }
    /**
     * Turns the stored PermissionsList into Avro enums, keeping only "location" and "telephony"
     * entries and dropping any other value. An absent key gives an empty list, and any exception
     * is logged and also gives an empty list.
     */
    val permissions: List<PermissionEnum>
        get() {
            return try {
                if (get("event_permissions") == null) return emptyList()

                val permissions = ArrayList<PermissionEnum>()
                // A value of another type under event_permissions throws ClassCastException here,
                // and the catch below handles it.
                val permissionsList = get("event_permissions") as PermissionsList?
                for (permission in permissionsList!!) {
                    if (permission == "location") permissions.add(PermissionEnum.LOCATION)
                    else if (permission == "telephony") permissions.add(PermissionEnum.TELEPHONY)
                }
                permissions
            } catch (e: Exception) {
                BralatroTools.logException(javaClass.name, e)
                emptyList()
            }
        }

    /**
     * Maps the seven lowercase battery status codes; anything else gives null.
     */
    val batteryStatus: BatteryStatusEnum?
        get() {
            val status = get("json_battery_status")
            if (status == "full") return BatteryStatusEnum.FULL
            if (status == "full_ac") return BatteryStatusEnum.FULL_AC
            if (status == "full_usb") return BatteryStatusEnum.FULL_USB
            if (status == "charging") return BatteryStatusEnum.CHARGING
            if (status == "charging_ac") return BatteryStatusEnum.CHARGING_AC
            if (status == "charging_usb") return BatteryStatusEnum.CHARGING_USB
            return if (status == "discharging") BatteryStatusEnum.DISCHARGING else null
        }

    /**
     * Maps the six lowercase service state codes. Call, speedtest and video points use the same
     * table for their per-point values.
     */
    val serviceState: ServiceStateEnum?
        get() {
            return when (get("service_state")) {
                "in_service" -> ServiceStateEnum.IN_SERVICE
                "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                "searching" -> ServiceStateEnum.SEARCHING
                "denied" -> ServiceStateEnum.DENIED
                else -> null
            }
        }

    /**
     * Maps cell_location_type to a generation: gsm to T2G, umts to T3G, lte to T4G and nr to T5G.
     * "unknown" and anything else give null.
     */
    val servingCellTechnology: ServingCellTechnologyEnum?
        get() {
            val networkType = get("cell_location_type")
            if (networkType == "gsm") return ServingCellTechnologyEnum.T2G
            if (networkType == "umts") return ServingCellTechnologyEnum.T3G
            if (networkType == "lte") return ServingCellTechnologyEnum.T4G
            if (networkType == "nr") return ServingCellTechnologyEnum.T5G
            return if (networkType == "unknown") null else null
        }

    /**
     * Passes null explicitly so that a missing signal stays null instead of becoming 0.
     * getSpeedtestRecord uses it for its fallback points.
     */
    fun getSignal(): Int? {
        return getInt("signal_strength", null as Int?)
    }

    /**
     * Epoch milliseconds written by generateUid; the result is -1 when time_stamp is missing or
     * not numeric.
     */
    val timestamp: Long?
        get() = getLong("time_stamp", -1L)

    /**
     * Builds the Avro event from this map plus the stored registration details. Everything runs
     * inside one try: the first exception is logged and the partly filled event is returned, so
     * every field after the failing step stays unset. At most one of the five test sections is
     * filled, chosen by event type. The auto, network change and call sections are assigned at the
     * end, and each is null when it does not apply.
     */
    @Synchronized
    fun toAvroEvent(context: Context): AvroEvent {
        BralatroTools.log(javaClass.name, "Converting data collection to an Avro event")

        val avroEvent = AvroEvent()

        try {
            // Both casts throw if the manager or its details are null or of another type, which
            // ends the conversion before even the uid is set.
            val registrationDetails = (RegistrationManager.getInstance(context) as RegistrationManager).registrationDetails as RegistrationDetails

            // getUid returns "" when the uid key is missing, never null.
            avroEvent.uid = getUid()
            avroEvent.utcTimestamp = timestamp
            avroEvent.operatorId = MccServiceSettings.appOperator
            avroEvent.appType = MccServiceSettings.getAppType()
            avroEvent.eventType = eventType

            // If eventType is null, reading name throws, and the catch turns that into a log line,
            // so none of the device and network fields below are filled. Event types without a
            // branch, such as AUTO or CALL, leave every test section unset.
            when (avroEvent.eventType.name) {
                "VIDEOSTREAMSESSION" -> avroEvent.eventVideostreamsession = videoStreamSessionRecord
                "VIDEOSTREAMTEST" -> avroEvent.eventVideostreamtest = videoStreamTestRecord
                "HTTPPAGELOAD" -> avroEvent.eventHttppageload = getHttpPageLoadRecords()
                "DATAEXPERIENCETEST" -> avroEvent.eventDataexperiencetest = dataExperienceTestRecord
                "SPEEDTEST" -> avroEvent.eventSpeedtest = getSpeedtestRecord()
                else -> {}
            }

            // IMEI and IMSI are sent as numbers only when the stored string parses as a Long; a
            // value containing non-digits becomes null.
            avroEvent.imei = getString("device_id", null)?.let { it.toLongOrNull() }
            // imeiSv comes from the registration details rather than this map, and a non-numeric
            // value becomes null.
            avroEvent.imeiSv = registrationDetails.imeiSv?.let { it.toIntOrNull() }
            avroEvent.imsi = getString("subscriber_id", null)?.let { it.toLongOrNull() }
            avroEvent.msisdn = getString("msisdn", null)
            avroEvent.platform = getString("app_platform", null)
            avroEvent.osVersion = getString("os_version", null)
            // Kernel version and build number are read from the running device at conversion time,
            // not from the collected data.
            avroEvent.kernelVersion = System.getProperty("os.version")
            avroEvent.buildNumber = Build.DISPLAY
            avroEvent.appVersion = getString("app_version", null)

            // A blank hosting app version leaves the field unset instead of sending an empty
            // string.
            val hostingAppVersion = BralatroTools.getHostingAppVersionName(context)
            if (!hostingAppVersion.isBlank()) {
                avroEvent.hostingAppVersion = hostingAppVersion
            }
            avroEvent.hostingAppId = context.applicationContext.packageName
            avroEvent.handsetModel = getString("build_model", null)
            avroEvent.handsetManufacturer = getString("build_manufacturer", null)
            avroEvent.simMcc = registrationDetails.simMcc
            avroEvent.simMnc = registrationDetails.simMnc
            avroEvent.simSerial = getString("sim_serial_number", null)
            // Each identifier is hashed with asSha256Hash only when it is not the literal "0". A
            // "0" leaves the hashed field unset, and an absent key gives null through the safe
            // call.
            if (getString("subscriber_id", null) != "0") {
                avroEvent.subscriberId = getString("subscriber_id", null)?.asSha256Hash(true)
            }
            if (getString("device_id", null) != "0") {
                avroEvent.deviceId = getString("device_id", null)?.asSha256Hash(true)
            }
            if (getString("sim_serial_number", null) != "0") {
                avroEvent.simId = getString("sim_serial_number", null)?.asSha256Hash(true)
            }
            avroEvent.installationId = registrationDetails.installationId
            avroEvent.permissions = permissions
            avroEvent.isDualSim = getBoolean("is_dual_sim", null)
            avroEvent.simSlot = getInt("collection_sim_slot", null)
            avroEvent.isVoiceSim = getBoolean("is_voice_sim", null)
            avroEvent.isDataSim = getBoolean("is_data_sim", null)
            avroEvent.profileId = getInt("profile_id", null)
            avroEvent.primaryDns = getString("primary_dns", null)
            avroEvent.secondaryDns = getString("secondary_dns", null)

            // The offset comes from the clock at conversion time, not from the event's time_stamp,
            // so across a daylight-saving change it can differ from the time_stamp_zone that
            // generateUid wrote.
            avroEvent.timeZone = TimeZone.getDefault().getOffset(BralatroTime.currentTimeMillis())

            avroEvent.callState = getCallState()
            avroEvent.serviceState = serviceState
            avroEvent.duplexMode = getDuplexMode()
            avroEvent.batteryStatus = batteryStatus
            avroEvent.batteryLevel = getInt("battery_level", null)
            avroEvent.sensorLight = null
            avroEvent.sensorProximity = null
            // getCellNeighbours swallows its own failures and returns an empty list, so a bad
            // neighbour list does not stop the rest of the event.
            avroEvent.cellNeighbours = getCellNeighbours()
            avroEvent.mobileDataState = getMobileDataState()
            avroEvent.mobileDataTechnology = mobileDataTechnology
            avroEvent.mobileDataApn = getString("mobile_data_apn", null)
            avroEvent.mobileDataUpBwKbps = getInt("mobile_data_up_bw_kbps", null)
            avroEvent.mobileDataDownBwKbps = getInt("mobile_data_down_bw_kbps", null)
            avroEvent.mobileDataNrState = nrState
            avroEvent.wifiUpBwKbps = getInt("wifi_up_bw_kbps", null)
            avroEvent.wifiDownBwKbps = getInt("wifi_down_bw_kbps", null)
            avroEvent.wifiTxMbps = getInt("wifi_tx_mbps", null)
            avroEvent.wifiRxMbps = getInt("wifi_rx_mbps", null)
            avroEvent.gpsLocationEnabled = getBoolean("gps_hardware_enabled", null)
            // Location fields are read straight from the map rather than through getBestLocation,
            // so both the GPS and the network fix are sent when present.
            avroEvent.gpsLocationUtcTimestamp = getLong("gps_location_fix_time", null)
            avroEvent.gpsLocationLatitude = getDouble("gps_location_lat", null)
            avroEvent.gpsLocationLongitude = getDouble("gps_location_lon", null)
            // getInt truncates these stored decimals: an altitude of 123.9 m is sent as 123, and
            // an accuracy of 4.7 as 4.
            avroEvent.gpsLocationAltitude = getInt("gps_location_alt", null)
            avroEvent.gpsLocationBearing = getInt("gps_location_bearing", null)
            avroEvent.gpsLocationSpeed = getInt("gps_location_speed", null)
            avroEvent.gpsLocationAccuracy = getInt("gps_location_accuracy", null)
            avroEvent.networkLocationEnabled = getBoolean("network_location_enabled", null)
            avroEvent.networkLocationUtcTimestamp = getLong("network_location_fix_time", null)
            avroEvent.networkLocationLatitude = getDouble("network_location_lat", null)
            avroEvent.networkLocationLongitude = getDouble("network_location_lon", null)
            avroEvent.networkLocationAccuracy = getInt("network_location_accuracy", null)
            avroEvent.operatorName = getString("network_operator_name", null)
            avroEvent.servingCellTechnology = servingCellTechnology
            avroEvent.servingCellArfcn = getInt("cell_location_gsm_arfcn", null)
            avroEvent.servingCellSignal = getInt("signal_strength", null)
            avroEvent.servingCellEcno = getInt("signal_gsm_ecno", null)
            avroEvent.servingCellSnr = getInt("signal_lte_rssnr", null)
            avroEvent.servingCellTa = getInt("signal_timing_advance", null)
            avroEvent.servingCellRsrq = getInt("signal_lte_rsrq", null)
            avroEvent.servingCellRxqual = getInt("signal_gsm_bit_error_rate", null)
            avroEvent.servingCellCqi = getInt("signal_lte_cqi", null)
            avroEvent.servingCellPsc = getInt("cell_location_gsm_psc", null)
            avroEvent.servingCellRac = getInt("cell_location_gsm_rac", null)
            avroEvent.servingCellRnc = getInt("cell_location_gsm_rnc", null)
            avroEvent.servingCellTac = getInt("cell_location_gsm_tac", null)
            avroEvent.servingCellBsic = getInt("cell_location_gsm_bsic", null)
            // cid is read as a Long first because getInt would wrap a value above Int.MAX_VALUE.
            // For example 5,000,000,000 is sent as null, while 268,435,455 fits and is sent
            // unchanged.
            val cellCid = getLong("cell_location_gsm_cid", null)
            avroEvent.servingCellCid = if (cellCid != null && cellCid <= Integer.MAX_VALUE) getInt("cell_location_gsm_cid", null) else null
            avroEvent.servingCellPci = getInt("cell_location_gsm_pci", null)
            avroEvent.servingCellLac = getInt("cell_location_gsm_lac", null)
            avroEvent.servingCellMcc = getInt("cell_location_gsm_mcc", null)
            avroEvent.servingCellMnc = getInt("cell_location_gsm_mnc", null)
            avroEvent.servingCellBandwidth = getInt("cell_identity_bandwidth", null)
            avroEvent.wifiState = wifiState
            avroEvent.wifiHotspots = wifiHotspots
            avroEvent.isRoaming = getBoolean("is_roaming", null)
            avroEvent.isVpnEnabled = getBoolean("is_vpn_enabled", null)
            avroEvent.language = getString("device_language", null)
            avroEvent.locale = getString("device_locale", null)
            avroEvent.isScreenOn = getBoolean("screen_on", null)
            avroEvent.isWifiCallingActive = getBoolean("is_wifi_calling_active", null)
            // All three getters return null for events of other kinds. autoEventRecord and
            // callRecord can throw on a mistyped value, and that exception ends here in the catch.
            avroEvent.eventAuto = autoEventRecord
            avroEvent.eventNetworkChange = networkChangeRecord
            avroEvent.eventCall = callRecord
        } catch (e: Exception) {
            // Only the exception text is logged. The caller receives the event as filled so far
            // and has no signal that the conversion stopped.
            BralatroTools.logError(javaClass.name, e.toString())
        }

        return avroEvent
    }

    /**
     * Builds the call section whenever json_call_type is set, whatever json_event_type says. The
     * call type codes from setEventType map to enum values, except "ringing_call_start" and
     * "ringing_call_end_success", which match no branch and leave type unassigned. Service tracker
     * points are converted one by one from the stored JSONArray.
     */
    val callRecord: EventCallRecord?
        get() {
            // With no call type, the event is not a call and gets no call section.
            if (get("json_call_type") == null) return null

            // Each cast below throws ClassCastException on a mismatched type. The duration and the
            // CSFB time (CallCollector stores both with putLong) must be Longs, the codes and the
            // LTE return time Ints, json_is_wifi_call a Boolean and the tracker points
            // a JSONArray. Nothing in this getter catches, so the exception reaches the handler in
            // toAvroEvent.
            val eventCallRecord = EventCallRecord()

            (get("json_call_duration") as Long?)?.let { eventCallRecord.duration = it.toInt() }
            // json_call_linked_uid is written by setAssociatedUid only when json_call_type is
            // already set.
            eventCallRecord.linkedEventUid = get("json_call_linked_uid") as CharSequence?
            when (get("json_call_type")) {
                "call_start" -> eventCallRecord.type = EventCallTypeEnum.CALL_START
                "call_end_success" -> eventCallRecord.type = EventCallTypeEnum.CALL_END_SUCCESS
                "call_end_dropped" -> eventCallRecord.type = EventCallTypeEnum.CALL_END_DROPPED
                "call_setup_fail" -> eventCallRecord.type = EventCallTypeEnum.CALL_SETUP_FAIL
                "call_end_problem" -> eventCallRecord.type = EventCallTypeEnum.CALL_END_PROBLEM
            }
            eventCallRecord.modemErrorCode = get("modem_error_code") as Int?
            eventCallRecord.callCauseCode = get("call_cause_code") as Int?
            eventCallRecord.csfbTime = (get("json_call_csfb_time") as Long?)?.toInt()
            eventCallRecord.lteReturnTime = get("json_call_lte_return_time") as Int?
            eventCallRecord.isWifiCall = get("json_is_wifi_call") as Boolean?

            val points = ArrayList<EventCallPointRecord>()
            val jsonArray = get("json_call_service_tracker_points") as JSONArray?
            if (jsonArray != null) {
                // Each element must be a JSONObject. Otherwise getJSONObject throws JSONException,
                // which aborts the whole getter.
                for (i in 0 until jsonArray.length()) {
                    val newPoint = EventCallPointRecord()

                    val point = jsonArray.getJSONObject(i)

                    // Each optional state key is read only after SchemaParser.hasField accepts it.
                    // An unknown code gives null for that point only.
                    if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "technology", true)) {
                        val technology = jsonArray.getJSONObject(i)["technology"]

                        // Point technology recognises only gsm, umts and lte. "nr" gives null
                        // here, although servingCellTechnology maps it to T5G.
                        newPoint.technology = when (technology) {
                            "gsm" -> ServingCellTechnologyEnum.T2G
                            "umts" -> ServingCellTechnologyEnum.T3G
                            "lte" -> ServingCellTechnologyEnum.T4G
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "mobile_data_state", true)) {
                        val mobileDataState = jsonArray.getJSONObject(i)["mobile_data_state"]

                        newPoint.mobileDataState = when (mobileDataState) {
                            "disconnected" -> MobileDataStateEnum.DISCONNECTED
                            "connected" -> MobileDataStateEnum.CONNECTED
                            "disabled" -> MobileDataStateEnum.DISABLED
                            "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                            "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                            "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "service_state", true)) {
                        val serviceState = jsonArray.getJSONObject(i)["service_state"]

                        newPoint.serviceState = when (serviceState) {
                            "in_service" -> ServiceStateEnum.IN_SERVICE
                            "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                            "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                            "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                            "searching" -> ServiceStateEnum.SEARCHING
                            "denied" -> ServiceStateEnum.DENIED
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "call_state", true)) {
                        val callState = jsonArray.getJSONObject(i)["call_state"]

                        newPoint.callState = when (callState) {
                            "idle" -> CallStateEnum.IDLE
                            "ringing" -> CallStateEnum.RINGING
                            "off_hook" -> CallStateEnum.OFF_HOOK
                            else -> null
                        }
                    }
                    // Cell fields are read only inside this block. The test is a case-insensitive
                    // substring match on the point's whole JSON text, so it passes when "signal"
                    // appears in any key or value. getInt then needs a real signal key and throws
                    // JSONException if there is none.
                    if (point.toString().contains("signal", ignoreCase = true)) {
                        newPoint.signal = point.getInt("signal")
                        // cid is also found by substring. It is then read as a Long, so a value
                        // above 2,147,483,647 is skipped instead of wrapping.
                        if (point.toString().contains("cid", ignoreCase = true)) {
                            if (point.getLong("cid") <= Integer.MAX_VALUE) {
                                newPoint.cid = point.getInt("cid")
                            }
                        }
                        if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "lac", true)) {
                            newPoint.lac = point.getInt("lac")
                        }
                        // time becomes the point's utcTimestamp as a Long. Speedtest and video
                        // points have no equivalent.
                        if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "time", true)) {
                            newPoint.utcTimestamp = point.getLong("time")
                        }
                        if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "mnc", true)) {
                            newPoint.mnc = point.getInt("mnc")
                        }
                        if (SchemaParser.hasField(jsonArray.getJSONObject(i), "singleCallPoint.toString()", "mcc", true)) {
                            newPoint.mcc = point.getInt("mcc")
                        }
                    }
                    // A point is added even when none of its optional keys matched, so the list
                    // length equals the array length unless an exception ends the getter.
                    points.add(newPoint)
                }
            }
            // An absent or empty tracker array gives an empty list, not null.
            eventCallRecord.points = points

            return eventCallRecord
        }

    /**
     * Builds a record even when no data experience keys exist. Every getInt here passes null as
     * its default, so absent timings are sent as null. Errors are mapped from the twelve uppercase
     * names listed, and unknown names give null. URLs go through getString, which turns a
     * non-string value into its toString text.
     */
    val dataExperienceTestRecord: EventDataExperienceTestRecord
        get() {
            val record = EventDataExperienceTestRecord()

            record.downloadTime50Kb = getInt("json_dataexperience_test_download_50kb_time", null)
            // This key must stay identical to its row in JSON_KEY_MAPPINGS, which maps it to
            // download_100kb_time.
            record.downloadTime100Kb = getInt("json_dataexperience_test_download_100k_downloadb_time", null)
            record.downloadTime250Kb = getInt("json_dataexperience_test_download_250kb_time", null)
            record.downloadTime500Kb = getInt("json_dataexperience_test_download_500kb_time", null)
            record.downloadTime1Mb = getInt("json_dataexperience_test_download_1mb_time", null)
            record.downloadTime2Mb = getInt("json_dataexperience_test_download_2mb_time", null)
            record.downloadTime4Mb = getInt("json_dataexperience_test_download_4mb_time", null)
            record.downloadTime8Mb = getInt("json_dataexperience_test_download_8mb_time", null)
            record.downloadTime16Mb = getInt("json_dataexperience_test_download_16mb_time", null)
            record.downloadDnsTime = getInt("json_dataexperience_test_download_dns_time", null)
            // connectionSetupTime reads json_dataexperience_test_setup_time, which the JSON output
            // names download_setup_time.
            record.connectionSetupTime = getInt("json_dataexperience_test_setup_time", null)
            record.downloadError = when (get("json_dataexperience_test_download_error")) {
                "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
                "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
                "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
                "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
                "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
                "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
                "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
                "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
                "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
                "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
                "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
                "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
                else -> null
            }
            // getString without a default gives null when the key is absent.
            record.downloadUrl = getString("json_dataexperience_test_download_url")

            record.uploadTime50Kb = getInt("json_dataexperience_test_upload_50kb_time", null)
            record.uploadTime250Kb = getInt("json_dataexperience_test_upload_250kb_time", null)
            record.uploadTime500Kb = getInt("json_dataexperience_test_upload_500kb_time", null)
            record.uploadTime1Mb = getInt("json_dataexperience_test_upload_1mb_time", null)
            record.uploadTime2Mb = getInt("json_dataexperience_test_upload_2mb_time", null)
            record.uploadTime4Mb = getInt("json_dataexperience_test_upload_4mb_time", null)
            record.uploadDnsTime = getInt("json_dataexperience_test_upload_dns_time", null)
            record.uploadError = when (get("json_dataexperience_test_upload_error")) {
                "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
                "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
                "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
                "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
                "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
                "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
                "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
                "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
                "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
                "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
                "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
                "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
                else -> null
            }
            record.uploadUrl = getString("json_dataexperience_test_upload_url")

            // Ping values follow the same null-when-absent rule as the download and upload
            // timings.
            record.pingLatencyTime = getInt("json_dataexperience_test_ping_latency", null)
            record.pingJitterTime = getInt("json_dataexperience_test_ping_jitter", null)
            record.pingPacketLoss = getInt("json_dataexperience_test_ping_packet_loss", null)
            record.pingDnsTime = getInt("json_dataexperience_test_ping_dns_time", null)
            record.pingError = when (get("json_dataexperience_test_ping_error")) {
                "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
                "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
                "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
                "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
                "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
                "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
                "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
                "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
                "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
                "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
                "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
                "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
                else -> null
            }
            record.pingUrl = getString("json_dataexperience_test_ping_url")

            return record
        }

    /**
     * Turns each browser result object into an Avro record. url, setup_time, duration,
     * data_downloaded and error are required. A missing one makes the org.json getter throw
     * JSONException, which ends toAvroEvent's conversion at this step. browser_error_code is
     * optional and maps five uppercase names, with anything else giving null.
     */
    fun getHttpPageLoadRecords(): ArrayList<EventHttppageloadRecord> {
        val records = ArrayList<EventHttppageloadRecord>()

        // Returns an empty list when the key is absent. Only a JSONArray is accepted here; a
        // String value, which toJsonString would parse, makes this cast throw ClassCastException.
        val array = mData["json_browser_test_results"] as JSONArray? ?: return records

        for (i in 0 until array.length()) {
            val record = EventHttppageloadRecord()
            record.url = array.getJSONObject(i).getString("url")
            record.setupTime = array.getJSONObject(i).getInt("setup_time")
            record.duration = array.getJSONObject(i).getInt("duration")
            record.dataDownloaded = array.getJSONObject(i).getInt("data_downloaded")
            record.isError = array.getJSONObject(i).getBoolean("error")
            // Without browser_error_code, errorCode is null even when isError is true.
            record.errorCode = if (SchemaParser.hasField(array.getJSONObject(i), "singleBrowserResult.toString()", "browser_error_code", false)) {
                when (array.getJSONObject(i)["browser_error_code"]) {
                    "NO_ERROR" -> HttpErrorCodeEnum.NO_ERROR
                    "FILE_NOT_FOUND" -> HttpErrorCodeEnum.FILE_NOT_FOUND
                    "NETWORK_ERROR" -> HttpErrorCodeEnum.NETWORK_ERROR
                    "NETWORK_TIMEOUT" -> HttpErrorCodeEnum.NETWORK_TIMEOUT
                    "INTERNAL_ERROR" -> HttpErrorCodeEnum.INTERNAL_ERROR
                    else -> null
                }
            } else null
            records.add(record)
        }

        return records
    }

    /**
     * Builds the speedtest section from the flat download_*, upload_* and ping keys plus two point
     * lists. The one-argument getInt and getBoolean calls default to 0 and false, so missing
     * measurements are sent as zeros, unlike the data experience record, which sends nulls. When
     * no download or upload point array was stored, a single point built from event-level values
     * is sent instead of an empty list.
     */
    fun getSpeedtestRecord(): EventSpeedtestRecord {
        val record = EventSpeedtestRecord()

        record.downlinkRateMax = getInt("download_max")
        record.uplinkRateMax = getInt("upload_max")
        record.downlinkRateAvg = getInt("download_avg")
        record.uplinkRateAvg = getInt("upload_avg")
        record.pingJitter = getInt("data_ping_jitter")
        record.pingTime = getInt("data_ping_time")
        record.totalDownloaded = getInt("download_size")
        record.totalUploaded = getInt("upload_size")
        record.totalDownloadDuration = getInt("download_duration")
        record.totalUploadDuration = getInt("upload_duration")
        record.downloadUrl = getString("download_url")
        record.uploadUrl = getString("upload_url")
        record.pingUrl = getString("data_ping_url")
        record.downloadMultithreaded = getBoolean("download_multithreaded")
        // Error codes use the same twelve uppercase names as the data experience test; an absent
        // or unknown code gives null.
        record.downloadErrorCode = when (get("download_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
        record.uploadErrorCode = when (get("upload_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
        record.pingErrorCode = when (get("ping_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }

        val downloadPoints = ArrayList<EventSpeedtestPointRecord>()
        // Any value other than a JSONArray under this key throws ClassCastException.
        val jsonArray1 = mData["json_data_download_points"] as JSONArray?
        if (jsonArray1 == null) {
            // The single fallback point sets elapsed, rate, size, cid and lac to 0. Its state
            // fields come from the event-level getters, its signal may be null, and mcc and mnc
            // are -1 when unknown. Example: an event with no points, lte serving cell and signal
            // -95 yields one point with elapsed 0, rate 0, technology T4G, signal -95 and cid 0.
            val newPoint = EventSpeedtestPointRecord()

            newPoint.elapsed = 0
            newPoint.rate = 0
            newPoint.serviceState = serviceState
            newPoint.technology = servingCellTechnology
            newPoint.mobileDataState = getMobileDataState()
            newPoint.callState = getCallState()
            newPoint.signal = getSignal()
            newPoint.size = 0
            newPoint.cid = 0
            newPoint.lac = 0
            newPoint.mnc = getNetworkMnc()
            newPoint.mcc = getNetworkMcc()

            downloadPoints.add(newPoint)
        } else {
            // Each stored point becomes one record, in array order.
            for (i in 0 until jsonArray1.length()) {
                val newPoint = EventSpeedtestPointRecord()

                val point = jsonArray1.getJSONObject(i)

                // elapsed and rate are required in every stored point; getInt throws JSONException
                // if either is missing.
                newPoint.elapsed = point.getInt("elapsed")
                newPoint.rate = point.getInt("rate")

                // State keys are optional per point. A missing key leaves that field unassigned,
                // an unknown code sets it to null, and the rest of the point is kept.
                if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "service_state", true)) {
                    val serviceState = jsonArray1.getJSONObject(i)["service_state"]

                    newPoint.serviceState = when (serviceState) {
                        "in_service" -> ServiceStateEnum.IN_SERVICE
                        "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                        "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                        "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                        "searching" -> ServiceStateEnum.SEARCHING
                        "denied" -> ServiceStateEnum.DENIED
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "technology", true)) {
                    val technology = jsonArray1.getJSONObject(i)["technology"]

                    // As for call points, only gsm, umts and lte are recognised.
                    newPoint.technology = when (technology) {
                        "gsm" -> ServingCellTechnologyEnum.T2G
                        "umts" -> ServingCellTechnologyEnum.T3G
                        "lte" -> ServingCellTechnologyEnum.T4G
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "mobile_data_state", true)) {
                    val mobileDataState = jsonArray1.getJSONObject(i)["mobile_data_state"]

                    newPoint.mobileDataState = when (mobileDataState) {
                        "disconnected" -> MobileDataStateEnum.DISCONNECTED
                        "connected" -> MobileDataStateEnum.CONNECTED
                        "disabled" -> MobileDataStateEnum.DISABLED
                        "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                        "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                        "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "call_state", true)) {
                    val callState = jsonArray1.getJSONObject(i)["call_state"]

                    newPoint.callState = when (callState) {
                        "idle" -> CallStateEnum.IDLE
                        "ringing" -> CallStateEnum.RINGING
                        "off_hook" -> CallStateEnum.OFF_HOOK
                        else -> null
                    }
                }
                // Uses the same substring test as callRecord, but size is also read here, so a
                // point with signal and no size throws JSONException.
                if (point.toString().contains("signal", ignoreCase = true)) {
                    newPoint.signal = point.getInt("signal")
                    newPoint.size = point.getInt("size")
                    if (point.toString().contains("cid", ignoreCase = true)) {
                        if (point.getLong("cid") <= Integer.MAX_VALUE) {
                            newPoint.cid = point.getInt("cid")
                        }
                    }
                    if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "lac", true)) {
                        newPoint.lac = point.getInt("lac")
                    }
                    if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "mnc", true)) {
                        newPoint.mnc = point.getInt("mnc")
                    }
                    if (SchemaParser.hasField(jsonArray1.getJSONObject(i), "singleDataPoint.toString()", "mcc", true)) {
                        newPoint.mcc = point.getInt("mcc")
                    }
                }
                downloadPoints.add(newPoint)
            }
        }
        record.downloadPoints = downloadPoints

        // Upload points follow exactly the rules of the download points, including the single
        // fallback point when json_data_upload_points is absent. A change to one block usually
        // needs the same change in the other.
        val uploadPoints = ArrayList<EventSpeedtestPointRecord>()
        val jsonArray2 = mData["json_data_upload_points"] as JSONArray?
        if (jsonArray2 == null) {
            val newPoint = EventSpeedtestPointRecord()

            newPoint.elapsed = 0
            newPoint.rate = 0
            newPoint.serviceState = serviceState
            newPoint.technology = servingCellTechnology
            newPoint.mobileDataState = getMobileDataState()
            newPoint.callState = getCallState()
            newPoint.signal = getSignal()
            newPoint.size = 0
            newPoint.cid = 0
            newPoint.lac = 0
            newPoint.mnc = getNetworkMnc()
            newPoint.mcc = getNetworkMcc()

            uploadPoints.add(newPoint)
        } else {
            for (i in 0 until jsonArray2.length()) {
                val newPoint = EventSpeedtestPointRecord()

                val point = jsonArray2.getJSONObject(i)

                newPoint.elapsed = point.getInt("elapsed")
                newPoint.rate = point.getInt("rate")

                if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "service_state", true)) {
                    val serviceState = jsonArray2.getJSONObject(i)["service_state"]

                    newPoint.serviceState = when (serviceState) {
                        "in_service" -> ServiceStateEnum.IN_SERVICE
                        "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                        "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                        "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                        "searching" -> ServiceStateEnum.SEARCHING
                        "denied" -> ServiceStateEnum.DENIED
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "technology", true)) {
                    val technology = jsonArray2.getJSONObject(i)["technology"]

                    newPoint.technology = when (technology) {
                        "gsm" -> ServingCellTechnologyEnum.T2G
                        "umts" -> ServingCellTechnologyEnum.T3G
                        "lte" -> ServingCellTechnologyEnum.T4G
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "mobile_data_state", true)) {
                    val mobileDataState = jsonArray2.getJSONObject(i)["mobile_data_state"]

                    newPoint.mobileDataState = when (mobileDataState) {
                        "disconnected" -> MobileDataStateEnum.DISCONNECTED
                        "connected" -> MobileDataStateEnum.CONNECTED
                        "disabled" -> MobileDataStateEnum.DISABLED
                        "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                        "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                        "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                        else -> null
                    }
                }
                if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "call_state", true)) {
                    val callState = jsonArray2.getJSONObject(i)["call_state"]

                    newPoint.callState = when (callState) {
                        "idle" -> CallStateEnum.IDLE
                        "ringing" -> CallStateEnum.RINGING
                        "off_hook" -> CallStateEnum.OFF_HOOK
                        else -> null
                    }
                }
                if (point.toString().contains("signal", ignoreCase = true)) {
                    newPoint.signal = point.getInt("signal")
                    newPoint.size = point.getInt("size")
                    if (point.toString().contains("cid", ignoreCase = true)) {
                        if (point.getLong("cid") <= Integer.MAX_VALUE) {
                            newPoint.cid = point.getInt("cid")
                        }
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "lac", true)) {
                        newPoint.lac = point.getInt("lac")
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "mnc", true)) {
                        newPoint.mnc = point.getInt("mnc")
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "mcc", true)) {
                        newPoint.mcc = point.getInt("mcc")
                    }
                }
                uploadPoints.add(newPoint)
            }
        }
        record.uploadPoints = uploadPoints

        // DNS times use the zero-defaulting getInt like the other speedtest values.
        record.downloadDnsTime = getInt("download_dns_time")
        record.uploadDnsTime = getInt("upload_dns_time")
        record.pingDnsTime = getInt("ping_dns_time")

        return record
    }

    /**
     * Shorthand with a null default. A null key makes the map lookup throw NullPointerException,
     * because ConcurrentHashMap rejects null keys.
     */
    fun getString(key: String?): String? {
        return getString(key, null)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        // Strings are returned as stored, including the text "null"; any other value is converted
        // with toString. For example a Long 1700 gives "1700", and a JSONArray gives its JSON
        // text.
        val obj = mData[key]
        // Convert easy JSON objects into strings
        return if (obj != null) {
            if (obj is String) {
                obj
            } else {
                obj.toString()
            }
        } else defaultValue
    }

    /**
     * Returns a record only for the four change types that setEventType writes under event type 9.
     * The else branch returns null from the getter, so other events carry no network change
     * section.
     */
    val networkChangeRecord: EventNetworkChangeRecord?
        get() {
            val record = EventNetworkChangeRecord()

            when (get("json_network_change_type")) {
                "signal_change" -> record.type = EventNetworkChangeTypeEnum.SIGNAL_CHANGE
                "cell_change" -> record.type = EventNetworkChangeTypeEnum.CELL_CHANGE
                "mnc_change" -> record.type = EventNetworkChangeTypeEnum.MNC_CHANGE
                "first_roaming_internet" -> record.type = EventNetworkChangeTypeEnum.FIRST_ROAMING_INTERNET
                else -> return null
            }

            return record
        }

    /**
     * Reads uid, which generateUid writes together with the identical json_uid. An empty string
     * comes back when uid is absent, as after the copy constructor was given null.
     */
    fun getUid(): String {
        return getString("uid", "") ?: ""
    }

    /**
     * Builds the streaming session section. Position, media type, stream type and close reason are
     * compared with Int literals, so they must be stored as Int through putInt; a Long 1 from
     * putLong equals none of the branches and gives null. Example: videostream_sequence_position 2
     * gives PROGRESS, and close reason 3 gives NETWORK_ERROR. Fields up to averageBitrate are null
     * when absent, while the buffer, pause and seek counters from initBufferTime on default to 0.
     */
    val videoStreamSessionRecord: EventVideoStreamSessionRecord
        get() {
            val event = EventVideoStreamSessionRecord()
            // Mandatory fields
            event.sessionUid = getString("videostream_session_uid", null)
            event.sequenceNumber = getInt("videostream_sequence_number", null)
            event.sequenceDuration = getInt("videostream_sequence_duation", null)
            event.sequencePosition = when (get("videostream_sequence_position")) {
                1 -> EventVideoStreamSessionSequencePositionEnum.START
                2 -> EventVideoStreamSessionSequencePositionEnum.PROGRESS
                3 -> EventVideoStreamSessionSequencePositionEnum.END
                else -> null
            }
            event.mediaType = when (get("videostream_media_type")) {
                1 -> EventVideoStreamSessionMediaTypeEnum.AUDIO
                2 -> EventVideoStreamSessionMediaTypeEnum.VIDEO
                3 -> EventVideoStreamSessionMediaTypeEnum.AUDIO_VIDEO
                else -> null
            }
            event.mediaStreamType = when (get("videostream_media_stream_type")) {
                1 -> EventVideoStreamSessionMediaStreamTypeEnum.ON_DEMAND
                2 -> EventVideoStreamSessionMediaStreamTypeEnum.LIVE
                else -> null
            }
            event.mediaDuration = getInt("videostream_media_duration", null)
            event.videoWidth = getInt("videostream_video_width", null)
            event.videoHeight = getInt("videostream_video_height", null)
            event.videoFramerate = getInt("videostream_video_framerate", null)
            event.videoBitrate = getInt("videostream_video_bitrate", null)
            event.audioSamplingRate = getInt("videostream_audio_sampling_rate", null)
            event.audioNumOfChannels = getInt("videostream_audio_num_of_channels", null)
            event.audioBitrate = getInt("videostream_audio_bitrate", null)
            event.closeReason = when (get("videostream_close_reason")) {
                1 -> EventVideoStreamSessionCloseReasonEnum.QUIT
                2 -> EventVideoStreamSessionCloseReasonEnum.END_OF_CONTENT
                3 -> EventVideoStreamSessionCloseReasonEnum.NETWORK_ERROR
                4 -> EventVideoStreamSessionCloseReasonEnum.OTHER
                else -> null
            }
            // Optional fields
            event.playbackPosition = getInt("videostream_playback_position", null)
            event.averageBitrate = getInt("videostream_average_bitrate", null)
            event.initBufferTime = getInt("videostream_init_buffer_time")
            event.initBufferSize = getInt("videostream_init_buffer_size")
            event.playbackBufferCount = getInt("videostream_playback_buffer_count")
            event.playbackBufferTime = getInt("videostream_playback_buffer_time")
            event.playbackBufferSize = getInt("videostream_playback_buffer_size")
            event.seekBufferCount = getInt("videostream_seek_buffer_count")
            event.seekBufferTime = getInt("videostream_seek_buffer_time")
            event.seekBufferSize = getInt("videostream_seek_buffer_size")
            event.pauseCount = getInt("videostream_pause_count")
            event.pauseTime = getInt("videostream_pause_time")
            event.seekCount = getInt("videostream_seek_count")
            return event
        }
    /**
     * Builds the video stream test section. Summary values default to 0 when absent, the error
     * code maps five uppercase HTTP error names, and tests and download points are rebuilt from
     * their JSONArrays. Unlike getSpeedtestRecord, a missing download point array gives an empty
     * list rather than a fallback point.
     */
    val videoStreamTestRecord: EventVideostreamtestRecord
        get() {
            val event = EventVideostreamtestRecord()

            // Overall summary fields
            event.totalDownloaded = getInt("json_video_test_total_downloaded")
            event.totalDownloadDuration = getInt("json_video_test_total_download_duration")
            event.setupTime = getInt("json_video_test_setup_time")
            event.downloadRateMin = getInt("json_video_test_download_speed_min")
            event.downloadRateMax = getInt("json_video_test_download_speed_max")
            event.downloadRateAvg = getInt("json_video_test_download_speed_avg")
            event.url = getString("json_video_test_url")
            // This uses the five-name HTTP error table, not the speedtest table, so a code such as
            // "DNS_TIMEOUT" gives null here.
            event.errorCode = when (get("json_video_test_error_code")) {
                "NO_ERROR" -> HttpErrorCodeEnum.NO_ERROR
                "FILE_NOT_FOUND" -> HttpErrorCodeEnum.FILE_NOT_FOUND
                "NETWORK_ERROR" -> HttpErrorCodeEnum.NETWORK_ERROR
                "NETWORK_TIMEOUT" -> HttpErrorCodeEnum.NETWORK_TIMEOUT
                "INTERNAL_ERROR" -> HttpErrorCodeEnum.INTERNAL_ERROR
                else -> null
            }

            // Tests
            val tests = ArrayList<EventVideostreamtestTestRecord>()
            // Tests are optional, and an absent array gives an empty list.
            val testsArray = mData["json_video_test_tests"] as JSONArray?
            if (testsArray != null) {
                for (i in 0 until testsArray.length()) {
                    val test = EventVideostreamtestTestRecord()
                    val testObj = testsArray.getJSONObject(i)
                    // All six test keys are required; a missing one throws JSONException out of
                    // the getter.
                    test.bufferTime = testObj.getInt("buffer_time")
                    test.playTime = testObj.getInt("play_time")
                    test.bufferSize = testObj.getInt("buffer_size")
                    test.resolution = testObj.getInt("resolution")
                    test.rebufferTime = testObj.getInt("rebuffer_time")
                    test.rebufferCount = testObj.getInt("rebuffer_count")
                    tests.add(test)
                }
            }
            event.tests = tests

            // DownloadPoints
            val downloadPoints = ArrayList<EventVideostreamtestPointRecord>()
            val jsonArray2 = mData["json_video_test_download_points"] as JSONArray?
            if (jsonArray2 != null) {
                for (i in 0 until jsonArray2.length()) {
                    val newPoint = EventVideostreamtestPointRecord()

                    val point = jsonArray2.getJSONObject(i)

                    // Download points follow the speedtest point rules. elapsed and rate are
                    // required, the state keys are optional, and signal, size and the cell
                    // identity are read only when the substring test finds "signal".
                    newPoint.elapsed = point.getInt("elapsed")
                    newPoint.rate = point.getInt("rate")

                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "service_state", true)) {
                        val serviceState = jsonArray2.getJSONObject(i)["service_state"]

                        newPoint.serviceState = when (serviceState) {
                            "in_service" -> ServiceStateEnum.IN_SERVICE
                            "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                            "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                            "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                            "searching" -> ServiceStateEnum.SEARCHING
                            "denied" -> ServiceStateEnum.DENIED
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "technology", true)) {
                        val technology = jsonArray2.getJSONObject(i)["technology"]

                        newPoint.technology = when (technology) {
                            "gsm" -> ServingCellTechnologyEnum.T2G
                            "umts" -> ServingCellTechnologyEnum.T3G
                            "lte" -> ServingCellTechnologyEnum.T4G
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "mobile_data_state", true)) {
                        val mobileDataState = jsonArray2.getJSONObject(i)["mobile_data_state"]

                        newPoint.mobileDataState = when (mobileDataState) {
                            "disconnected" -> MobileDataStateEnum.DISCONNECTED
                            "connected" -> MobileDataStateEnum.CONNECTED
                            "disabled" -> MobileDataStateEnum.DISABLED
                            "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                            "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                            "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                            else -> null
                        }
                    }
                    if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleDataPoint.toString()", "call_state", true)) {
                        val callState = jsonArray2.getJSONObject(i)["call_state"]

                        newPoint.callState = when (callState) {
                            "idle" -> CallStateEnum.IDLE
                            "ringing" -> CallStateEnum.RINGING
                            "off_hook" -> CallStateEnum.OFF_HOOK
                            else -> null
                        }
                    }
                    if (point.toString().contains("signal", ignoreCase = true)) {
                        newPoint.signal = point.getInt("signal")
                        newPoint.size = point.getInt("size")
                        if (point.toString().contains("cid", ignoreCase = true)) {
                            if (point.getLong("cid") <= Integer.MAX_VALUE) {
                                newPoint.cid = point.getInt("cid")
                            }
                        }
                        if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleVideoDownloadPoint.toString()", "lac", true)) {
                            newPoint.lac = point.getInt("lac")
                        }
                        if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleVideoDownloadPoint.toString()", "mnc", true)) {
                            newPoint.mnc = point.getInt("mnc")
                        }
                        if (SchemaParser.hasField(jsonArray2.getJSONObject(i), "singleVideoDownloadPoint.toString()", "mcc", true)) {
                            newPoint.mcc = point.getInt("mcc")
                        }
                    }
                    downloadPoints.add(newPoint)
                }
            }
            event.downloadPoints = downloadPoints

            return event
        }

    /**
     * Converts the stored WifiScan list into Avro hotspot records, or returns null when no scan
     * list was stored. Each element is cast to WifiScan, so any other element type throws
     * ClassCastException into toAvroEvent's catch. The link bandwidth and speed values of each
     * scan are written only by wifiHotspotsJson.
     */
    val wifiHotspots: ArrayList<WifiHotspotRecord>?
        get() {
            // An absent scan list gives null rather than an empty list, so the Avro field stays
            // unset.
            if (get("json_wifi_hotspots") == null) return null

            val hotspots = ArrayList<WifiHotspotRecord>()
            for (obj in get("json_wifi_hotspots") as ArrayList<*>) {
                val hotspot = obj as WifiScan
                val wifiHotspotRecord = WifiHotspotRecord()
                wifiHotspotRecord.isConnected = hotspot.isConnected
                wifiHotspotRecord.bssid = hotspot.bssid
                wifiHotspotRecord.ssid = hotspot.ssid
                wifiHotspotRecord.signal = hotspot.signal
                // Only the exact lowercase "wep", "wpa" and "open" set wifiSecurity; any other
                // value, such as "WPA", leaves it unassigned.
                when (hotspot.security) {
                    "wep" -> wifiHotspotRecord.wifiSecurity = WifiSecurityEnum.WEP
                    "wpa" -> wifiHotspotRecord.wifiSecurity = WifiSecurityEnum.WPA
                    "open" -> wifiHotspotRecord.wifiSecurity = WifiSecurityEnum.OPEN
                }
                wifiHotspotRecord.frequencyBand = hotspot.frequency
                hotspots.add(wifiHotspotRecord)
            }

            return hotspots
        }

    /**
     * Builds the JSON form of the scan list, which toJsonString writes for json_wifi_hotspots. It
     * writes the raw WifiScan values and omits the security key for unrecognised values. It also
     * adds four link bandwidth and speed fields that wifiHotspots does not set.
     */
    val wifiHotspotsJson: JSONArray?
        get() {
            if (get("json_wifi_hotspots") == null) return null
            val hotspots = JSONArray()
            for (obj in get("json_wifi_hotspots") as ArrayList<*>) {
                val hotspot = obj as WifiScan
                val record = JSONObject()
                record.put("signal", hotspot.signal)
                record.put("frequency_band", hotspot.frequency)
                record.put("bssid", hotspot.bssid)
                record.put("ssid", hotspot.ssid)
                record.put("is_connected", hotspot.isConnected)
                when (hotspot.security) {
                    "wep" -> record.put("security", "wep")
                    "wpa" -> record.put("security", "wpa")
                    "open" -> record.put("security", "open")
                }
                // Per-hotspot link values go under wifi_link_*_bw_kbps and wifi_*_link_mbps. The
                // Avro event instead takes event-level values from wifi_up_bw_kbps and the related
                // keys.
                record.put("wifi_link_up_bw_kbps", hotspot.wifiLinkUpstreamBandwidthKbps)
                record.put("wifi_link_down_bw_kbps", hotspot.wifiLinkDownstreamBandwidthKbps)
                record.put("wifi_tx_link_mbps", hotspot.wifiTxLinkSpeed)
                record.put("wifi_rx_link_mbps", hotspot.wifiRxLinkSpeed)
                hotspots.put(record)
            }

            return hotspots
        }

    /**
     * Maps the four lowercase wifi state codes; anything else gives null.
     */
    val wifiState: WifiStateEnum?
        get() {
            return when (get("json_wifi_state")) {
                "disconnected" -> WifiStateEnum.DISCONNECTED
                "connected" -> WifiStateEnum.CONNECTED
                "unavailable" -> WifiStateEnum.UNAVAILABLE
                "disabled" -> WifiStateEnum.DISABLED
                else -> null
            }
        }

    /**
     * Returns the map's live key view, not a copy. The copy constructor and toJsonString iterate
     * it while other threads may still write.
     */
    fun keySet(): Set<String> {
        return mData.keys
    }

    /**
     * Generate a unique uid for event
     */
    fun generateUid() {
        // The random UUID supplies 128 bits that keep apart two events created in the same
        // millisecond for the same operator.
        val uuid = UUID.randomUUID()

        val timestamp = BralatroTime.currentTimeMillis()
        // Every generateUid call, which by default means every put, moves time_stamp to the
        // current time, so the event's time is the time of its last such write.
        mData["time_stamp"] = timestamp
        mData["time_stamp_string"] = BralatroTools.utcToSafeTimestamp(timestamp)

        val appOperator = MccServiceSettings.appOperator

        // 32-byte buffer holding the timestamp, operator and UUID
        val buffer = ByteBuffer.wrap(ByteArray(32))
        // ByteBuffer writes big-endian. Bytes 0-7 hold the timestamp, 8-11 the operator and 12-27
        // the two UUID halves. Bytes 28-31 stay zero, because only 28 of the 32 bytes are written.
        buffer.putLong(timestamp) // UTC timestamp

        // appOperator is read fresh on every call and written as a 4-byte int.
        buffer.putInt(appOperator) // Operator
        buffer.putLong(uuid.mostSignificantBits) // Uuid MSB
        buffer.putLong(uuid.leastSignificantBits) // Uuid LSB

        // The whole 32-byte array is encoded, trailing zero bytes included.
        val encoded: String = BralatroTools.bytesToBase64(buffer.array())

        val tz = TimeZone.getDefault()
        // The offset is in milliseconds for the new timestamp, for example 3,600,000 for a zone
        // one hour ahead of UTC; it is stored as time_stamp_zone and appears in the JSON as
        // time_zone.
        val offset = tz.getOffset(timestamp)

        mData["time_stamp_zone"] = offset
        // uid and json_uid always hold the same text. Only json_uid has a JSON_KEY_MAPPINGS row,
        // so the JSON carries it as "uid", while toAvroEvent reads uid.
        mData["uid"] = encoded
        mData["json_uid"] = encoded
    }

    /**
     * The two-argument put methods all pass generateUid = true, so every such write refreshes
     * time_stamp, time_stamp_zone and the uid. Use the three-argument forms with false to change a
     * value without giving the event a new identity.
     */
    fun putBoolean(key: String, value: Boolean) {
        putBoolean(key, value, true)
    }

    fun putDouble(key: String, value: Double) {
        putDouble(key, value, true)
    }

    fun putInt(key: String, value: Int) {
        putInt(key, value, true)
    }

    fun putLong(key: String, value: Long) {
        putLong(key, value, true)
    }

    fun putObject(key: String, value: Any) {
        putObject(key, value, true)
    }

    fun putShort(key: String, value: Short) {
        putShort(key, value, true)
    }

    fun putString(key: String, value: String?) {
        putString(key, value, true)
    }

    /**
     * A null key is ignored. getBoolean returns only a stored Boolean, so a flag written as the
     * string "true" would read as the default.
     */
    fun putBoolean(key: String?, value: Boolean, generateUid: Boolean) {
        if (key == null) return

        mData[key] = value
        if (generateUid) {
            generateUid()
        }
    }

    fun putDouble(key: String?, value: Double, generateUid: Boolean) {
        if (key == null) return
        mData[key] = value
        if (generateUid) {
            generateUid()
        }
    }

    fun putInt(key: String?, value: Int, generateUid: Boolean) {
        if (key == null) return
        mData[key] = value
        if (generateUid) {
            generateUid()
        }
    }

    /**
     * Unlike the other typed puts, this one does not ignore a null value: the !! throws
     * NullPointerException before anything is stored.
     */
    fun putLong(key: String?, value: Long?, generateUid: Boolean) {
        if (key == null) return
        mData[key] = value!!
        if (generateUid) {
            generateUid()
        }
    }

    /**
     * A null key or value is silently ignored, so an existing entry cannot be cleared this way,
     * and the uid is regenerated only when something was stored.
     */
    fun putObject(key: String?, value: Any?, generateUid: Boolean) {
        if (key == null || value == null) return

        mData[key] = value

        if (generateUid) generateUid()
    }

    /**
     * getInt and getLong read a stored Short back as a Number, but the copy constructor does not
     * carry it over.
     */
    fun putShort(key: String?, value: Short, generateUid: Boolean) {
        if (key == null) return
        mData[key] = value
        if (generateUid) {
            generateUid()
        }
    }

    /**
     * A null value is ignored as in putObject. The numeric getters and toJsonString treat the
     * string "null" as absent, so storing that text marks a value as missing.
     */
    fun putString(key: String?, value: String?, generateUid: Boolean) {
        if (key == null || value == null) return

        mData[key] = value
        if (generateUid) {
            generateUid()
        }
    }

    /**
     * [setAssociatedUid]
     *
     * When an event is linked to another event it can be beneficial
     * to associate the two events.
     *
     */
    fun setAssociatedUid(uid: String) {
        // linked_event_uid is the key autoEventRecord reads. It has no JSON_KEY_MAPPINGS row, so
        // the JSON gets the link only through the call or auto key below. generateUid is not
        // called, so linking leaves the uid and timestamp unchanged.
        mData["linked_event_uid"] = uid
        // A call event, recognised by json_call_type being present and not "null", gets the link
        // as json_call_linked_uid.
        if ((mData["json_call_type"] ?: "null") != "null") {
            mData["json_call_linked_uid"] = uid
        } else if (mData["json_auto_event_type"] != "null") {
            // This branch runs for every event that is not a call. An absent json_auto_event_type
            // reads as null, which is unequal to "null", so json_auto_linked_uid is written even
            // when the event has no auto type.
            mData["json_auto_linked_uid"] = uid
        }
    }

    /**
     * Records the numeric type and subtype, their names from EVENT_TYPES and EVENT_SUBTYPES, and
     * the json_* keys that the record getters decode, then regenerates the uid. An eventType
     * outside 0-20 throws ArrayIndexOutOfBoundsException before anything is stored. A subtype
     * outside 0-33 throws after event_type and event_type_id are written. Keys left by an earlier
     * call for another type are not removed. Example: setEventType(1, 3) stores "alert_start",
     * "no_service", json_event_type "auto" and json_auto_event_type "NO_SERVICE_START".
     */
    fun setEventType(eventType: Int, eventSubtype: Int) {
        mData["event_type"] = EVENT_TYPES[eventType]
        mData["event_type_id"] = eventType
        mData["event_subtype"] = EVENT_SUBTYPES[eventSubtype]
        mData["event_subtype_id"] = eventSubtype

        // Pairs with no branch leave json_event_type as it was, so eventType keeps its previous
        // value or stays null.
        when (eventType) {
            1 -> {
                mData["json_event_type"] = "auto"
                when (eventSubtype) {
                    3 -> mData["json_auto_event_type"] = "NO_SERVICE_START"
                    4 -> mData["json_auto_event_type"] = "EMERGENCY_SERVICE_START"
                    8 -> mData["json_auto_event_type"] = "ROAMING_START"
                    2 -> mData["json_auto_event_type"] = "NO_DATA_START"
                    // Call subtypes under type 1 override json_event_type to "call", so these
                    // events produce a call record and no auto record.
                    12 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_start"
                    }
                    28 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "ringing_call_start"
                    }
                }
            }
            // Type 2 mirrors type 1 with the END names and the call outcomes: subtype 12 is
            // success, 19 setup failure, 1 dropped and 13 problem.
            2 -> {
                mData["json_event_type"] = "auto"
                when (eventSubtype) {
                    2 -> mData["json_auto_event_type"] = "NO_DATA_END"
                    3 -> mData["json_auto_event_type"] = "NO_SERVICE_END"
                    4 -> mData["json_auto_event_type"] = "EMERGENCY_SERVICE_END"
                    12 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_success"
                    }
                    19 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_setup_fail"
                    }
                    1 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_dropped"
                    }
                    13 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_problem"
                    }
                    8 -> mData["json_auto_event_type"] = "ROAMING_END"
                    28 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "ringing_call_end_success"
                    }
                }
            }
            // Marked events get json_marked_event_type, which has no JSON_KEY_MAPPINGS row and is
            // not read elsewhere in this class, so only json_event_type "marked" reaches the
            // outputs.
            3 -> {
                mData["json_event_type"] = "marked"
                when (eventSubtype) {
                    1 -> mData["json_marked_event_type"] = "DROPPED_CALL"
                    2 -> mData["json_marked_event_type"] = "NO_DATA"
                    3 -> mData["json_marked_event_type"] = "NO_SERVICE"
                    19 -> mData["json_marked_event_type"] = "CALL_SETUP_FAIL"
                    5 -> mData["json_marked_event_type"] = "BAD_QUALITY"
                    6 -> mData["json_marked_event_type"] = "SLOW_DATA"
                    7 -> mData["json_marked_event_type"] = "USER_SPECIFIED"
                }
            }
            // Type 5 sets json_event_type only for these four subtypes. For example
            // setEventType(5, 10) gives "speedtest", which toAvroEvent fills through
            // getSpeedtestRecord, while subtype 16 gives "speedtestag", which eventType does not
            // recognise.
            5 -> when (eventSubtype) {
                10 -> {
                    mData["json_event_type"] = "speedtest"
                    mData["json_speedtest_event_type"] = "SPEEDTEST"
                }
                16 -> {
                    mData["json_event_type"] = "speedtestag"
                    mData["json_speedtestag_event_type"] = "SPEEDTESTAG"
                }
                17 -> {
                    mData["json_event_type"] = "wifi"
                    mData["json_wifi_type"] = "CONNECTED"
                }
                // No subtype key is set; toAvroEvent builds the httppageload section from
                // json_browser_test_results.
                18 -> mData["json_event_type"] = "httppageload"
            }
            // Subtypes 21 to 24 pick the change type that networkChangeRecord maps. Other subtypes
            // leave json_network_change_type unset, and that getter then returns null.
            9 -> {
                mData["json_event_type"] = "network_change"
                when (eventSubtype) {
                    24 -> mData["json_network_change_type"] = "signal_change"
                    23 -> mData["json_network_change_type"] = "cell_change"
                    21 -> mData["json_network_change_type"] = "mnc_change"
                    22 -> mData["json_network_change_type"] = "first_roaming_internet"
                }
            }
            // The remaining types set only json_event_type. eventType maps "emailtest",
            // "videostreamtest", "youtubetest" and "dataexperiencetest" but not
            // "videostreamtestv2".
            12 -> mData["json_event_type"] = "emailtest"
            14 -> mData["json_event_type"] = "videostreamtest"
            16 -> mData["json_event_type"] = "youtubetest"
            17 -> mData["json_event_type"] = "videostreamtestv2"
            20 -> mData["json_event_type"] = "dataexperiencetest"
            21 -> mData["json_event_type"] = "videostreamingsession"
            else -> {}
        }

        // The type change itself refreshes the timestamp and uid, like a put with the default
        // flag.
        generateUid()
    }

    /**
     * Compact form without indentation.
     */
    @Synchronized
    fun toJsonString(): String {
        return toJsonString(false)
    }

    /**
     * Walks every map key, renames it through JSON_KEY_MAPPINGS and writes it either at top level
     * or into a nested group object created on first use. Unmapped keys, values equal to the
     * string "null" and empty strings are skipped. Browser results, wifi hotspots, cell neighbours
     * and permissions lists get special handling. A failure on one key is logged, and the loop
     * moves on, so the output still holds every other key.
     */
    @Synchronized
    fun toJsonString(formatted: Boolean): String {
        // A new JSONObject is built on every call and nothing is cached, so each call reflects the
        // map at that moment.
        val json = JSONObject()
        // ConcurrentHashMap iteration order is not fixed, so key order in the output can vary
        // between runs. Group objects are found by name, so the order does not change the nesting.
        for (key in mData.keys) {
            val value = mData[key]

            var groupHeader = "null"
            var groupKey = "null"
            // Linear scan of all 216 rows for each key, and the first matching row wins.
            for (i in 0..215) {
                if (JSON_KEY_MAPPINGS[i][0] == key) {
                    groupHeader = JSON_KEY_MAPPINGS[i][1]
                    groupKey = JSON_KEY_MAPPINGS[i][2]
                    break
                }
            }

            try {
                // Values stored as the text "null" are omitted, and so are keys with no mapping
                // row.
                if (value == "null" || groupHeader == "null") continue

                if (groupKey == "null") {
                    when (key) {
                        "json_browser_test_results" -> {
                            // Browser results may be stored either as JSON text, which is parsed
                            // here with a parse error reaching the catch below, or as a JSONArray.
                            // Other types are dropped.
                            if (value is String) {
                                val newArray = JSONArray(value)
                                json.put(groupHeader, newArray)
                            } else if (value is JSONArray) {
                                json.put(groupHeader, value)
                            }

                            continue
                        }
                        "json_wifi_hotspots" -> {
                            // The stored WifiScan list is not written as is; wifiHotspotsJson
                            // rebuilds it. A null result leaves wifi_in_range out, because
                            // JSONObject.put with a null value removes the mapping.
                            val hotspots = wifiHotspotsJson
                            json.put(groupHeader, hotspots)
                            continue
                        }
                        "cell_neighbours" -> {
                            // A neighbour failure is swallowed here without logging, and a null
                            // list likewise leaves cell_neighbours out.
                            try {
                                val neighbours = getCellNeighboursJson()
                                json.put(groupHeader, neighbours)
                            } catch (e: Exception) {
                            }
                            continue
                        }
                        else -> if (value is String) {
                            // Empty strings at top level are omitted rather than written as "".
                            if (value.isEmpty()) continue
                        } else if (value is PermissionsList) {
                            // An empty PermissionsList is omitted; otherwise its own toJsonArray
                            // output becomes the permissions array.
                            if (value.isEmpty()) continue
                            val newArray = value.toJsonArray()
                            json.put(groupHeader, newArray)
                            continue
                        }
                    }

                    // Everything else is written as stored, whether number, boolean, string or
                    // JSON value; for example battery_level 80 becomes "battery_level": 80.
                    json.put(groupHeader, value)
                } else {
                    // Grouped keys: the group object is created for the first key that needs it
                    // and reused for the rest, so cell_location_gsm_cid and signal_strength both
                    // end up inside "serving_cell".
                    var groupData: JSONObject?

                    groupData = if (json.has(groupKey))
                        json.getJSONObject(groupKey)
                    else {
                        val jsonObject = JSONObject()
                        json.put(groupKey, jsonObject)
                        jsonObject
                    }

                    when (key) {
                        "json_video_test_tests",
                        "json_data_download_points",
                        "json_data_upload_points",
                        "json_video_test_download_points",
                        "json_call_service_tracker_points" -> {
                            // Point and test arrays are written only when stored as a JSONArray; a
                            // String or a list under these keys is dropped without logging.
                            if (value !is JSONArray) continue
                        }
                        else -> if (value is String) {
                            // Empty strings inside groups are omitted too. Other values go in
                            // unchanged; for example network_type "LTE" becomes
                            // mobile_data.technology "LTE".
                            if (value.isEmpty()) continue
                        }
                    }

                    groupData.put(groupHeader, value)
                }
            } catch (e: Exception) {
                // The failure is logged for this key only, and the loop continues with the next
                // key.
                BralatroTools.logException(javaClass.name, e)
            }
        }

        return if (formatted) {
            try {
                // Indents by four spaces and falls back to the compact form if indenting throws.
                json.toString(4)
            } catch (ex: Exception) {
                json.toString()
            }
        } else {
            json.toString()
        }
    }
}
