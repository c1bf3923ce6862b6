/*
 * Holds nullable, mutable handset, OS, SIM and locale fields; each defaults to null, so any field
 * not assigned stays null.
 */
package com.bralatro.datacollectorlib.model

data class DeviceDetailsModel(
    var handsetManufacturer: String? = null,
    var handsetModel: String? = null,
    var kernelVersion: String? = null,
    var buildNumber: String? = null,
    var osVersion: String? = null,
    var imsi: String? = null,
    var imei: String? = null,
    var simSerial: String? = null,
    var simMcc: Int? = null,
    var simMnc: Int? = null,
    var language: String? = null,
    var locale: String? = null
)
