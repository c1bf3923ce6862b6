package app.netinfo

import android.os.Build
import android.telephony.CellLocation
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import app.logging.TelephonyUtils
import com.bralatro.mcc.api.DataCollectorSystemListener
import io.reactivex.subjects.b_2

/**
 * Shared phone state listener; [kind] selects what [value] is: 0 a [CellInfoCollector],
 * 1 a [NetworkStateCollector], 2 a [DataCollectorSystemListener].
 */
class SignalStateListener(val kind: Int, val value: Any) : PhoneStateListener() {
    /**
     * Only kind 2 forwards call state; other kinds ignore it. The cast fails if value is not a
     * DataCollectorSystemListener.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        when (kind) {
            2 -> {
                val collector = (this.value as DataCollectorSystemListener).b
                collector?.callbackCallStateChanged(state)
            }
            else -> {
            }
        }
    }

    override fun onCellLocationChanged(location: CellLocation?) {
        super.onCellLocationChanged(location)
        when (kind) {
            2 -> {
                val collector = (this.value as DataCollectorSystemListener).b
                collector?.callbackCellLocationChanged()
            }
            else -> {
            }
        }
    }

    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        super.onDataConnectionStateChanged(state, networkType)
        when (kind) {
            2 -> {
                val listener = this.value as DataCollectorSystemListener
                val collector = listener.b
                // Nothing is forwarded while b is null; otherwise the cell location refresh always
                // comes before the callback.
                if (collector != null) {
                    collector.refreshCellLocation()
                    listener.b.callbackDataConnectionStateChanged(state, networkType)
                }
            }
            else -> {}
        }
    }

    override fun onServiceStateChanged(serviceState: ServiceState?) {
        super.onServiceStateChanged(serviceState)
        when (kind) {
            // Kind 1 stores the service state name even when it is null, but publishes only
            // non-null names.
            1 -> {
                val collector = this.value as NetworkStateCollector
                if (serviceState != null) {
                    val stateName = TelephonyUtils.serviceStateName(serviceState.state)
                    collector.serviceStateName = stateName
                    if (stateName != null) {
                        collector.serviceStatePublisher.c(stateName)
                    }
                }
                val i = Build.VERSION.SDK_INT
                // Duplex mode and NR state are read only from API 28. Duplex values other than 1
                // and 2 are stored as "unknown".
                if (i >= 28) {
                    if (serviceState != null) {
                        collector.duplexMode = when (serviceState.duplexMode) {
                            1 -> "fdd"
                            2 -> "tdd"
                            else -> "unknown"
                        }
                    }
                    // nrState starts as null on every call, so a failed or empty lookup clears the
                    // previous value instead of keeping it.
                    var nrState: String? = null
                    if (serviceState != null) {
                        try {
                            if (i <= 30) {
                                // Older releases only expose the registration info through a hidden method
                                val cls = Class.forName(serviceState.javaClass.name)
                                val declaredMethods = cls.declaredMethods
                                val length = declaredMethods.size
                                var index = 0
                                // Scans the runtime class's declared methods, calling
                                // getNetworkRegistrationInfo with the arguments 2 and 1. The first
                                // non-null result wins; a null result keeps the search going. Any
                                // exception leaves nrState null.
                                while (index < length) {
                                    val method = declaredMethods[index]
                                    index++
                                    if (method.name == "getNetworkRegistrationInfo") {
                                        method.isAccessible = true
                                        val invoke = method.invoke(serviceState, 2, 1)
                                        val valueOf = invoke?.toString()
                                        if (valueOf != null) {
                                            nrState = NetworkStateCollector.parseNrState(valueOf)
                                            break
                                        }
                                    }
                                }
                            } else {
                                // From API 31 the NR state is parsed out of the full toString
                                // text.
                                val valueOf2 = serviceState.toString()
                                nrState = NetworkStateCollector.parseNrState(valueOf2)
                            }
                        } catch (th: Exception) {
                        }
                    }
                    collector.nrState = nrState
                }
            }
            2 -> {
                val collector = (this.value as DataCollectorSystemListener).b
                if (collector != null) {
                    collector.refreshCellLocation()
                    val listener = this.value as DataCollectorSystemListener
                    listener.b.callbackServiceStateChanged(serviceState)
                }
            }
            else -> {}
        }
    }

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
        when (kind) {
            0 -> {
                // For kind 0 a null SignalStrength throws here, before the superclass sees it.
                val strength = signalStrength!!
                super.onSignalStrengthsChanged(strength)
                val i = Build.VERSION.SDK_INT
                val collector = this.value as CellInfoCollector
                if (i >= 29) {
                    // Snapshots update only when exactly one per-technology strength is reported.
                    // With none or several, the previous values stay.
                    if (strength.cellSignalStrengths.size == 1) {
                        val cellSignalStrength: CellSignalStrength = strength.cellSignalStrengths[0]
                        // snapshotRsrp takes the generic dBm of whichever technology is reported,
                        // not only LTE. RSSNR is refreshed only for LTE.
                        collector.snapshotRsrp = cellSignalStrength.dbm.availableOrNull()
                        val num = collector.snapshotRsrp as Int?
                        if (num != null) {
                            (collector.signalSubject as b_2<Any>).c(num)
                        }
                        if (cellSignalStrength is CellSignalStrengthLte) {
                            collector.snapshotRssnr = cellSignalStrength.rssnr.availableOrNull()
                        }
                    }
                } else {
                    // Below API 29 each value is read through the named getters with the given
                    // bounds, e.g. RSRP within -140..-45.
                    collector.snapshotRsrp = TelephonyUtils.readSignalValue(
                        strength, arrayOf("getGsmDbm", "getGsmSignalDbm", "getDbm"), -140, -45
                    ).availableOrNull()
                    val num = collector.snapshotRsrp as Int?
                    if (num != null) {
                        (collector.signalSubject as b_2<Any>).c(num)
                    }
                    collector.snapshotRssnr = TelephonyUtils.readSignalValue(
                        strength, arrayOf("getLteRssnr", "getLteSnr"), -190, 290
                    ).availableOrNull()
                    // Listener CQI and RSRQ are used only until collectCells has seen a per-cell
                    // value. After construction those flags are only ever set to true, so these
                    // reads then stop.
                    if (!collector.hasCellCqi) {
                        collector.reportedCqi = TelephonyUtils.readSignalValue(
                            strength, arrayOf("getLteCqi"), 0, 15
                        ).availableOrNull()
                    }
                    if (!collector.hasCellRsrq) {
                        // The RSRQ snapshot goes into allowedCodes, which collectCells reads back
                        // as the registered LTE cell's RSRQ fallback.
                        collector.allowedCodes = TelephonyUtils.readSignalValue(
                            strength, arrayOf("getLteRsrq"), -20, -3
                        ).availableOrNull()
                    }
                }
            }
            else -> super.onSignalStrengthsChanged(signalStrength)
        }
    }

}
