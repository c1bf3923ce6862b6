/*
 * Holds operator SIM settings in static fields that start with built-in defaults and are
 * overwritten by updateSettings from the meta-data of the MccService component. The readBundle
 * helpers turn each meta-data value into a boolean, int or string with a fallback. The getters and
 * isOperatorSim read the shared fields, so they reflect the manifest only after updateSettings has
 * run.
 */
package com.bralatro.datacollectorlib.telephony;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.bralatro.datacollectorlib.BralatroLogger;

/**
 * Helper functions for the operator SIM settings, read from the meta-data of the MccService.
 */
public class TelephonyHelper {


	// Whether SIM cards of other operators are allowed
	private static boolean ALLOW_COMPETITOR_SIM = true;

	// The default operator MCC/MNC
	private static int OPERATOR_MCC = 0;
	/**
	 * Holds every allowed MNC for OPERATOR_MCC; isOperatorSim checks each one in turn.
	 */
	private static int[] OPERATOR_MNC = new int[]{0};

	private static boolean DATA_SIM_COLLECTION_ONLY = false;

	public static void updateSettings(Context context) {

		try {
			// A missing service or any other failure below is swallowed by the catch, leaving the
			// fields as they were.
			ComponentName cn = new ComponentName(context, "com.bralatro.mcc.api.MccService");
			PackageManager pm = context.getPackageManager();
			ServiceInfo si = pm.getServiceInfo(cn, PackageManager.GET_META_DATA);
			Bundle bundle = si.metaData;

			if (bundle != null) {
				DATA_SIM_COLLECTION_ONLY = readBundleBoolean(bundle, "data_sim_collection_only", false);
				ALLOW_COMPETITOR_SIM = readBundleBoolean(bundle, "allow_competitor_sim", true);
				// These three are set before the MNC list is parsed, so a bad MNC entry does not
				// undo them.
				OPERATOR_MCC = readBundleInt(bundle, "operator_mcc", 0);

				String mncs = "";
				// operator_mnc wins when both keys are present; either may hold a comma-separated
				// list.
				if (bundle.containsKey("operator_mnc")) {
					mncs = readBundleString(bundle, "operator_mnc", null);
				}
				else if (bundle.containsKey("operator_mncs")) {
					mncs = readBundleString(bundle, "operator_mncs", null);
				}

				// The pattern also removes spaces around commas, so "1, 2 ,3" gives {1, 2, 3}.
				String[] parts = mncs.split("\\s*,\\s*");
				OPERATOR_MNC = new int[parts.length];
				for (int i = 0; i < parts.length; i ++) {
					OPERATOR_MNC[i] = Integer.parseInt(parts[i]);
				}

			}
		}
		catch (Exception e) {}
	}

	/**
	 * Returns whether collection is limited to the data SIM
	 */
	public static boolean getDataSimCollectionOnly() {
		return DATA_SIM_COLLECTION_ONLY;
	}

	/**
	 * Returns whether SIM cards of other operators are allowed
	 */
	public static boolean getAllowCompetitorSim() {
		return ALLOW_COMPETITOR_SIM;
	}

	/**
	 * Return whether the sim is the operator or not
	 * @return true if the sim is the operator sim
	 */
	public static boolean isOperatorSim(String simOperator) {
		if (simOperator == null) return false;

		for (int i = 0; i < OPERATOR_MNC.length; i ++) {
			String strMnc = String.valueOf(OPERATOR_MNC[i]);
			// One-digit MNCs get a leading zero: MCC 262 with MNC 1 gives "26201", while two- and
			// three-digit MNCs are used as they are.
			if (strMnc.length() <= 1) {
				strMnc = "0" + strMnc;
			}

			String search = String.valueOf(OPERATOR_MCC) + strMnc;
			BralatroLogger.getInstance().log("isOperatorSim", "Comparing " + simOperator + " with " + search);

			if (simOperator.equals(search)) {
				return true;
			}
		}

		return false;
	}

	private static boolean readBundleBoolean(Bundle bundle, String key, boolean defaultVal) {
		try {
			if (bundle != null) {
				if (key != null) {
					if (bundle.containsKey(key)) {
						Object obj = bundle.get(key);
						if (obj instanceof Boolean) {
							return (Boolean) obj;
						}
						else {
							// Text values are matched without case: "Yes" or "1" gives true, "No"
							// or "0" gives false, and anything else such as "maybe" falls through
							// to defaultVal. A null value throws here and also ends at defaultVal.
							String str = obj.toString();
							if (str.equalsIgnoreCase("true") || str.equalsIgnoreCase("1") || str.equalsIgnoreCase("yes")) {
								return true;
							}
							else if (str.equalsIgnoreCase("false") || str.equalsIgnoreCase("0") || str.equalsIgnoreCase("no")) {
								return false;
							}
						}
					}
				}
			}
		}
		catch (Exception e) {}

		return defaultVal;
	}

	private static int readBundleInt(Bundle bundle, String key, int defaultVal) {
		try {
			if (bundle != null) {
				if (key != null) {
					if (bundle.containsKey(key)) {
						Object obj = bundle.get(key);
						if (obj instanceof Integer) {
							return ((Integer)obj).intValue();
						}
						else {
							// A string such as "262" is parsed; text that is not a number throws,
							// and defaultVal is returned.
							return Integer.parseInt(obj.toString());
						}
					}
				}
			}
		}
		catch (Exception e) {}

		return defaultVal;
	}

	private static String readBundleString(Bundle bundle, String key, String defaultVal) {
		try {
			if (bundle != null) {
				if (key != null) {
					if (bundle.containsKey(key)) {
						Object obj = bundle.get(key);
						// Any stored type is returned as its toString text.
						return obj.toString();
					}
				}
			}
		}
		catch (Exception e) {}

		return defaultVal;
	}

}
