/*
 * Holds one cell's identity and signal readings in a mutable data class; every field is nullable
 * and defaults to null, so a record can carry any subset of values.
 */
package com.bralatro.datacollectorlib.model

/**
 * CellDataModel() yields an all-null record, and the generated equals compares all 26 fields, so
 * two records match only when every value, including nulls, agrees.
 */
data class CellDataModel(
    var bandwidth:Int?=null,
    var mcc:Int?=null,
    var mnc:Int?=null,
    var channel:Int?=null,//earfcn/arfcn
    var pci:Int?=null,
    var tac:Int?=null,
    var enodeb:Long?=null,
    var bsic:Int?=null,
    var cid:Long?=null,
    var rnc:Int?=null,
    var lac:Int?=null,
    var psc:Int?=null,
    var cqi:Int?=null,
    var rsrp:Int?=null,
    var rsrq:Int?=null,
    var rssi:Int?=null,
    var rssnr:Int?=null,
    var timingAdvance:Int?=null,
    var dbm:Int?=null,
    var rxQual:Int?=null,
    var csiRsrp:Int?=null,
    var csiRsrq:Int?=null,
    var csiSinr:Int?=null,
    var cellConnectionStatus:Int?=null,
    var type:String?=null,
    var technology:String?=null
)
