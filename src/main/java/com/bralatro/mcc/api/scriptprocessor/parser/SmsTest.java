package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Sends one SMS with the given text to the given number.
 */
public class SmsTest extends BaseTest
{
	public String phoneNumber;
	public String message;

	public String getPhoneNumber() { return phoneNumber; }
	public String getMessage() { return message; }
}
