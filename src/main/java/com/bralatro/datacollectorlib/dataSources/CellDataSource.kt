/*
 * Reads the device's cell information and turns each Android CellInfo record into a CellDataModel.
 * The serving cell goes to cellDataObservable and a bounded neighbour list goes to
 * cellNeighboursObservable; both are BehaviorSubjects that keep their latest value.
 * getCellInfoSnapshot does all the work: the two public snapshot methods call it once, and
 * startListeners calls it every second from a coroutine until stopListeners cancels it. A
 * PhoneStateListener registered by startCellDataSourceCallbacks stores a fallback dBm and LTE SNR
 * in volatile fields, which the snapshot reads when CellInfo lacks them. Those fields stay null
 * until the callback has fired. Without coarse location permission no snapshot is taken.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CellDataSource(private val mContext: Context) {

    /**
     * Emits the serving cell of each snapshot. It emits an empty CellDataModel when no cell info
     * is returned or the switched-off MNC check fails. A new subscriber first receives the latest
     * value.
     */
    val cellDataObservable = BehaviorSubject.create<CellDataModel>()
    /**
     * Emits the neighbour list after each full pass; getNeighbouringCellsSnapshot returns its
     * current value as its result.
     */
    val cellNeighboursObservable = BehaviorSubject.create<List<CellDataModel>>()

    /**
     * Last dBm reported by the signal-strength callback. A registered GSM cell reporting -51 takes
     * this value instead. It stays null until the callback fires.
     */
    @Volatile
    private var signalBackup: Int? = null
    private var myPhoneStateListener: PhoneStateListener? = null
    /**
     * LTE SNR from the callback, used when CellInfo has no rssnr. Any non-LTE cell in a pass
     * resets it to null, so an LTE cell read later in the same pass gets null.
     */
    @Volatile
    private var snr: Int? = null
    /**
     * Becomes true the first time any LTE cell reports rssnr and is never reset; after that the
     * callback stops writing snr.
     */
    private var snrAvailableFromCellInfo: Boolean = false
    /**
     * Polling coroutine from startListeners. It is replaced on each start, and stopListeners
     * cancels it but does not clear it.
     */
    private var job: Job? = null

    /**
     * Reads all cell info once, builds a model per record and publishes the results. It returns
     * the serving cell only when isNeighbouringCellsSnapshot is false and that cell is found;
     * every other path returns null. With true, it keeps reading until numberOfNeighbouringCells
     * neighbours are collected and the serving cell is handled, or until the list ends.
     */
    private fun getCellInfoSnapshot(
        isNeighbouringCellsSnapshot: Boolean = true,
        numberOfNeighbouringCells: Int = 10
    ): CellDataModel? {
        // Without the permission nothing is published, so both subjects keep their previous
        // values.
        if (ContextCompat.checkSelfPermission(
                mContext,
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        val bralatroTelephonyManager: BralatroTelephonyManager =
            BralatroTelephonyManager.getInstance(mContext)
        val neighbouringCells: MutableList<CellDataModel> = mutableListOf()

        // Request fresh cell info before reading it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bralatroTelephonyManager.requestCellInfoUpdate(mContext)
        }

        val cellInfo = bralatroTelephonyManager.allCellInfo

        val isDualSimDevice = bralatroTelephonyManager.isDualSim
        var isSwitchedOff = false

        // Is the collection SIM card switched on?
        var registeredCellsToScan: MutableList<CellInfo>? = null
        // Position, among registered cells, of the one treated as serving; the dual SIM checks
        // below may move it to 0.
        var primarySubscriptionSlot = bralatroTelephonyManager.collectionSlot

        // If slot 0 is empty, the collection slot is forced to 0. If both slots hold SIMs but only
        // one registered cell is reported, the collection SIM is treated as switched off, slot 0
        // is used, and an MNC check follows later. If only slot 1 is empty, collectionSlot is
        // kept.
        if (isDualSimDevice) {
            if (bralatroTelephonyManager.isSlot0Empty) {
                isSwitchedOff = false
                primarySubscriptionSlot = 0
            } else if (!bralatroTelephonyManager.isSlot1Empty) {
                registeredCellsToScan = cellInfo?.filter { it.isRegistered }?.toMutableList()

                if (registeredCellsToScan != null && registeredCellsToScan.size == 1) {
                    isSwitchedOff = true
                    primarySubscriptionSlot = 0 // Now single SIM operating in slot 0
                }
            }
        }

        var serving: Boolean
        var handledServingCell = false
        var bralatroCellData: CellDataModel
        var servingIndex = -1

        // Build serving and neighbouring cell models from the cell info
        if (cellInfo != null && cellInfo.isNotEmpty()) {
            for (info in cellInfo) {
                bralatroCellData = CellDataModel()

                if (info is CellInfoLte) {

                    bralatroCellData.technology = "lte"

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bralatroCellData.rssi = info.cellSignalStrength.rssi.checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bralatroCellData.bandwidth =
                            info.cellIdentity.bandwidth.checkDefault()
                        // A null or non-numeric mccString or mncString gives null here rather than
                        // an exception.
                        bralatroCellData.mcc = info.cellIdentity.mccString?.toIntOrNull()
                        bralatroCellData.mnc = info.cellIdentity.mncString?.toIntOrNull()
                        bralatroCellData.cellConnectionStatus =
                            info.cellConnectionStatus.checkDefault()
                    } else {
                        bralatroCellData.mcc = info.cellIdentity.mcc.checkDefault()
                        bralatroCellData.mnc = info.cellIdentity.mnc.checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        bralatroCellData.cqi = info.cellSignalStrength.cqi.checkDefault()
                        bralatroCellData.rsrp = info.cellSignalStrength.rsrp.checkDefault()
                        bralatroCellData.rsrq = info.cellSignalStrength.rsrq.checkDefault()

                        // Reaching this branch marks CellInfo as an SNR source for the callback.
                        // Values are scaled as follows: 25 becomes 250, 45 stays 45, and exactly
                        // 30 leaves rssnr unset.
                        if (info.cellSignalStrength.rssnr != CellInfo.UNAVAILABLE) {
                            snrAvailableFromCellInfo = true
                            if (info.cellSignalStrength.rssnr != 30) {
                                if (info.cellSignalStrength.rssnr > 30) {
                                    bralatroCellData.rssnr = info.cellSignalStrength.rssnr
                                } else {
                                    bralatroCellData.rssnr = info.cellSignalStrength.rssnr * 10
                                }
                            }
                        } else {
                            bralatroCellData.rssnr = snr
                        }
                    } else {
                        // Below O, rssnr comes only from the callback's snr, and rsrq comes from
                        // the reflection helper; a helper result of Int.MAX_VALUE becomes null.
                        bralatroCellData.rssnr = snr
                        bralatroCellData.rsrq = BralatroTools.callMethodsThroughReflection(
                            info.cellSignalStrength,
                            arrayOf("getLteRsrq"),
                            -1000,
                            1000
                        ).checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // An earfcn of 0 is treated as absent and leaves channel unset.
                        if (info.cellIdentity.earfcn != 0) {
                            bralatroCellData.channel = info.cellIdentity.earfcn.checkDefault()
                        }
                    }

                    bralatroCellData.pci = info.cellIdentity.pci.checkDefault()
                    bralatroCellData.tac = info.cellIdentity.tac.checkDefault()

                    // enodeb drops the low 8 bits of ci: ci 74565 (0x12345) gives 0x123, which is
                    // 291.
                    if (info.cellIdentity.ci != CellInfo.UNAVAILABLE) {
                        bralatroCellData.cid = info.cellIdentity.ci.toLong()
                        bralatroCellData.enodeb =
                            (info.cellIdentity.ci and 0x000000FF.inv()).shr(8).toLong()
                    }

                    bralatroCellData.timingAdvance =
                        info.cellSignalStrength.timingAdvance.checkDefault()
                    bralatroCellData.dbm = info.cellSignalStrength.dbm.checkDefault()

                } else if (info is CellInfoWcdma) {
                    snr = null
                    bralatroCellData.technology = "umts"

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bralatroCellData.mcc = info.cellIdentity.mccString?.toIntOrNull()
                        bralatroCellData.mnc = info.cellIdentity.mncString?.toIntOrNull()
                        bralatroCellData.cellConnectionStatus =
                            info.cellConnectionStatus.checkDefault()
                    } else {
                        bralatroCellData.mcc = info.cellIdentity.mcc.checkDefault()
                        bralatroCellData.mnc = info.cellIdentity.mnc.checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (info.cellIdentity.uarfcn != 0) {
                            bralatroCellData.channel = info.cellIdentity.uarfcn.checkDefault()
                        }
                    }

                    bralatroCellData.psc = info.cellIdentity.psc.checkDefault()

                    // cid keeps the low 16 bits and rnc keeps the bits above them: cid 1703941
                    // (0x1A0005) gives cid 5 and rnc 26.
                    if (info.cellIdentity.cid != CellInfo.UNAVAILABLE) {
                        bralatroCellData.cid = info.cellIdentity.cid.and(
                            0x0000FFFF
                        ).toLong()
                        bralatroCellData.rnc = info.cellIdentity.cid.and(
                            0x0000FFFF.inv()
                        ).shr(16)
                    }

                    bralatroCellData.lac = info.cellIdentity.lac.checkDefault()

                    bralatroCellData.dbm = info.cellSignalStrength.dbm.checkDefault()
                    // A -51 reading on an unregistered UMTS cell is discarded. On a registered
                    // UMTS cell it is kept, unlike in the GSM branch.
                    if (bralatroCellData.dbm == -51 && !info.isRegistered) {
                        bralatroCellData.dbm = null
                    }

                } else if (info is CellInfoGsm) {
                    snr = null
                    bralatroCellData.technology = "gsm"

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val bitErrorRate =
                            info.cellSignalStrength.bitErrorRate.checkDefault()?.toInt()
                        // Only non-negative values other than 99 are stored: 3 is kept, while 99
                        // and -1 leave rxQual unset.
                        if (bitErrorRate != null && bitErrorRate >= 0 && bitErrorRate != 99) {
                            bralatroCellData.rxQual = bitErrorRate
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bralatroCellData.cellConnectionStatus =
                            info.cellConnectionStatus.checkDefault()
                        bralatroCellData.mcc = info.cellIdentity.mccString?.toIntOrNull()
                        bralatroCellData.mnc = info.cellIdentity.mncString?.toIntOrNull()
                    } else {
                        bralatroCellData.mcc = info.cellIdentity.mcc.checkDefault()
                        bralatroCellData.mnc = info.cellIdentity.mnc.checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        bralatroCellData.timingAdvance =
                            info.cellSignalStrength.timingAdvance.checkDefault()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (info.cellIdentity.arfcn != 0) {
                            bralatroCellData.channel = info.cellIdentity.arfcn.checkDefault()
                        }
                        bralatroCellData.bsic = info.cellIdentity.bsic.checkDefault()
                    }

                    if (info.cellIdentity.cid != CellInfo.UNAVAILABLE) {
                        bralatroCellData.cid = info.cellIdentity.cid.toLong()
                    }

                    bralatroCellData.lac = info.cellIdentity.lac.checkDefault()
                    bralatroCellData.dbm = info.cellSignalStrength.dbm.checkDefault()

                    // A registered GSM cell reading -51 takes the callback's last dBm, which is
                    // null if the callback has not fired. An unregistered one gets null.
                    if (bralatroCellData.dbm == -51) {
                        if (info.isRegistered) {
                            bralatroCellData.dbm = signalBackup
                        } else {
                            bralatroCellData.dbm = null
                        }
                    }

                } else {
                    snr = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // NR is recognised only on Q and above. Any other record type, or NR below
                        // Q, is kept with technology unknown and no other fields set.
                        if (info is CellInfoNr) {
                            bralatroCellData.technology = "nr"
                            val cellIdentity = info.cellIdentity as CellIdentityNr
                            bralatroCellData.pci = cellIdentity.pci.checkDefault()

                            // Applies the same low-8-bit drop as LTE to the 64-bit nci; for
                            // example, nci 4096 gives 16.
                            if (cellIdentity.nci != CellInfo.UNAVAILABLE_LONG) {
                                bralatroCellData.cid = cellIdentity.nci
                                bralatroCellData.enodeb =
                                    (cellIdentity.nci and 0x000000FFL.inv()).shr(8)
                            }

                            if (cellIdentity.nrarfcn != 0) {
                                bralatroCellData.channel = cellIdentity.nrarfcn.checkDefault()
                            }
                            bralatroCellData.tac = cellIdentity.tac.checkDefault()
                            bralatroCellData.mcc = cellIdentity.mccString?.toIntOrNull()
                            bralatroCellData.mnc = cellIdentity.mncString?.toIntOrNull()

                            val cellSignalStrengthNr =
                                info.cellSignalStrength as CellSignalStrengthNr
                            // For NR, dbm, rsrq and rssnr hold the SS-based readings, and the CSI
                            // readings go to separate fields.
                            bralatroCellData.dbm = cellSignalStrengthNr.ssRsrp.checkDefault()
                            bralatroCellData.rsrq = cellSignalStrengthNr.ssRsrq.checkDefault()
                            bralatroCellData.rssnr = cellSignalStrengthNr.ssSinr.checkDefault()

                            bralatroCellData.csiRsrp = cellSignalStrengthNr.csiRsrp.checkDefault()
                            bralatroCellData.csiRsrq = cellSignalStrengthNr.csiRsrq.checkDefault()
                            bralatroCellData.csiSinr = cellSignalStrengthNr.csiSinr.checkDefault()
                        } else {
                            bralatroCellData.technology = "unknown"
                        }
                    } else {
                        bralatroCellData.technology = "unknown"
                    }
                }

                // This device may have 2 SIM slots; registered cells are matched to the collection slot by their index.
                if (info.isRegistered) {
                    // Each registered cell advances servingIndex. With primary slot 1, the first
                    // registered cell is skipped and the second is serving.
                    serving = if (isDualSimDevice) {
                        servingIndex++
                        (servingIndex == primarySubscriptionSlot)
                    } else {
                        true
                    }

                    // Set even for the other slot's registered cells, which are never published or
                    // added to the neighbour list.
                    bralatroCellData.type = "serving"

                    @Suppress("DEPRECATION")
                    if (serving) {
                        if (isSwitchedOff) {
                            // Ignore serving cell data from registered cells if the selected SIM card has been switched off.
                            val mncFromNetworkOperator = try {
                                // Takes everything after the first three characters of
                                // networkOperator as the MNC, so 12345 gives 45. A parse failure
                                // gives -1. A null operator gives null, which passes only if the
                                // cell's mnc is also null.
                                bralatroTelephonyManager.networkOperator?.substring(3)?.toInt()
                            } catch (e: java.lang.Exception) {
                                -1
                            }
                            // On a mismatch both subjects are cleared and the pass ends without
                            // publishing neighbours.
                            if (mncFromNetworkOperator != bralatroCellData.mnc) {
                                cellDataObservable.onNext(CellDataModel())
                                cellNeighboursObservable.onNext(listOf())
                                return null
                            }
                        }

                        cellDataObservable.onNext(bralatroCellData)
                        // A serving-only snapshot stops here, so it leaves
                        // cellNeighboursObservable untouched.
                        if (isNeighbouringCellsSnapshot.not()) {
                            return bralatroCellData
                        }
                        handledServingCell = true
                    }
                } else {
                    // Collect up to numberOfNeighbouringCells neighbouring cells

                    // On dual SIM devices only neighbours following the collection slot's serving cell are kept.
                    if (isDualSimDevice.not() || servingIndex == primarySubscriptionSlot) {
                        // On dual SIM devices, neighbours listed before the collection slot's
                        // registered cell, or after the next registered cell, never reach this
                        // point. On single SIM devices, every unregistered cell up to the limit is
                        // kept.
                        if (neighbouringCells.size < numberOfNeighbouringCells) {
                            bralatroCellData.type = "neighbour"
                            neighbouringCells.add(bralatroCellData)
                        }
                    }
                }

                // Stops early only when the list is full and the serving cell was handled. If no
                // registered cell matches primarySubscriptionSlot, the whole list is read.
                if (neighbouringCells.size >= numberOfNeighbouringCells && handledServingCell) {
                    break
                }
            }

            // Published even when empty. When no serving cell matched, cellDataObservable keeps
            // its previous value.
            cellNeighboursObservable.onNext(neighbouringCells)
        } else {
            // With no cell info, an empty model and an empty list are published.
            cellDataObservable.onNext(CellDataModel())
            cellNeighboursObservable.onNext(neighbouringCells)
        }

        return null
    }

    /**
     * Returns null when permission is missing, when no cell info is reported, when no registered
     * cell matches the collection slot, or when the switched-off MNC check fails.
     */
    fun getServingCellSnapshot(): CellDataModel? {
        return getCellInfoSnapshot(false)
    }

    /**
     * Returns this call's list on success. When permission is missing it returns the previous
     * list, or null if none was ever published. Exceptions from the snapshot reach the caller.
     */
    fun getNeighbouringCellsSnapshot(numberOfNeighbouringCells: Int = 10): List<CellDataModel>? {
        getCellInfoSnapshot(true, numberOfNeighbouringCells)
        return cellNeighboursObservable.value
    }

    /**
     * Permission is checked once here and again on every tick. Without it no job is started, and
     * any job already running keeps going.
     */
    fun startListeners() {
        if (ContextCompat.checkSelfPermission(
                mContext,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            job?.cancel()
            // Runs on GlobalScope, so it keeps polling until stopListeners or the next start
            // cancels it. Each tick takes a full snapshot with the default limit of 10 neighbours.
            job = GlobalScope.launch {
                while (isActive) {
                    try {
                        getCellInfoSnapshot()
                    } catch (e: Throwable) {
                        // Errors are ignored so that polling continues
                    }
                    // Cancellation takes effect at this delay between ticks; a failed snapshot is
                    // skipped and the next one runs a second later.
                    delay(1000)
                }
            }
        }
    }

    fun stopListeners() {
        job?.cancel()
    }

    /**
     * Unregisters the previous listener first, so repeated calls do not leave two listeners
     * updating the fallbacks. Any exception during setup is swallowed, and the fallbacks then stay
     * null.
     */
    fun startCellDataSourceCallbacks() {
        stopCellDataSourceCallbacks()

        try {
            myPhoneStateListener = object : PhoneStateListener() {
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    super.onSignalStrengthsChanged(signalStrength)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (signalStrength.cellSignalStrengths.size > 0) {
                            // Only the first entry of cellSignalStrengths feeds both fallbacks.
                            val css = signalStrength.cellSignalStrengths[0]

                            signalBackup = css.dbm

                            // Only update if SNR hasn't been sourced previously from CellInfo
                            if (snrAvailableFromCellInfo.not() && css is CellSignalStrengthLte) {
                                // An rssnr of 300 is skipped and leaves snr as it was.
                                if (css.rssnr != 300) {
                                    snr = css.rssnr
                                }
                            }
                        }
                    } else {
                        // Below Q, each named getter is tried through reflection. A result of
                        // Int.MAX_VALUE counts as no reading and keeps the previous signalBackup.
                        val gsmDbm = BralatroTools.callMethodsThroughReflection(
                            signalStrength,
                            arrayOf("getGsmDbm", "getGsmSignalDbm", "getDbm"),
                            -150,
                            -30
                        )

                        if (gsmDbm != Int.MAX_VALUE) {
                            signalBackup = gsmDbm
                        }

                        // If SNR was already sourced from CellInfo (SDK O +) don't update on callback
                        if (snrAvailableFromCellInfo.not()) {
                            val lteRssnrOrSnr = BralatroTools.callMethodsThroughReflection(
                                signalStrength,
                                arrayOf("getLteRssnr", "getLteSnr"),
                                -1000,
                                1000
                            )

                            // Both Int.MAX_VALUE and 300 keep the previous snr.
                            if (lteRssnrOrSnr != Int.MAX_VALUE && lteRssnrOrSnr != 300) {
                                snr = lteRssnrOrSnr
                            }
                        }
                    }
                }
            }

            val bralatroTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
            bralatroTelephonyManager.listen(
                myPhoneStateListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bralatroTelephonyManager.requestCellInfoUpdate(mContext)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Also called from startCellDataSourceCallbacks before any listener exists; failures here are
     * swallowed.
     */
    fun stopCellDataSourceCallbacks() {
        try {
            val bralatroTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
            bralatroTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
        }
    }
}

/**
 * These values equal the literals CellDataSource assigns to technology and type. The class writes
 * those literals directly, so editing a constant changes nothing it emits.
 */
const val TECHNOLOGY_GSM = "gsm"

const val TECHNOLOGY_UMTS = "umts"

const val TECHNOLOGY_LTE = "lte"

const val TECHNOLOGY_NR = "nr"

const val CELL_TYPE_NEIGHBOUR = "neighbour"

const val CELL_TYPE_SERVING = "serving"

const val TECHNOLOGY_UNKNOWN = "unknown"

/**
 * CellInfo.UNAVAILABLE is Int.MAX_VALUE, so unavailable readings and the reflection helper's
 * no-reading result both become null. Every other value, including 0 and negatives, passes
 * through.
 */
private fun Int.checkDefault(): Int? {
    return if (this == Int.MAX_VALUE) null else this
}
