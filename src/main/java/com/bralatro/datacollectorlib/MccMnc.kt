package com.bralatro.datacollectorlib

/**
 * A mobile country code and network code pair, as BralatroTools.getSimMccMncInt reads it.
 */
data class MccMnc(val mcc: Int, val mnc: Int)
