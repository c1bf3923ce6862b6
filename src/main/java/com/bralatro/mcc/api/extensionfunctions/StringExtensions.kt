package com.bralatro.mcc.api.extensionfunctions

import java.security.MessageDigest

/**
 * SHA-256 of the UTF-8 text as hex digits, lower case when [lowercase] is true.
 */
fun String.asSha256Hash(lowercase: Boolean): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
    val format = if (lowercase) "%02x" else "%02X"
    return digest.joinToString("") { format.format(it) }
}
