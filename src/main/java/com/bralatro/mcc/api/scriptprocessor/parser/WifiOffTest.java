package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Turns Wi-Fi off for the tests that follow.
 */
public class WifiOffTest extends BaseTest
{
}
