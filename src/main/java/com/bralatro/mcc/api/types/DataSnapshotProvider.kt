package com.bralatro.mcc.api.types

import androidx.core.content.ContextCompat as PermissionCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.device.SimInfo
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.locationupdates.PassiveGpsHeartbeatJob
import com.bralatro.mcc.api.workers.getDataCollection
import com.bralatro.mcc.api.workers.getJsonServiceObject
import com.bralatro.timesyncapi.BralatroTime
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import org.json.JSONObject
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/**
 * Provider for snapshots of connectivity data.
 */
@Keep
class DataSnapshotProvider private constructor(val mContext: Context) {

    /**
     * 30 s for a location fix, 5 s for Wi-Fi results and 200 ms for sources that should already
     * hold a value.
     */
    private val locationObservableTimeout = 30000L
    private val wifiObservableTimeout = 5000L
    private val nonLocationObservableTimeout = 200L

    private fun isWifiScanAllowed(context: Context): Boolean {

        // check if we are in foreground, if so max number of scans is not constrained
        if (BralatroTools.isApplicationInForeground(context)) {
            return true
        }

        // One hour. Outside the foreground, at most 4 scans may be counted inside it.
        val timeOutMs = 3600000
        val maxScansInTheHour = 4
        val sharedPrefs = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
        val prefKeyWifiScanSet = context.getString(R.string.SHARED_PREF_KEY_WIFI_SCAN_TIMESTAMPS)
        // The set returned by getStringSet must not be modified, so its entries are copied before
        // any use.
        val wifiScanSet = sharedPrefs.getStringSet(prefKeyWifiScanSet, LinkedHashSet<String>())
        val wifiScanHashSet = HashSet<String>()
        wifiScanHashSet.addAll(wifiScanSet as HashSet<String>)
        // With fewer than 4 recorded scans, the budget is not used up.
        if (wifiScanHashSet.size < maxScansInTheHour) return true

        // TreeSet sorts the timestamp strings, so first() is the smallest, treated as the oldest.
        // Example: with 4 entries and the smallest 61 minutes old, 3,660,000 ms > 3,600,000 ms and
        // a scan is allowed.
        val wifiScanTreeSet = TreeSet(wifiScanHashSet)
        val firstScanTimeLongStr = wifiScanTreeSet.first()
        val firstScanTimeLong = firstScanTimeLongStr.toLong()
        if (System.currentTimeMillis() - firstScanTimeLong > timeOutMs) {
            return true
        }

        return false
    }

    /**
     * Keeps at most 4 timestamps and drops the smallest when full. Foreground scans are not
     * counted, which matches isWifiScanAllowed ignoring the limit in the foreground.
     */
    private fun recordWiFiScan(context: Context) {

        // if app is in foreground we don't need to be updating records
        if (BralatroTools.isApplicationInForeground(context)) {
            return
        }

        val timestampLong = BralatroTime.currentTimeMillis()
        val sharedPrefs = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
        val prefKeyWifiScanSet = context.getString(R.string.SHARED_PREF_KEY_WIFI_SCAN_TIMESTAMPS)
        val wifiScanSet = sharedPrefs.getStringSet(prefKeyWifiScanSet, LinkedHashSet<String>())
        val wifiScanHashSet = HashSet<String>()
        wifiScanHashSet.addAll(wifiScanSet as HashSet<String>)

        val newWifiScanSet: Set<String>
        if (wifiScanHashSet.size < 4) {
            wifiScanHashSet.add(timestampLong.toString())
            newWifiScanSet = wifiScanHashSet
        }
        else {

            // remove the oldest one
            val wifiScanTreeSet = TreeSet(wifiScanHashSet)
            wifiScanTreeSet.remove(wifiScanTreeSet.first())
            wifiScanTreeSet.add(timestampLong.toString())
            newWifiScanSet = wifiScanTreeSet
        }

        val editor = sharedPrefs.edit()
        editor.putStringSet(prefKeyWifiScanSet, newWifiScanSet)
        // commit() writes synchronously, so the next isWifiScanAllowed call sees this entry.
        editor.commit()
    }

    /**
     * Same as passing both flags as true. Java callers cannot use Kotlin default arguments, so
     * this overload covers them.
     */
    fun getSnapshot(): DataCollection? {
        return getSnapshot(true, true)
    }

