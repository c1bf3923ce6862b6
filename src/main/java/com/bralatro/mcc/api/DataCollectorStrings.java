/*
 * Turns integer telephony codes into readable names by array index, returning "Unknown (n)" for
 * any out-of-range value. The order of each array must match the numeric values of the platform
 * constants, so entries may only be appended.
 */
package com.bralatro.mcc.api;

public abstract class DataCollectorStrings {

    public final static String[] callStateNames = new String[]{
            "idle", "ringing", "off_hook"
    };
    /**
     * Index equals TelephonyManager's NETWORK_TYPE value from 0 to 20, so 13 reads "LTE".
     */
    public final static String[] networkTypeNames = new String[]{
            "Unknown", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO rev. 0", "EVDO rev. A",
            "1xRTT", "HSDPA", "HSUPA", "HSPA", "iDen", "EVDO rev. B", "LTE", "eHRPD", "HSPAP",
            "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"
    };
    public final static String[] serviceStateNames = new String[]{
            "in_service", "out_of_service", "emergency_only", "telephony_off"
    };
    public final static String[] dataConnectionStateNames = new String[]{
            "disconnected", "connecting", "connected", "suspended"
    };

    /**
     * Negative or too-large values are not indexed; they read "Unknown (n)".
     */
    public static String getCallStateString(int state) {
        if (state < 0 || state >= callStateNames.length) {
            return "Unknown (" + state + ")";
        }
        return callStateNames[state];
    }

    /**
     * Example: 13 gives "LTE", while 21 or -1 give "Unknown (21)" and "Unknown (-1)".
     */
    public static String getNetworkTypeString(int networkType) {
        if (networkType < 0 || networkType >= networkTypeNames.length) {
            return "Unknown (" + networkType + ")";
        }
        return networkTypeNames[networkType];
    }

    public static String getServiceStateString(int state) {
        if (state < 0 || state >= serviceStateNames.length) {
            return "Unknown (" + state + ")";
        }
        return serviceStateNames[state];
    }

    public static String getDataConnectionStateString(int state) {
        if (state < 0 || state >= dataConnectionStateNames.length) {
            return "Unknown (" + state + ")";
        }
        return dataConnectionStateNames[state];
    }

}
