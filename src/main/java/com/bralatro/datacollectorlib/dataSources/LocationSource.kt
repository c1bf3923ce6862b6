/*
 * Supplies the device location as LocationModel values, either on demand from the last known GPS
 * and network fixes or as a stream of GPS updates pushed into locationObservable.
 * startRefreshingLocation records which providers are enabled and registers the shared listener
 * for GPS only; stopRefreshingLocation removes it. Provider enable and disable callbacks update
 * the gpsEnabled and networkEnabled flags, and parseLocation copies them into every model it
 * builds, so the flags in a one-shot read depend on whether refreshing has run. The public methods
 * check for fine or coarse location permission and swallow exceptions, returning null or doing
 * nothing when something fails.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bralatro.datacollectorlib.model.LocationModel
import io.reactivex.subjects.BehaviorSubject

class LocationSource(context: Context) {

    private val mContext: Context
    /**
     * resetSource replaces this subject, so subscribers to the old subject receive nothing further
     * and have to subscribe again.
     */
    var locationObservable: BehaviorSubject<LocationModel>
    private var locationManager: LocationManager? = null
    /**
     * The model most recently built or updated by the listener; provider callbacks change it in
     * place and re-emit it, so the same object can be delivered more than once.
     */
    private var locationModel: LocationModel? = null
    /**
     * These flags are null until startRefreshingLocation or a provider callback sets them;
     * parseLocation copies whatever value they hold at the time.
     */
    private var isGpsEnabled: Boolean? = null
    private var isNetworkEnabled: Boolean? = null

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // parseLocation never returns null, so every fix is emitted.
            locationModel = parseLocation(location)
            if (locationModel != null) {
                locationObservable.onNext(locationModel!!)
            }
        }

        override fun onProviderDisabled(provider: String) {
            // If a provider changes before any fix has arrived, an empty model is created so the
            // flag change can still be emitted.
            if (locationModel == null) {
                locationModel = LocationModel()
            }

            // Providers other than GPS and network leave both flags unchanged, but the model is
            // still emitted.
            when (provider) {
                LocationManager.GPS_PROVIDER -> {
                    isGpsEnabled = false
                    locationModel?.gpsEnabled = isGpsEnabled
                }
                LocationManager.NETWORK_PROVIDER -> {
                    isNetworkEnabled = false
                    locationModel?.networkEnabled = isNetworkEnabled
                }
            }

            locationObservable.onNext(locationModel!!)
        }

        override fun onProviderEnabled(provider: String) {
            if (locationModel == null) {
                locationModel = LocationModel()
            }

            when (provider) {
                LocationManager.GPS_PROVIDER -> {
                    isGpsEnabled = true
                    locationModel?.gpsEnabled = isGpsEnabled
                }
                LocationManager.NETWORK_PROVIDER -> {
                    isNetworkEnabled = true
                    locationModel?.networkEnabled = isNetworkEnabled
                }
            }

            locationObservable.onNext(locationModel!!)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }
    }

    init {
        locationObservable = BehaviorSubject.create()
        mContext = context.applicationContext
        // The system service is fetched once here and may be null; start and stop refreshing use
        // this stored manager, while the last-known getters fetch their own.
        locationManager =
            mContext.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    /**
     * Only the subject is replaced; the registered listener, the cached model and the provider
     * flags stay as they are, and later emissions go to the new subject.
     */
    fun resetSource() {
        locationObservable = BehaviorSubject.create()
    }

    /**
     * Returns a LocationModel built from the last known GPS or network location.
     * The GPS location is preferred when it is newer, or when it is less than five
     * minutes older than the network location and more accurate; otherwise the
     * network location is used.
     * It can return null if no usable location is available.
     *
     * @return LocationModel
     */
    fun getLastKnownLocation(): LocationModel? {
        var locationModelToReturn: LocationModel? = null

        try {
            val locationManager =
                mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var location: Location? = null
            var location1: Location? = null

            // Each provider read requires either location permission; without one, that location
            // stays null.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }

            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                location1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }

            // compareLocations returns -1 when both fixes have a zero time; no branch handles -1,
            // so null is returned.
            if (location != null || location1 != null) {
                val compareFlag = compareLocations(location, location1)

                when (compareFlag) {
                    0 -> {
                        locationModelToReturn = parseLocation(location)
                    }
                    1 -> {
                        locationModelToReturn = parseLocation(location1)
                    }
                }
            }

        } catch (e: Exception) {
            // Error fetching location
        }

        return locationModelToReturn
    }

    /**
     * Reads only the GPS provider's last fix, with no comparison against the network fix.
     */
    fun getLastKnownGpsLocation(): LocationModel? {
        var locationModelToReturn: LocationModel? = null

        try {
            val locationManager =
                mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var location: Location? = null

            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }

            if (location != null) {
                locationModelToReturn = parseLocation(location)
            }

        } catch (e: Exception) {
            // Error fetching location
        }

        return locationModelToReturn
    }

    fun startRefreshingLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (locationManager != null) {
                    // getProviders(true) lists only enabled providers, so the flag of any provider
                    // missing from the list keeps its earlier value, which may be null.
                    for (string in locationManager!!.getProviders(true)) {
                        if (string == LocationManager.GPS_PROVIDER) {
                            isGpsEnabled = true
                        } else if (string == LocationManager.NETWORK_PROVIDER) {
                            isNetworkEnabled = true
                        }
                    }
                }

                // Updates are requested from GPS only, with a minimum interval of 0 ms and a
                // minimum distance of 0 m, so every fix reaches the listener; network enablement
                // is only recorded.
                if (isGpsEnabled == true) {
                    if (locationManager != null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            0,
                            0f,
                            locationListener
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Error requesting services
        }

    }

    fun stopRefreshingLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Uses the stored manager; if it is null, nothing is removed.
                locationManager?.removeUpdates(locationListener)

            }
        } catch (e: Exception) {
            // Error removing updates
        }

    }

    /**
     * Returns 0 to choose GPS, 1 to choose network and -1 for neither; null checks decide first.
     */
    private fun compareLocations(gpsLoc: Location?, netLoc: Location?): Int {
        if (gpsLoc == null && netLoc == null) {
            return -1
        } else if (gpsLoc == null && netLoc != null) {
            return 1
        } else if (gpsLoc != null && netLoc == null) {
            return 0
        }

        // Returns -1 only when both times are zero; if only one time is zero, the comparison
        // continues.
        if (gpsLoc!!.time == 0L) {
            if (netLoc!!.time == 0L) {
                return -1
            }
        }

        val timeDelta = gpsLoc.time - netLoc!!.time
        // A fix without accuracy counts as Float.MAX_VALUE, so a fix that reports accuracy wins
        // the comparison.
        val accDelta = if (gpsLoc.hasAccuracy()) gpsLoc.accuracy else Float.MAX_VALUE
        val accDelta2 = if (netLoc.hasAccuracy()) netLoc.accuracy else Float.MAX_VALUE
        val timeUntil5Mins = 5 * 1000 * 60
        val timeLimit = Math.abs(timeDelta) >= timeUntil5Mins

        // Example: a GPS fix 120000 ms older than the network fix gives a delta of -120000, under
        // the 300000 ms limit, so GPS wins if its accuracy value is smaller; at -400000 the
        // network fix wins. Equal times choose GPS.
        if (timeDelta >= 0) {
            return 0
        } else if (!timeLimit && accDelta < accDelta2) {
            return 0
        }

        return 1
    }

    /**
     * A null location gives a model whose location fields are all null but which still carries the
     * current provider flags; accuracy, bearing, speed and altitude are read without hasX checks.
     */
    private fun parseLocation(location: Location?): LocationModel {
        return LocationModel(
            location?.latitude,
            location?.longitude,
            location?.time,
            location?.accuracy,
            getVerticalAccuracy(location),
            location?.bearing,
            location?.speed,
            location?.altitude,
            location?.provider,
            isGpsEnabled,
            isNetworkEnabled
        )
    }

    /**
     * Vertical accuracy is read only on API 26 and up, and only when the fix reports it; otherwise
     * the result is null.
     */
    private fun getVerticalAccuracy(location: Location?): Float? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location != null && location.hasVerticalAccuracy()) {
            return location.verticalAccuracyMeters
        }

        return null
    }
}
