/*
 * Static helpers: reflective integer lookups that fold failures and out-of-range results into
 * Integer.MAX_VALUE, an index-to-name lookup for service states, a wall-clock formatter used by
 * LogFile headers, and an error logger that writes through the shared BralatroLogger2 instance.
 */
package app.logging;

import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Formatter;

public abstract class TelephonyUtils {
    public static final String[] serviceStateNames = new String[]{"in_service", "out_of_service", "emergency_only", "telephony_off"};
    public static final String[] callStateNames = new String[]{"idle", "ringing", "off_hook"};

    /**
     * Calls the public no-argument method named name on obj and returns its Integer result when it
     * lies within fallback..maxValue inclusive. Out-of-range values, missing methods, non-Integer
     * or null returns and any other failure give Integer.MAX_VALUE. With bounds 0 and 4, a result
     * of 7 also gives MAX_VALUE.
     */
    public static int invokeIntGetter(String name, int fallback, int maxValue, Object obj) {
        try {
            if (obj != null && name != null) {
                Method m = obj.getClass().getMethod(name);
                if (m != null) {
                    m.setAccessible(true);
                    Object ret = m.invoke(obj);
                    int result = (Integer)ret;
                    return result < fallback || result > maxValue ? Integer.MAX_VALUE : result;
                }
            }

            return Integer.MAX_VALUE;
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Tries each non-null name in order and returns the first in-range result. It returns
     * MAX_VALUE when obj is null or no name yields one.
     */
    public static int invokeFirstIntGetter(Object obj, String[] names, int fallback, int maxValue) {
        if (obj == null) {
            return Integer.MAX_VALUE;
        } else {
            try {
                int result = Integer.MAX_VALUE;
                int i = 0;

                for(int n = names.length; i < n; ++i) {
                    String name = names[i];
                    if (name != null) {
                        result = invokeIntGetter(name, fallback, maxValue, obj);
                        if (result != Integer.MAX_VALUE) {
                            break;
                        }
                    }
                }

                return result;
            } catch (Exception e) {
                return Integer.MAX_VALUE;
            }
        }
    }

    public static String getServiceStateName(int state) {
        String unknownName = "Unknown (" + state + ")";
        // States 0–3 map to serviceStateNames. Any other value reads "Unknown (n)".
        return state >= 0 && state < serviceStateNames.length ? serviceStateNames[state] : unknownName;
    }

    /**
     * Logs msg at error level to logcat and, when file logging is on, to the current file under
     * the branch below. It creates the file if needed and runs the scan and roll steps after a
     * flush, as logMessage does.
     */
    public static final void logError(String tag, String msg) {
        BralatroLogger2 logger = BralatroLogger2.getInstance();
        try {
            if (msg == null) {
                msg = "null";
            }
            if (logger.isLogcatEnabled) {
                Log.e(tag, msg);
            }
            if (logger.isFileLogging) {
                // File output only happens while no context is attached
                Reference ref = (WeakReference) logger.contextRef;
                if (ref == null || ref.get() == null) {
                    if ((LogFile) logger.currentLog == null) {
                        logger.rollLogFile();
                    }
                    LogFile log = (LogFile) logger.currentLog;
                    if (log != null && log.append(1, msg)) {
                        logger.scanFile(((LogFile) logger.currentLog).getFilePath());
                        logger.rollLogFile();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static final String formatTimestamp(long ms) {
        // Values below -1 come back as plain digits. Others format as yyyy-MM-dd HH:mm:ss.SSS in
        // the default time zone, with the same value fed to all three conversions.
        if (ms < -1L) {
            return Long.toString(ms);
        } else {
            Formatter format = new Formatter();
            format.format("%tF %tT.%tL", Long.valueOf(ms), Long.valueOf(ms), Long.valueOf(ms));
            String ret = format.toString();
            format.close();
            return ret;
        }
    }
}
