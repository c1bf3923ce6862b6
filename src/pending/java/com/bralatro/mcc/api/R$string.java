/*
 * Int constants named as shared-preference keys. They cover the queue size, paired attempt and
 * completed timestamps for data flush, heartbeat, passive GPS heartbeat, settings check and test
 * script, plus Wi-Fi scan timestamps and a workers version. The values run consecutively, with no
 * gaps or repeats.
 */
package com.bralatro.mcc.api;

public abstract class R$string {
    public static final int SHARED_PREF_KEY_CURRENT_QUEUE_SIZE = 2131886080;
    public static final int SHARED_PREF_KEY_DATA_FLUSH_ATTEMPT_TIMESTAMP = 2131886081;
    public static final int SHARED_PREF_KEY_DATA_FLUSH_COMPLETED_TIMESTAMP = 2131886082;
    public static final int SHARED_PREF_KEY_HEARTBEAT_ATTEMPT_TIMESTAMP = 2131886083;
    public static final int SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP = 2131886084;
    public static final int SHARED_PREF_KEY_PASSIVE_GPS_HB_ATTEMPT_TIMESTAMP = 2131886085;
    public static final int SHARED_PREF_KEY_PASSIVE_GPS_HB_COMPLETED_TIMESTAMP = 2131886086;
    public static final int SHARED_PREF_KEY_SETTINGS_CHECK_ATTEMPT_TIMESTAMP = 2131886087;
    public static final int SHARED_PREF_KEY_SETTINGS_CHECK_COMPLETED_TIMESTAMP = 2131886088;
    public static final int SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP = 2131886089;
    public static final int SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP = 2131886090;
    public static final int SHARED_PREF_KEY_WIFI_SCAN_TIMESTAMPS = 2131886091;
    public static final int SHARED_PREF_KEY_WORKERS_VERSION = 2131886092;
}
