/*
 * Reads the telephony cell list, turns each LTE, WCDMA, NR or GSM entry into a CellMeasurement
 * with out-of-range values dropped, and pushes the serving cell and a capped neighbour list to two
 * publishers. collectCells drives this: it requires fine location permission, re-reads the SNR
 * source names from DeviceCompat, decides which registered cell counts as serving when two SIMs
 * are present, and fills gaps in the registered cell from snapshot fields held on the instance.
 * The hasCellCqi and hasCellRsrq flags latch true once any cell reports those values, and
 * requiresMigration reads hasCellRsrq.
 */
package app.netinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import androidx.room.RoomDatabase
import androidx.room.i_2
import app.compat.PermissionCompat
import app.database.SupportOpenHelperFactory
import app.device.DeviceCompat
import app.device.SimInfo
import datacollector.model.CellMeasurement
import io.reactivex.subjects.b_2
import java.util.concurrent.Executor

class CellInfoCollector {
    /**
     * collectCells casts this to b_2 and publishes each serving CellMeasurement through its c
     * method.
     */
    val servingSubject: Any?
    val neighbourSubject: Any?
    val signalSubject: Any?
    val context: Context
    var networkType: String? = null
    /**
     * Latches true once any LTE cell reports a valid CQI on API 26 and later; nothing in this
     * class sets it back to false.
     */
    var hasCellCqi = false
    var journalMode: Any? = null
    var snapshotRssnr: Any? = null
    var reportedCqi: Any? = null
    /**
     * Latches true when any LTE cell reports RSRQ; requiresMigration consults allowedCodes only
     * while this is set.
     */
    var hasCellRsrq = false
    /**
     * When set, requiresMigration returns false for any call whose first argument exceeds the
     * second.
     */
    var ignoreDowngrade = false
    var allowedCodes: Any? = null
    var snapshotRsrp: Any? = null
    var fallbackNetworkType: Any? = null

    /**
     * Creates the three publishers that collectCells casts to b_2; the snapshot fields stay null,
     * so registered cells get no fallback values until they are assigned.
     */
    constructor(context: Context) {
        servingSubject = b_2<Any>()
        neighbourSubject = b_2<Any>()
        signalSubject = b_2<Any>()
        this.context = context
    }

    constructor(
        context: Context,
        networkType: String?,
        servingSubject: SupportOpenHelperFactory?,
        migrationContainer: i_2,
        signalSubject: ArrayList<*>?,
        hasCellCqi: Boolean,
        journalMode: RoomDatabase.JournalMode,
        snapshotRssnr: Executor?,
        reportedCqi: Executor?,
        hasCellRsrq: Boolean,
        ignoreDowngrade: Boolean,
        allowedCodes: LinkedHashSet<*>?,
        typeConverters: ArrayList<*>,
        autoMigrationSpecs: ArrayList<*>
    ) {
        this.context = context
        this.networkType = networkType
        this.servingSubject = servingSubject
        this.neighbourSubject = migrationContainer
        this.signalSubject = signalSubject
        this.hasCellCqi = hasCellCqi
        this.journalMode = journalMode
        this.snapshotRssnr = snapshotRssnr
        this.reportedCqi = reportedCqi
        this.hasCellRsrq = hasCellRsrq
        this.ignoreDowngrade = ignoreDowngrade
        this.allowedCodes = allowedCodes
        this.snapshotRsrp = typeConverters
        this.fallbackNetworkType = autoMigrationSpecs
    }

