package com.bralatro.mcc.api.scriptprocessor.tasks;

/**
 * The result of one test task; each kind of test has its own subclass.
 */
public abstract class TestResult
{
}
