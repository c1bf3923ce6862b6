package com.bralatro.datacollectorlib;

import android.content.pm.PackageInfo;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;

import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * The BralatroTools class is a helpful collection of various useful tools that are often required throughout the DataCollectorLib.
 */
public class BralatroTools {
	
	public static final long SECOND = 1000;
	public static final long MINUTE = 1000 * 60;
	public static final long HOUR = 1000 * 60 * 60;
	public static final long DAY = 1000 * 60 * 60 * 24;

	
	/**
	 * Indexed by the ServiceState constants 0 to 3, so the order must match them.
	 */
	private static final String[] SERVICE_STATES = new String[]
    {"in_service", "out_of_service", "emergency_only", "telephony_off"};
    
	/**
	 * Indexed by the TelephonyManager CALL_STATE constants 0 to 2, so the order must match them.
	 */
	private static final String[] CALL_STATES = new String[]
	{"idle", "ringing", "off_hook",};

	// Handle networkType/dataNetworkType int result from TelephonyManager.getDataNetworkType()
	private static final int NETWORK_TYPE_LTE_CA = 19; // TelephonyManager#NETWORK_TYPE_LTE_CA.


	private static final String TECHNOLOGY_NR = "nr";
	private static final String TECHNOLOGY_LTE = "lte";

	private static final String TECHNOLOGY_UMTS = "umts";
	private static final String TECHNOLOGY_GSM = "gsm";
	private static final String UNKNOWN = "unknown";

	/**
	 * Tries to call a list of methods through reflection, stopping when it retrieves a non-MAX_INT result
	 */
	public static int callMethodsThroughReflection(Object caller, String[] methods, int min, int max){
		if (caller == null) return Integer.MAX_VALUE;
		
		int result = Integer.MAX_VALUE;
		
		// Catches a null methods array, which then yields MAX_VALUE.
		try {
			for (int i = 0; i < methods.length; i ++){			
				if (methods[i] != null) {
					result = BralatroTools.callMethodThroughReflection(caller, methods[i], min, max);
					// MAX_VALUE is the "no result" marker, so an out-of-range or failed method
					// falls through to the next name in the array.
					if (result != Integer.MAX_VALUE) return result;
				}
			}
		}
		catch (Exception e){}
		
		return result;
	}
	
	
	/**
	 * Tries to call a method through reflection
	 */
	public static int callMethodThroughReflection(Object caller, String method, int min, int max) {
		if (caller == null) return Integer.MAX_VALUE;
		if (method == null) return Integer.MAX_VALUE;
		
		int result = Integer.MAX_VALUE;
		
		
		try {
		
			Class<? extends Object> clazz = caller.getClass();
			// getMethod finds only public no-argument methods, including inherited ones. A missing
			// method, a non-Integer or null return, or an invocation failure all end in the catch
			// and yield MAX_VALUE.
			Method getter = clazz.getMethod(method, (Class[])null);
			if (getter != null) {
				getter.setAccessible(true);
				Object resp = getter.invoke(caller, (Object[])null);
				int temp = ((Integer) resp).intValue();
				// Both bounds are inclusive. An out-of-range value is reported as MAX_VALUE, so
				// callers cannot tell it from a failed call.
				if ((temp >= min) && (temp <= max)){
					result = temp;
				}
			}
		}
		catch (Exception e){
		}
		
		return result;
	}
	
	/**
	 * Calls a method through reflection
	 * @throws NoSuchMethodException 
	 */
	public static boolean callBooleanMethodThroughReflection(Object caller, String method) throws NoSuchMethodException {
		if (caller == null) return false;
		if (method == null) return false;
		
		try {
			Class<? extends Object> clazz = caller.getClass();
			Method getter = clazz.getMethod(method, (Class[])null);
			if (getter != null) {
				getter.setAccessible(true);
				return (Boolean)getter.invoke(caller, (Object[])null);
			}
			else {
				throw new NoSuchMethodException();
			}
		}
		catch (Exception e){
			// Every failure, including a null or non-Boolean return or an exception thrown by the
			// method, is reported as NoSuchMethodException.
			throw new NoSuchMethodException();
		}
	}
	
