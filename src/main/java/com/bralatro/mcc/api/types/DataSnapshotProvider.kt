package com.bralatro.mcc.api.types

import compat.PermissionCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.logging.LocationTracker
import app.device.SimInfo
import app.util.DeviceHelper
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.locationupdates.PassiveGpsHeartbeatJob
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.workers.getDataCollection
import com.bralatro.mcc.api.workers.getJsonServiceObject
import io.reactivex.subjects.b_2
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.CombinerAdapter
import org.json.JSONObject
import reactive.AsyncResult
import reactive.StreamDefaults
import completion.ValueCompleter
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
        if (BralatroTools.isApplicationInForeground(context =  context)) {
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
        if (BralatroTools.isApplicationInForeground(context =  context)) {
            return
        }

        val timestampLong = DeviceHelper.getCorrectedTimeMillis()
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
            SimInfo.getInstance(mContext).initialize(mContext)

            val mainHandler = Handler(Looper.getMainLooper())
            val tracker = LocationTracker.getInstance(mContext)

            mainHandler.post {
                if (withLocation) {
                    tracker.subscribeGpsUpdates()
                }
                tracker.startLocationListening()
                tracker.startNetworkCallbacks()
            }

            var wifiScanResult = false

            val networkSource = tracker.networkSource
            val dataSource = networkSource.scanSubject.readMobileDataEnabled(networkSource.cellSubject)
            val signalSource: b_2 = networkSource.networkSubject
            val locationSource1: b_2 = tracker.gpsMonitor.status as b_2
            val locationSource2: b_2 = tracker.locationSource.networkSource as b_2

            val callback = ValueCompleter<String>()

            val listOfObservables = AsyncResult.combineLatest(
                StreamDefaults.BUFFER_SIZE,
                MultiCallback(
                    26,
                        callback
                    ),
                    signalSource,
                    locationSource1,
                    locationSource2,
                    dataSource
                    )


            val passiveCallback = ValueCompleter<String>()
            var passiveListOfObservables = AsyncResult.combineLatest(
                StreamDefaults.BUFFER_SIZE,
                TrackNameFormatter(
                    27,
                    passiveCallback
                ),
                    signalSource,
                    locationSource2,
                    dataSource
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
                if (tracker.latestEvent == null && isWifiScanAllowed(mContext)) {
                    mainHandler.post {
                        tracker.subscribeNetworkUpdates()
                    }

                    try {
                        (tracker.networkLocationMonitor.status as b_2).timeout(locationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                    } catch (e: Exception) {
                        // noop to ignore exception since we intentionally use .timeout
                    }

                    // A scan is recorded only when a network location actually arrived.
                    if ((tracker.networkLocationMonitor.status as b_2).k() != null) {
                        recordWiFiScan(mContext)
                    }
                }

                // The last fix is persisted so PassiveGpsHeartbeatJob can read it later.
                if (tracker.latestEvent != null) {
                    PassiveGpsHeartbeatJob.saveLastRecordedLocation(
                        latitude = tracker.latestEvent?.latitude,
                        longitude = tracker.latestEvent?.longitude,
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
                                wifiScanResult = tracker.networkSource.wifiSubject.timeout(wifiObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst() as Boolean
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

            val isLocationStateEmpty = !tracker.networkSource.isSignalEmpty
            val isSignalStateEmpty = !tracker.locationSource.isSignalEmpty

            // When a source still has no value, the listeners feeding it are restarted and the
            // code waits at most 200 ms more.
            if (isLocationStateEmpty or isSignalStateEmpty) {
                try {
                    if (isLocationStateEmpty and isSignalStateEmpty) {
                        mainHandler.post {
                            tracker.startLocationListening()
                            tracker.startNetworkCallbacks()
                        }
                        passiveListOfObservables.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                    }
                    else {
                        if (!isLocationStateEmpty) {
                            mainHandler.post {
                                tracker.startLocationListening()
                            }
                            locationSource2.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                        }
                        else {
                            val signalCallback = ValueCompleter<String>()


                            // This reuses the variable with a combination of only signal and data
                            // sources.
                            passiveListOfObservables = AsyncResult.combineLatest(
                                StreamDefaults.BUFFER_SIZE,
                                CombinerAdapter(
                                    21, signalCallback
                                ),
                                signalSource,
                                dataSource
                            )

                            mainHandler.post {
                                tracker.startNetworkCallbacks()
                            }
                            passiveListOfObservables.timeout(nonLocationObservableTimeout, TimeUnit.MILLISECONDS).blockingFirst()
                        }
                    }

                } catch (e: Exception) {
                    // noop to ignore exception since we intentionally use .timeout
                }
            }

            val collector = getDataCollection(tracker, mContext, wifiScanResult)

            // The GPS and network subscriptions are only made when withLocation is true, so they
            // are only undone then. Listening and callbacks were started in every case and are
            // always stopped.
            if (withLocation) {
                tracker.unsubscribeGpsUpdates()
                tracker.unsubscribeNetworkUpdates()
            }
            tracker.stopLocationListening()
            tracker.stopNetworkCallbacks()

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
        val tracker = LocationTracker.getInstance(mContext)

        mainHandler.post {
            tracker.subscribeGpsUpdates()
        }

        try {
            (tracker.gpsMonitor.status as b_2).timeout(30L, TimeUnit.SECONDS).blockingFirst()
        } catch (e: Exception) {
            // noop to ignore exception since we intentionally use .timeout
        }

        if (tracker.latestEvent == null) {
            // no GPS fix, fall back to network location
            mainHandler.post {
                tracker.subscribeNetworkUpdates()
            }

            // Runs only when GPS gave no event within 30 s.
            try {
                (tracker.networkLocationMonitor.status as b_2).timeout(30L, TimeUnit.SECONDS).blockingFirst()
            } catch (e: Exception) {
                // noop to ignore exception since we intentionally use .timeout
            }
        }
        else {
            PassiveGpsHeartbeatJob.saveLastRecordedLocation(
                latitude = tracker.latestEvent?.latitude,
                longitude = tracker.latestEvent?.longitude,
                sharedPreferences = mContext.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
            )
        }

        // True when either a GPS event or a network-location value is present.
        val locationAvailable = tracker.latestEvent != null || (tracker.networkLocationMonitor.status as b_2).k() != null

        tracker.unsubscribeGpsUpdates()
        tracker.unsubscribeNetworkUpdates()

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