    /**
     * Blocks the caller for up to about 30 s (GPS), another 30 s (network location) and 5 s
     * (Wi-Fi), so it must run off the main thread. The tracker start calls are posted to the main
     * looper and could not run while that thread waits here.
     */
    @SuppressLint("CheckResult")
    fun getSnapshot(withLocation: Boolean = true, withWifi: Boolean = true): DataCollection? {

        // only collect when location permission is granted and a location provider is enabled
        if (BralatroTools.isSufficientLocPermGranted(mContext) && BralatroTools.isAnyLocationProviderEnabled(mContext)) {
            SimInfo.getInstance(mContext)?.initialize(mContext)

            val mainHandler = Handler(Looper.getMainLooper())
            val tracker = NetworkStateRepository.getInstance(mContext)!!

            // GPS updates, the serving-cell polling and the network polling with its callbacks
            mainHandler.post {
                if (withLocation) {
                    tracker.locationSource.startRefreshingLocation()
                }
                tracker.startCellInfoRefresh()
                tracker.startNetworkDataSourceCallbacks()
                tracker.startNetworkRefresh()
            }

            var wifiScanResult = false

            // The network model carries both the network type and the mobile data state.
            val signalSource = tracker.networkDataSource!!.networkDataObservable
            val locationSource1 = tracker.locationSource.locationObservable
            val locationSource2 = tracker.cellInfoSource!!.cellDataObservable

            // Emits once every source holds a value.
            val listOfObservables = Observable.combineLatest(
                signalSource,
                locationSource1,
                locationSource2,
                Function3 { _: Any, _: Any, _: Any -> true }
            )

            val passiveListOfObservables: Observable<Boolean> = Observable.combineLatest(
                signalSource,
                locationSource2,
                BiFunction { _: Any, _: Any -> true }
            )

            // A timeout makes blockingFirst throw. The throw is swallowed so the snapshot goes on
            // with whatever the sources hold.
            try {
                if (withLocation) {
                    listOfObservables.timeout(locationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                }
                else {
                    passiveListOfObservables.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                }
            } catch (e: Exception) {
                // noop to ignore exception since we intentionally use .timeout
            }

            if (withLocation) {

                // The network-location fallback runs only without a GPS event and counts against
                // the same hourly scan budget as Wi-Fi scans.
                if (tracker.getLocationSnapshot() == null && isWifiScanAllowed(mContext)) {
                    mainHandler.post {
                        tracker.networkLocationSource.startRefreshingLocation()
                    }

                    try {
                        tracker.networkLocationSource.networkLocationObservable.timeout(locationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                    } catch (e: Exception) {
                        // noop to ignore exception since we intentionally use .timeout
                    }

                    // A scan is recorded only when a network location actually arrived.
                    if (tracker.getNetworkLocationSnapshot() != null) {
                        recordWiFiScan(mContext)
                    }
                }

                // The last fix is persisted so PassiveGpsHeartbeatJob can read it later.
                if (tracker.getLocationSnapshot() != null) {
                    PassiveGpsHeartbeatJob.saveLastRecordedLocation(
                        latitude = tracker.getLocationSnapshot()?.latitude,
                        longitude = tracker.getLocationSnapshot()?.longitude,
                        sharedPreferences = mContext.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                    )
                }
            }

            if (MccServiceSettings.getCollectWifiHotspots(mContext) && withWifi) {
                if (PermissionCompat.checkSelfPermission(mContext, android.Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                    BralatroTools.log("DataSnapshotProvider", "CHANGE_WIFI_STATE permission not granted, skipping Wi-Fi scan")
                }
                else {
                    if (isWifiScanAllowed(mContext)) {

                        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // startScan returns false when the system refuses the scan. Only accepted
                        // scans are recorded.
                        var wifiManagerScanResult = wifiManager.startScan()

                        if (wifiManagerScanResult) {
                            BralatroTools.log("DataSnapshotProvider", "Recording successful Wi-Fi scan")

                            // scanning successful
                            recordWiFiScan(mContext)

                            // wait for results and snapshot to form
                            try {
                                // If no Wi-Fi result arrives within 5 s, wifiScanResult stays
                                // false and the collection is built without one.
                                // The results come with the next network model polled after the scan.
                                wifiScanResult = signalSource.skip(1).filter { it.wifiScans != null }.map { true }
                                    .timeout(wifiObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                            } catch (e: Exception) {
                                // noop to ignore exception since we intentionally use .timeout
                            }

                        }
                        else {
                            BralatroTools.log("DataSnapshotProvider", "Wi-Fi scan hasn't been successful, most likely throttled")
                        }
                    }
                    else {
                        BralatroTools.log("DataSnapshotProvider", "Wi-Fi scan not allowed, hourly limit reached")
                    }

                }
            }

            val isLocationStateEmpty = !locationSource2.hasValue()
            val isSignalStateEmpty = !signalSource.hasValue()

            // When a source still has no value, the listeners feeding it are restarted and the
            // code waits at most 200 ms more.
            if (isLocationStateEmpty or isSignalStateEmpty) {
                try {
                    if (isLocationStateEmpty and isSignalStateEmpty) {
                        mainHandler.post {
                            tracker.stopCellInfoRefresh()
                            tracker.startCellInfoRefresh()
                            tracker.stopNetworkRefresh()
                            tracker.startNetworkRefresh()
                        }
                        passiveListOfObservables.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                    }
                    else {
                        if (isLocationStateEmpty) {
                            mainHandler.post {
                                tracker.stopCellInfoRefresh()
                                tracker.startCellInfoRefresh()
                            }
                            locationSource2.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                        }
                        else {
                            // The signal and the mobile data state both come with the network model.
                            mainHandler.post {
                                tracker.stopNetworkRefresh()
                                tracker.startNetworkRefresh()
                            }
                            signalSource.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                        }
                    }

                } catch (e: Exception) {
                    // noop to ignore exception since we intentionally use .timeout
                }
            }

            val collector = getDataCollection(tracker, mContext, wifiScanResult)

            // The GPS and network location updates are only requested when withLocation is true,
            // so they are only stopped then. The cell and network polling and the network
            // callbacks were started in every case and are always stopped.
            if (withLocation) {
                tracker.locationSource.stopRefreshingLocation()
                tracker.networkLocationSource.stopRefreshingLocation()
            }
            tracker.stopCellInfoRefresh()
            tracker.stopNetworkDataSourceCallbacks()
            tracker.stopNetworkRefresh()

            return collector

        }

        // no permission no data
        return null

    }

    @SuppressLint("CheckResult")
    fun isLocationAvailable(): Boolean {
        if (PermissionCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        val mainHandler = Handler(Looper.getMainLooper())
        val tracker = NetworkStateRepository.getInstance(mContext)!!

        mainHandler.post {
            tracker.locationSource.startRefreshingLocation()
        }

        try {
            tracker.locationSource.locationObservable.timeout(30L, TimeUnit.SECONDS).blockingFirst()
        } catch (e: Exception) {
            // noop to ignore exception since we intentionally use .timeout
        }

        if (tracker.getLocationSnapshot() == null) {
            // no GPS fix, fall back to network location
            mainHandler.post {
                tracker.networkLocationSource.startRefreshingLocation()
            }

            // Runs only when GPS gave no event within 30 s.
            try {
                tracker.networkLocationSource.networkLocationObservable.timeout(30L, TimeUnit.SECONDS).blockingFirst()
            } catch (e: Exception) {
                // noop to ignore exception since we intentionally use .timeout
            }
        }
        else {
            PassiveGpsHeartbeatJob.saveLastRecordedLocation(
                latitude = tracker.getLocationSnapshot()?.latitude,
                longitude = tracker.getLocationSnapshot()?.longitude,
                sharedPreferences = mContext.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
            )
        }

        // True when either a GPS event or a network-location value is present.
        val locationAvailable = tracker.getLocationSnapshot() != null || tracker.getNetworkLocationSnapshot() != null

        tracker.locationSource.stopRefreshingLocation()
        tracker.networkLocationSource.stopRefreshingLocation()

        return locationAvailable
    }

    /**
     * Without fine location permission this returns an empty object, never null.
     */
    fun getServicePoint(): JSONObject {
        if (PermissionCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return getJsonServiceObject(mContext)
        }
        else {
            return JSONObject()
        }
    }

    @Keep
    companion object {

        @Volatile
        private var instance: DataSnapshotProvider? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock. The
         * application context is stored so no Activity is held by the singleton.
         */
        fun getInstance(context: Context): DataSnapshotProvider {
            // if the instance is not null, return it,
            // if it is, initialise the service under a
            // synchronized block to avoid multiple invocations
            return instance ?: synchronized(LOCK) {
                // get current instance if not null
                instance ?: DataSnapshotProvider(
                    context.applicationContext
                ).also {
                    // set the new created instance as the current active instance
                    instance = it
                }
            }
        }

        /**
         * Returns null until getInstance(context) has created the instance.
         */
        fun getInstance(): DataSnapshotProvider? = instance ?: synchronized(LOCK) { instance }
    }
}
