package com.bralatro.datacollectorlib.dataSources

const val TECHNOLOGY_GSM = "gsm"

const val TECHNOLOGY_UMTS = "umts"

const val TECHNOLOGY_LTE = "lte"

const val TECHNOLOGY_NR = "nr"

const val CELL_TYPE_NEIGHBOUR = "neighbour"

const val CELL_TYPE_SERVING = "serving"

const val TECHNOLOGY_UNKNOWN = "unknown"

/**
 * Android cell APIs report an unavailable field as Int.MAX_VALUE; it is mapped to null so it
 * cannot pass for a real value.
 */
private fun Int.checkDefault(): Int? {
    return if (this == Int.MAX_VALUE) null else this
}
