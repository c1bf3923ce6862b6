package com.bralatro.mcc.api.remotesettings

import java.io.Serializable
import java.util.Locale

/**
 * One remote setting as the settings server sent it: the domain/name key and its text value (null
 * when the server sent no value). A list setting holds its entries joined by commas. Text that is
 * not a number reads as Int.MIN_VALUE / Long.MIN_VALUE, which the range checks of
 * MccServiceRemoteSettings.validateSettings drop.
 */
class Setting(val key: String, val value: String?) : Serializable {

    val booleanValue: Boolean
        get() = "true".equals(value?.trim(), ignoreCase = true) || value?.trim() == "1"

    val intValue: Int
        get() = value?.trim()?.toIntOrNull() ?: Int.MIN_VALUE

    val longValue: Long
        get() = value?.trim()?.toLongOrNull() ?: Long.MIN_VALUE

    /**
     * The comma-separated entries, trimmed, without empty ones; lowercased with Locale.US when
     * asked (the cell-info blocklist is probed with the lowercased model).
     */
    fun getStringArrayListValue(lowercase: Boolean): ArrayList<String> {
        val list = ArrayList<String>()
        value?.split(",")?.forEach {
            val entry = it.trim()
            if (entry.isNotEmpty()) {
                list.add(if (lowercase) entry.lowercase(Locale.US) else entry)
            }
        }
        return list
    }

    override fun toString(): String {
        return "$key=$value"
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
