/*
 * Carries one DNS lookup's outcome: reply time in milliseconds, or an error code.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dns

/**
 * time -1 means unmeasured; errorCode 0 means no error.
 */
data class DnsResult(var time: Long = -1, var errorCode: Int = 0)
