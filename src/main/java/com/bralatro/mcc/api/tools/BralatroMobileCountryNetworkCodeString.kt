/*
 * Holds one pair of mobile country and network code strings.
 */
package com.bralatro.mcc.api.tools

data class BralatroMobileCountryNetworkCodeString(
        val mcc:String,
        val mnc:String)
