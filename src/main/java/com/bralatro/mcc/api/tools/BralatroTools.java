package com.bralatro.mcc.api.tools;

import app.logging.BralatroLogger2;
import app.logging.TelephonyUtils;

/**
 * The SDK's static helpers under the name its callers use: logError, the reflection getters and
 * the state names come from TelephonyUtils; log writes through BralatroLogger2 the same way.
 */
public class BralatroTools extends TelephonyUtils {

    public static void log(String tag, String message) {
        BralatroLogger2.getInstance().logMessage(tag, message);
    }
}
