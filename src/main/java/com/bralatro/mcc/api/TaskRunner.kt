package com.bralatro.mcc.api

import android.content.Intent
import android.telephony.ServiceState

import com.bralatro.datacollectorlib.BralatroTools
import com.google.zxing.Result
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.ScanActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.SelfBrineLorActivity
import scanner.ScannerView

/**
 * One Runnable that dispatches on opcode; each branch casts target and payload to the types that
 * branch expects, so a mismatched pair fails with ClassCastException only when run() executes.
 */
class TaskRunner : Runnable {
    /**
     * Selects the branch in run(): 0 a service state change for a DataCollector, 21 a code the SIM
     * swap scanner read; any other value does nothing.
     */
    @JvmField
    val opcode: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    constructor(opcode: Int, target: Any?, payload: Any?) {
        this.opcode = opcode
        this.target = target
        this.payload = payload
    }

    /**
     * Runs the branch chosen by opcode.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val serviceState = payload as ServiceState
                // Only state values 0 through 3 are handled; any other value is ignored without
                // updating the collector's serviceState.
                if (serviceState.state >= 0 && serviceState.state <= 3) {
                    val serviceStateString = DataCollectorStrings.getServiceStateString(serviceState.state)
                    val collector = target as DataCollector
                    // The comparison ignores case, and listeners are told only on a change, so
                    // repeated identical states produce no callbacks.
                    if (!serviceStateString.equals(collector.serviceState, ignoreCase = true)) {
                        BralatroTools.log(TaskRunner::class.java.getName(),
                            "service state changed: new " + serviceStateString + " old: " + collector.serviceState)
                        collector.serviceState = serviceStateString
                        val alertCollector: AlertCollector? = collector.alertCollector
                        alertCollector?.serviceStateChanged(collector.context, serviceStateString)
                        val callCollector: CallCollector? = collector.callCollector
                        callCollector?.serviceStateChanged()
                    }
                }
            }
            21 -> {
                val scanner = target as ScannerView
                val onScanResult = scanner.resultHandler
                // The handler is cleared before use, so a second run finds null and starts no activity.
                scanner.resultHandler = null
                scanner.stopCamera()
                if (onScanResult != null) {
                    val context = onScanResult as ScanActivity
                    val intent = Intent(context.applicationContext, SelfBrineLorActivity::class.java)
                    // A null payload is sent as the string "null".
                    intent.putExtra("RESULT", (payload as Result?).toString())
                    context.startActivity(intent)
                }
            }
        }
    }
}