    /**
     * Publishes the serving cell and up to [maxCellCount] neighbours. When [sumNeighbourRssi] is false
     * the serving cell is returned as soon as it is found.
     */
    fun collectCells(
        maxCellCount: Int,
        sumNeighbourRssi: Boolean
    ): CellMeasurement? {
        // Without fine location permission nothing is published to either subject and null is
        // returned.
        if (PermissionCompat.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val simInfo = SimInfo.getInstance(context)
        val neighbours = ArrayList<CellMeasurement>()
        // Both source names are re-read on every call and become the first and second choice
        // passed to resolveSnr for LTE cells.
        networkType = DeviceCompat.primaryMethod
        fallbackNetworkType = DeviceCompat.secondaryMethod
        // On API 29 and later SimInfo updates its subscription before the cell list and
        // subscriptionIndex are read.
        if (Build.VERSION.SDK_INT >= 29) {
            simInfo.updateSubscription(context)
        }
        val allCellInfo = simInfo.telephonyManager.allCellInfo
        val dualSim = simInfo.isDualSim
        var servingIndex = simInfo.subscriptionIndex
        var checkOperator = false
        // With two SIMs, servingIndex picks which registered cell, counted from 0 in list order,
        // is the serving one; an unset dual-aware state forces index 0, and when neither flag
        // applies a list with exactly one registered cell also forces index 0 but turns on the
        // operator check below.
        if (dualSim) {
            if (simInfo.isDualAwareUnset) {
                servingIndex = 0
            } else if (!simInfo.isDualAwareSet) {
                val registeredCellInfo = if (allCellInfo == null) {
                    null
                } else {
                    val registered = mutableListOf<CellInfo>()
                    for (cellInfo in allCellInfo) {
                        if (cellInfo.isRegistered) {
                            registered.add(cellInfo)
                        }
                    }
                    ArrayList(registered)
                }
                if (registeredCellInfo != null && registeredCellInfo.size == 1) {
                    servingIndex = 0
                    checkOperator = true
                }
            }
        }
        val neighbourPublisher = neighbourSubject as b_2<Any>
        val servingPublisher = servingSubject as b_2<Any>
        // A null or empty list publishes a blank serving measurement and then, at the end of the
        // method, an empty neighbour list.
        if (allCellInfo == null || allCellInfo.isEmpty()) {
            servingPublisher.c(CellMeasurement())
        } else {
            var regSimIndex = -1
            var servingFound = false
            var neighbourCount = 0
            // regSimIndex counts registered cells seen so far starting at -1, neighbourCount
            // counts non-registered cells accepted for the serving SIM, and servingFound lets the
            // loop stop early.
            for (cellInfo in allCellInfo) {
                val cell = CellMeasurement()
                when {
                    cellInfo is CellInfoLte -> {
                        cell.technology = "lte"
                        if (Build.VERSION.SDK_INT >= 28) {
                            // On API 28 and later MCC and MNC come from the string getters and are
                            // parsed, so a missing or non-numeric string leaves them null.
                            cell.bandwidth = cellInfo.cellIdentity.bandwidth.inRangeOrNull(1, 20000)
                            cell.mcc = cellInfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                            cell.connectionStatus = cellInfo.cellConnectionStatus.availableOrNull()
                        } else {
                            cell.mcc = cellInfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            cell.cqi = cellInfo.cellSignalStrength.cqi.inRangeOrNull(0, 15)
                            // A registered cell without its own CQI takes the reportedCqi
                            // snapshot, while neighbour cells keep null.
                            if (cell.cqi != null) {
                                hasCellCqi = true
                            } else if (cellInfo.isRegistered) {
                                cell.cqi = reportedCqi as Int?
                            }
                            cell.rsrq = cellInfo.cellSignalStrength.rsrq.inRangeOrNull(-20, -3)
                            if (cell.rsrq != null) {
                                hasCellRsrq = true
                            } else if (cellInfo.isRegistered) {
                                cell.rsrq = allowedCodes as Int?
                            }
                            cell.rsrp = cellInfo.cellSignalStrength.rsrp.inRangeOrNull(-140, -45)
                            // Snapshot sources read the cell's own RSSNR and listener sources read
                            // snapshotRssnr, which only registered cells get; with source
                            // snapshot_10 and RSSNR 12 the result is 120, while RSSNR 30 gives
                            // 300, which fails the range and falls through to the fallback source.
                            val rssnrHack = cellInfo.cellSignalStrength.rssnr.availableOrNull()
                            val listenerRssnr = if (cellInfo.isRegistered) snapshotRssnr as Int? else null
                            var snr = resolveSnr(networkType, rssnrHack, listenerRssnr)
                            if (snr == null) {
                                snr = resolveSnr(
                                    fallbackNetworkType as String?,
                                    rssnrHack,
                                    listenerRssnr
                                )
                            }
                            cell.snr = snr
                        } else if (cellInfo.isRegistered) {
                            cell.rsrq = allowedCodes as Int?
                            cell.cqi = reportedCqi as Int?
                        }
                        if (Build.VERSION.SDK_INT >= 24) {
                            cell.arfcn = cellInfo.cellIdentity.earfcn.inRangeOrNull(1, 262143)
                        }
                        cell.pci = cellInfo.cellIdentity.pci.inRangeOrNull(0, 503)
                        cell.tac = cellInfo.cellIdentity.tac.inRangeOrNull(1, 65534)
                        val ci = cellInfo.cellIdentity.ci
                        // Cell IDs outside 1..268435455 are dropped except 65535; nodeId is the ID
                        // without its low 8 bits, so ci 1193131 (0x1234AB) gives nodeId 4660
                        // (0x1234).
                        if (ci in 1..268435455 || ci == 65535) {
                            cell.cellId = cellInfo.cellIdentity.ci.toLong()
                            cell.nodeId = ((cellInfo.cellIdentity.ci and 0xff.inv()) shr 8).toLong()
                        }
                        cell.timingAdvance = cellInfo.cellSignalStrength.timingAdvance.inRangeOrNull(0, 1282)
                        cell.signalDbm = cellInfo.cellSignalStrength.dbm.inRangeOrNull(-140, -45)
                        // A registered cell without a valid reported dBm falls back to
                        // snapshotRsrp, checked against the same range.
                        if (cellInfo.isRegistered && cell.signalDbm == null) {
                            cell.signalDbm = (snapshotRsrp as Int?)?.inRangeOrNull(-140, -45)
                        }
                    }
                    cellInfo is CellInfoWcdma -> {
                        cell.technology = "umts"
                        if (Build.VERSION.SDK_INT >= 28) {
                            cell.mcc = cellInfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                            cell.connectionStatus = cellInfo.cellConnectionStatus.availableOrNull()
                        } else {
                            cell.mcc = cellInfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }
                        if (Build.VERSION.SDK_INT >= 24) {
                            cell.arfcn = cellInfo.cellIdentity.uarfcn.inRangeOrNull(1, 16383)
                        }
                        cell.psc = cellInfo.cellIdentity.psc.inRangeOrNull(0, 511)
                        val cid = cellInfo.cellIdentity.cid
                        // The cell ID is split so the low 16 bits become cellId and the rest
                        // rncId; cid 131077 (0x20005) gives cellId 5 and rncId 2.
                        if (cid in 1..268435454 || cid == 65535) {
                            cell.cellId = (cid and 0xffff).toLong()
                            cell.rncId = (cid and 0xffff.inv()) shr 16
                        }
                        cell.lac = cellInfo.cellIdentity.lac.inRangeOrNull(1, 65534)
                        cell.signalDbm = cellInfo.cellSignalStrength.dbm.inRangeOrNull(-112, -52)
                        if (cellInfo.isRegistered && cell.signalDbm == null) {
                            cell.signalDbm = (snapshotRsrp as Int?)?.inRangeOrNull(-112, -52)
                        }
                        if (Build.VERSION.SDK_INT >= 30) {
                            cell.ecNo = cellInfo.cellSignalStrength.ecNo.inRangeOrNull(-20, 5)
                        }
                    }
                    // Any cell that is not LTE, WCDMA or GSM lands here; only NR on API 29 and
                    // later is decoded, and everything else is tagged unknown with no other
                    // fields.
                    cellInfo !is CellInfoGsm -> {
                        if (Build.VERSION.SDK_INT >= 29 && cellInfo is CellInfoNr) {
                            cell.technology = "nr"
                            val cellIdentity = cellInfo.cellIdentity as CellIdentityNr
                            cell.pci = cellIdentity.pci.availableOrNull()
                            // Long.MAX_VALUE is the platform's unavailable marker; 0 and 65535 are
                            // rejected too, and nodeId drops the low 8 bits as for LTE.
                            if (cellIdentity.nci != Long.MAX_VALUE && cellIdentity.nci != 0L && cellIdentity.nci != 65535L) {
                                cell.cellId = cellIdentity.nci
                                cell.nodeId = (cellIdentity.nci and 0xffL.inv()) shr 8
                            }
                            if (cellIdentity.nrarfcn != 0) {
                                cell.arfcn = cellIdentity.nrarfcn.availableOrNull()
                            }
                            if (cellIdentity.tac != 0) {
                                cell.tac = cellIdentity.tac.availableOrNull()
                            }
                            cell.mcc = cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cell.mnc = cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                            val cellSignalStrength = cellInfo.cellSignalStrength as CellSignalStrengthNr
                            cell.signalDbm = cellSignalStrength.ssRsrp.availableOrNull()
                            cell.rsrq = cellSignalStrength.ssRsrq.availableOrNull()
                            cell.snr = cellSignalStrength.ssSinr.availableOrNull()
                            cell.csiRsrp = cellSignalStrength.csiRsrp.availableOrNull()
                            cell.csiRsrq = cellSignalStrength.csiRsrq.availableOrNull()
                            cell.csiSinr = cellSignalStrength.csiSinr.availableOrNull()
                        } else {
                            cell.technology = "unknown"
                        }
                    }
                    else -> {
                        cell.technology = "gsm"
                        if (Build.VERSION.SDK_INT >= 29) {
                            cell.bitErrorRate = cellInfo.cellSignalStrength.bitErrorRate.inRangeOrNull(0, 7)
                        }
                        if (Build.VERSION.SDK_INT >= 28) {
                            cell.connectionStatus = cellInfo.cellConnectionStatus.availableOrNull()
                            cell.mcc = cellInfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                        } else {
                            cell.mcc = cellInfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cell.mnc = cellInfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            cell.timingAdvance = cellInfo.cellSignalStrength.timingAdvance.inRangeOrNull(0, 219)
                        }
                        if (Build.VERSION.SDK_INT >= 24) {
                            // An ARFCN of 0 is skipped before the range check, so 0 never reaches
                            // cell.arfcn.
                            if (cellInfo.cellIdentity.arfcn != 0) {
                                cell.arfcn = cellInfo.cellIdentity.arfcn.inRangeOrNull(1, 65535)
                            }
                            cell.bsic = cellInfo.cellIdentity.bsic.inRangeOrNull(0, 63)
                        }
                        // Only GSM cell IDs in 1..65534 are kept, with no exception for 65535 as
                        // in LTE and WCDMA.
                        if (cellInfo.cellIdentity.cid.inRangeOrNull(1, 65534) != null) {
                            cell.cellId = cellInfo.cellIdentity.cid.toLong()
                        }
                        cell.lac = cellInfo.cellIdentity.lac.inRangeOrNull(1, 65534)
                        cell.signalDbm = cellInfo.cellSignalStrength.dbm.inRangeOrNull(-112, -52)
                        if (cellInfo.isRegistered && cell.signalDbm == null) {
                            cell.signalDbm = (snapshotRsrp as Int?)?.inRangeOrNull(-112, -52)
                        }
                    }
                }
                // On dual SIM devices each registered cell advances regSimIndex, and only the one
                // whose ordinal equals servingIndex is published; with servingIndex 1 the second
                // registered cell in the list is the serving cell.
                if (cellInfo.isRegistered) {
                    val sequenceValidationLock = if (!dualSim) {
                        true
                    } else {
                        ++regSimIndex == servingIndex
                    }
                    cell.cellRole = "serving"
                    if (sequenceValidationLock) {
                        if (checkOperator) {
                            // mnc starts at -1, so a parse failure never equals a cell MNC; an
                            // operator of 310260 yields 260 after the first three digits, and a
                            // null operator matches only a cell whose MNC is null.
                            var mnc: Int? = -1
                            try {
                                val operator = simInfo.operator
                                if (operator == null) {
                                    mnc = null
                                } else {
                                    mnc = operator.substring(3).toInt()
                                }
                            } catch (e: Exception) {
                            }

                            // The serving cell must belong to the active SIM's network
                            if (mnc != cell.mnc) {
                                // A mismatch publishes a blank serving cell and an empty neighbour
                                // list and returns null without scanning further.
                                servingPublisher.c(CellMeasurement())
                                neighbourPublisher.c(emptyList<Any>())
                                return null
                            }
                        }
                        servingPublisher.c(cell)
                        if (!sumNeighbourRssi) {
                            return cell
                        }
                        servingFound = true
                    }
                } else if (regSimIndex == servingIndex || !dualSim) {
                    // The size check allows maxCellCount entries, and neighbourCount keeps
                    // counting cells beyond that.
                    if (neighbours.size < maxCellCount) {
                        // On dual SIM devices non-registered cells are taken only while
                        // regSimIndex equals servingIndex, that is after that SIM's registered
                        // cell and before the next one; single SIM devices take every
                        // non-registered cell.
                        cell.cellRole = "neighbour"
                        neighbours.add(cell)
                    }
                    neighbourCount += 1
                }
                // The scan stops once the serving cell is published and neighbourCount reaches
                // maxCellCount, so with maxCellCount 3 it ends after the third neighbour; if no
                // serving cell is found the whole list is read.
                if (!(neighbourCount < maxCellCount || !servingFound)) {
                    break
                }
            }
        }
        // Neighbours are published only here, so the early return when sumNeighbourRssi is false
        // leaves the neighbour subject untouched; this path always returns null.
        neighbourPublisher.c(neighbours)
        return null
    }

    fun requiresMigration(
        registrationTracked: Int,
        contextDirty: Int
    ): Boolean {
        // Arguments 5 and 3 with ignoreDowngrade set give false; otherwise the result is true only
        // when hasCellRsrq is set and allowedCodes is null or lacks the first argument, as with 3
        // and 5 against codes {1, 2}.
        if (registrationTracked > contextDirty && ignoreDowngrade) {
            return false
        }
        if (hasCellRsrq) {
            val codes = allowedCodes as Set<*>?
            if (codes == null || !codes.contains(registrationTracked)) {
                return true
            }
        }
        return false
    }

    companion object {
        /** Picks the SNR for the given source; the "_10" sources are scaled by ten first. */
        @JvmStatic
        fun resolveSnr(registrationTracked: String?, contextDirty: Int?, cqi: Int?): Int? {
            // The when switches on the string hash and each branch then confirms the exact source
            // name, so an unknown or colliding name yields null, and the ignore branch yields null
            // either way.
            val i = registrationTracked?.hashCode()
            return if (i == null) {
                null
            } else when (i) {
                -1190396462 -> {
                    if (registrationTracked == "ignore")
                        null
                    else null
                }
                -168587654 -> {
                    // Unscaled sources pass the raw value to the same -190..290 range check that
                    // the scaled ones use.
                    if (registrationTracked == "snapshot_10" && contextDirty != null)
                        (contextDirty * 10).inRangeOrNull(-190, 290)
                    else null
                }
                284874180 -> {
                    if (registrationTracked == "snapshot")
                        contextDirty?.inRangeOrNull(-190, 290)
                    else null
                }
                1336932746 -> {
                    if (registrationTracked == "listener_10" && cqi != null)
                        (cqi * 10).inRangeOrNull(-190, 290)
                    else null
                }
                1346159796 -> {
                    if (registrationTracked == "listener")
                        cqi?.inRangeOrNull(-190, 290)
                    else null
                }
                else -> null
            }
        }
    }
}
