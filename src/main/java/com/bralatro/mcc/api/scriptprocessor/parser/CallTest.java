package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Places one voice call to the given number, held for the test's duration.
 */
public class CallTest extends BaseTest
{
	public String number;

	public String getNumber() { return number; }
}
