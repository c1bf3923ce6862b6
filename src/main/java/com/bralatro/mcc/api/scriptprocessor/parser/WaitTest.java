package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Waits for the test's duration before the next test starts.
 */
public class WaitTest extends BaseTest
{
}