	/**
	 * Strips one pair of quotes only when both the first and last characters are quotes; "\"\""
	 * becomes "" and a lone "\"" is returned unchanged.
	 */
	public static String removeDoubleQuotes(String str){
		if (str == null) return null;
		
		int l = str.length();
		if (l > 1){
			char start = str.charAt(0);
			char last = str.charAt(l-1);
			if ((start == '\"') && (last == '\"')){
				str = str.substring(1, l-1);
			}
		}
		
		return str;
	}
	
	/**
	 * Checks to see whether or not a permission has been granted or not
	 * @param context The context to check the permission on
	 * @param permission The permission that you wish to check
	 * @return "true" if the permission has been granted, "false" otherwise
	 */
	public static boolean isPermissionGranted(Context context, String permission){
		if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the current time (similar to all other implementations of currentTimeMillis)
	 */
	public final static long currentTimeMillis(){
		return System.currentTimeMillis();
	}

	/**
	 * Outputs an error, using the Bralatro Logging system.
	 * @param location The location of the error
	 * @param tag The function that called logError
	 */
	public final static void logError(String location, String tag) {
		BralatroLogger.getInstance().logError(location, tag);
	}

	public static void log(String tag, String message) {
		BralatroLogger.getInstance().log(tag, message);
	}

	public static void logInfo(String tag, String message) {
		BralatroLogger.getInstance().log(tag, message);
	}

	public static void logWarning(String tag, String message) {
		BralatroLogger.getInstance().logWarning(tag, message);
	}

	public static void logException(String tag, Throwable throwable) {
		BralatroLogger.getInstance().logException(tag, throwable);
	}

	/**
	 * Logs a long message in pieces of at most 4000 characters, the most logcat shows of one line.
	 */
	public static void logLonger(String tag, String message) {
		if (message == null) {
			log(tag, null);
			return;
		}
		for (int i = 0; i < message.length(); i += 4000) {
			log(tag, message.substring(i, Math.min(message.length(), i + 4000)));
		}
	}

	/**
	 * The IMEI of the collection SIM's slot, or null when it can't be read (no permission).
	 */
	public static String getImei(Context context) {
		try {
			return BralatroTelephonyManager.getInstance(context).getImei();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The collection SIM's serial number, or null when it can't be read (no permission).
	 */
	public static String getSimSerialNumber(Context context) {
		try {
			return BralatroTelephonyManager.getInstance(context).getSimSerialNumber();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the timestamp in a pre-formatted string. This ensures that a pre-compiled, set-length time value is produced.
	 */
	public static final String utcToTimestamp(long utc){
		String res = "unknown";
				
		// Values below -1 are returned as plain digits; -1 and above are formatted as "yyyy-MM-dd
		// HH:mm:ss.SSS" in the default time zone, e.g. 0 in UTC gives "1970-01-01 00:00:00.000".
		if (utc >= -1){
			Formatter formatter = new Formatter();
			formatter.format("%tF %tT.%tL", utc, utc, utc);
			res = formatter.toString();
			formatter.close();
		}
		else {
			res = Long.toString(utc);
		}
		
		return res;
	}

	/**
	 * Returns the ServiceState as a human-readable string
	 */
	public static String getServiceStateString(int serviceState){
		String value = "Unknown (" + serviceState + ")";
        if (serviceState >= 0 && serviceState < SERVICE_STATES.length){
            value = SERVICE_STATES[serviceState];
        }
        return value;
	}
	
	/**
	 * Returns the CallState as a human-readable string
	 */
	public static String getCallStateString(int callState){
		String value = "Unknown (" + callState + ")";
        if (callState >= 0 && callState < CALL_STATES.length){
            value = CALL_STATES[callState];
        }
        return value;
	}

	/**
	 * Returns <code>true</code> if WiFi Calling is active
	 * @return <code>true</code> if WiFi Calling is active
	 */
	public static boolean isWifiCallingActive(BralatroTelephonyManager bralatroTelephonyManager) {
		try {
			// If we are on Wifi Calling
			int networkType = bralatroTelephonyManager.getNetworkType();
			// The && short-circuits, so the reflective lookup on the wrapper class runs only on
			// IWLAN. A missing isWfcRegistered method throws and gives false.
			if (networkType == TelephonyManager.NETWORK_TYPE_IWLAN &&
					BralatroTools.callBooleanMethodThroughReflection(bralatroTelephonyManager, "isWfcRegistered")) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (Exception e) {
			return false;
		}
	}


	/**
	 * Checks for a given permission and returns the result
	 */
	@TargetApi(Build.VERSION_CODES.M)
    public static int checkSelfPermission(Context context, String permission){
        // A null context or permission is reported as denied.
        int res = PackageManager.PERMISSION_DENIED;
        if ((context != null) && (permission != null)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                res = context.checkSelfPermission(permission);
            }
            else {
                // Before Marshmallow, the permission is checked against this app's own package
                // name.
                PackageManager pm = context.getPackageManager();
                res = pm.checkPermission(permission, context.getPackageName());
            }
        }
        return res;
    }

	public static String getNetworkClass(int networkType) {
		String result = UNKNOWN;
		switch(networkType) {
			case NETWORK_TYPE_LTE_CA:
			case TelephonyManager.NETWORK_TYPE_LTE:
			// IWLAN is classed as LTE, so Wi-Fi calling counts as LTE here.
			case TelephonyManager.NETWORK_TYPE_IWLAN:
				result = TECHNOLOGY_LTE;
				break;
			case TelephonyManager.NETWORK_TYPE_NR:
				result = TECHNOLOGY_NR;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
				result = TECHNOLOGY_UMTS;
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GSM:
				result = TECHNOLOGY_GSM;
				break;
			default:
				result = UNKNOWN;
		}
		return result;
	}

	/**
	 * Like utcToTimestamp, with the digits written in Locale.US so the text is the same in every
	 * device language.
	 */
	public static String utcToSafeTimestamp(long utc) {
		if (utc < -1) return Long.toString(utc);
		return String.format(Locale.US, "%tF %tT.%tL", utc, utc, utc);
	}

	/**
	 * Base64 text of the bytes, on one line.
	 */
	public static String bytesToBase64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/**
	 * The hosting app's versionName, or "" when it cannot be read.
	 */
	public static String getHostingAppVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * True when this app's process is the foreground one.
	 */
	public static boolean isApplicationInForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) return false;
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& process.processName.equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fine location is granted and, from Android Q on while the app is not in the foreground,
	 * background location too.
	 */
	public static boolean isSufficientLocPermGranted(Context context) {
		if (!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) return false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isApplicationInForeground(context)) return true;
		return isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
	}

	/**
	 * True when the GPS or the network location provider is enabled.
	 */
	public static boolean isAnyLocationProviderEnabled(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) return false;
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static boolean inAirplaneMode(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static String getDeviceInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ")";
	}

	public static String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * The SIM's MCC and MNC from its "MCCMNC" operator string; a missing or short string throws.
	 */
	public static MccMnc getSimMccMncInt(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		return new MccMnc(Integer.parseInt(simOperator.substring(0, 3)), Integer.parseInt(simOperator.substring(3)));
	}

	/**
	 * The registered network's MCC (index 0) and MNC (index 1); a missing or short string throws.
	 */
	public static int[] getNetworkMccMncInt(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = telephonyManager.getNetworkOperator();
		return new int[]{Integer.parseInt(networkOperator.substring(0, 3)), Integer.parseInt(networkOperator.substring(3))};
	}

	// Helpers the SDK's script tests call (sample reports, SMS and SMTP tests, wait logs).

	/**
	 * A duration in milliseconds as "HH:mm:ss", with a day count in front from one day on,
	 * e.g. 90061000 gives "1d 01:01:01".
	 */
	public static String ageToDigitString(long millis) {
		long seconds = Math.max(0, millis) / 1000;
		long days = seconds / 86400;
		String hms = String.format(java.util.Locale.US, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
		return days > 0 ? days + "d " + hms : hms;
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	public static String stringToBase64(String text) {
		return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss z" in the default time zone.
	 */
	public static String utcToPrettyTimestamp(long utc) {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", java.util.Locale.US).format(new java.util.Date(utc));
	}

	/**
	 * The subscriber id, or null without the permission or a SIM.
	 */
	@SuppressWarnings("MissingPermission")
	public static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The hosting app's label, or defaultName when it has none.
	 */
	public static String getAppName(Context context, String defaultName) {
		try {
			CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
			return label != null && label.length() > 0 ? label.toString() : defaultName;
		} catch (Exception e) {
			return defaultName;
		}
	}

	public static long getHostingAppVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
		} catch (Exception e) {
			return -1;
		}
	}
}
