package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Turns Wi-Fi back on when a WifiOffTest of the same script turned it off.
 */
public class WifiRestoreTest extends BaseTest
{
}
