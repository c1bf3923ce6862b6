package com.bralatro.mcc.api.scriptprocessor;

/**
 * What a caller of ScriptProcessorManager.setListener hands in; the manager does not keep it and
 * calls nothing on it.
 */
public interface ScriptProcessorManagerListener
{
}
