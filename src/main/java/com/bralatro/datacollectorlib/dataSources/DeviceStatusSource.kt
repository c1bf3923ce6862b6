/*
 * Reports battery and screen state as DeviceStatusModel values pushed into a BehaviorSubject, so
 * each subscriber gets the latest status as soon as it subscribes. The constructor emits a first
 * status from a one-shot read of the sticky battery broadcast. monitorBatteryChanges then
 * registers a receiver for battery, screen-on and screen-off broadcasts, and each of these emits
 * again. stopMonitoringBatteryChanges unregisters that receiver.
 */
package com.bralatro.datacollectorlib.dataSources

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import com.bralatro.datacollectorlib.model.DeviceStatusModel
import io.reactivex.subjects.BehaviorSubject

class DeviceStatusSource(private val mContext: Context) {
    /**
     * As a BehaviorSubject it replays the most recent model, so a subscriber that arrives late
     * still gets the snapshot emitted by init.
     */
    val batteryObservable: BehaviorSubject<DeviceStatusModel> = BehaviorSubject.create()

    private val mBatteryStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A screen on/off broadcast carries no battery extras, so it emits a fresh snapshot.
            if (intent.action != Intent.ACTION_BATTERY_CHANGED) {
                // The snapshot method emits on batteryObservable itself, so its return value is
                // not needed here.
                getDeviceStatusSnapshot()
                return
            }
            // Models built on this path set neither stateInt nor pluggedInt, so those fields keep
            // the model's defaults, unlike models from getDeviceStatusSnapshot.
            val deviceStatusModel = DeviceStatusModel()

            val state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            deviceStatusModel.state = getBatteryStatusString(state)

            val acState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            deviceStatusModel.plugged = getBatteryACStatusString(acState)

            // The level is scaled to a percentage with integer division, e.g. level 45 and scale
            // 50 give 90; a missing extra falls back to -1 and that value goes into the
            // arithmetic.
            val level = intent.getIntExtra(
                BatteryManager.EXTRA_LEVEL, -1
            ) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            deviceStatusModel.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)

            // Health is only set when the extra is present, that is, not negative; otherwise it
            // keeps the model's default.
            if (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) > -1) {
                deviceStatusModel.health =
                    getBatteryHealthString(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
            }

            val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive is used from API 20 on; older versions read isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                deviceStatusModel.isScreenOn = powerManager.isInteractive
            } else {
                deviceStatusModel.isScreenOn = powerManager.isScreenOn
            }

            deviceStatusModel.level = level

            batteryObservable.onNext(deviceStatusModel)
        }
    }

    /**
     * Emits an initial status at construction, so the subject holds a value before monitoring
     * starts.
     */
    init {
        getDeviceStatusSnapshot()
    }

    /**
     * Takes a snapshot of the most current device status details.
     * @return DeviceStatusModel containing the current snapshot.
     */
    fun getDeviceStatusSnapshot(): DeviceStatusModel {
        val deviceStatusModel = DeviceStatusModel()

        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver subscribes to nothing; the call only returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null.
        val batteryStatus = mContext.registerReceiver(null, filter)

        // With no sticky intent, every int falls back to -1: state and plugged become "unknown",
        // level and temperature become null, and health stays unset.
        val state = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        deviceStatusModel.stateInt = state
        deviceStatusModel.state = getBatteryStatusString(state)

        val acState = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        deviceStatusModel.pluggedInt = acState
        deviceStatusModel.plugged = getBatteryACStatusString(acState)

        // Same percentage calculation as the receiver, e.g. 45 of 50 gives 90.
        deviceStatusModel.level =
            if (batteryStatus != null) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / batteryStatus.getIntExtra(
                BatteryManager.EXTRA_SCALE,
                -1
            ) else null

        deviceStatusModel.temperature =
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
        if ((batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1) > -1) {
            deviceStatusModel.health =
                getBatteryHealthString(batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
        }

        val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            deviceStatusModel.isScreenOn = powerManager.isInteractive
        } else {
            deviceStatusModel.isScreenOn = powerManager.isScreenOn
        }

        // Each call, including the one from init and the receiver's screen path, pushes the result
        // onto batteryObservable as well as returning it.
        batteryObservable.onNext(deviceStatusModel)

        return deviceStatusModel
    }

    /**
     * Screen on and off actions are included, so a screen change triggers an emission even when
     * the battery state has not changed.
     */
    fun monitorBatteryChanges() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        mContext.registerReceiver(mBatteryStateReceiver, filter)
    }

    fun stopMonitoringBatteryChanges() {
        // unregisterReceiver throws when the receiver is not registered, for example if stop runs
        // before monitor or runs twice; the exception is swallowed.
        try {
            mContext.unregisterReceiver(mBatteryStateReceiver)
        } catch (e: Exception) {
            // Didn't have a receiver listening
        }
    }

    /**
     * Takes a nullable Int because the snapshot path passes a nullable read; null and any unlisted
     * code map to "unknown".
     */
    private fun getBatteryHealthString(health: Int?): String {
        return when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "overheat"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "overvolt"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "failure"
            else -> "unknown"
        }
    }

    /**
     * Only exact matches are recognised, so the -1 fallback and any other value not listed map to
     * "unknown".
     */
    private fun getBatteryACStatusString(status: Int): String {
        return when (status) {
            BatteryManager.BATTERY_PLUGGED_AC -> "ac_power"
            BatteryManager.BATTERY_PLUGGED_USB -> "usb"
            0 -> "unplugged"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
            else -> "unknown"
        }
    }

    /**
     * A raw 0 maps to "error", while the -1 fallback and any unlisted code map to "unknown".
     */
    private fun getBatteryStatusString(status: Int): String? {
        return when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "not_charging"
            BatteryManager.BATTERY_STATUS_UNKNOWN -> "unknown"
            0 -> "error"
            else -> "unknown"
        }
    }
}
