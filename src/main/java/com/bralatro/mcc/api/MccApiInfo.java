package com.bralatro.mcc.api;

/**
 * Version and build information of the MCC API.
 */
public class MccApiInfo {

	public static final String VERSION = "3.4.0";

	/**
	 * BUILD holds the decimal text of the number, "2022020".
	 */
	public static final String BUILD = String.valueOf(2022020);

}
