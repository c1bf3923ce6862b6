/*
 * Tracks the device's position from the network location provider and publishes each reading as a
 * LocationModel into a BehaviorSubject that callers subscribe to. startRefreshingLocation records
 * which providers are enabled and then registers the shared listener for network updates.
 * stopRefreshingLocation removes that same listener. The listener pushes a new model on every fix
 * and on every provider enable or disable. The provider flags are shared by the start call, the
 * listener and parseLocation, and are copied into every model. getLastKnownLocation gives a
 * one-off cached reading without touching the subject.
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

class NetworkLocationSource(context: Context) {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late subscribers still
     * get the last known state.
     */
    var networkLocationObservable: BehaviorSubject<LocationModel> = BehaviorSubject.create()

    private var locationManager: LocationManager? = null
    /**
     * Null means not yet known; parseLocation copies these flags as they are, so a model can carry
     * null flags.
     */
    private var isGpsEnabled: Boolean? = null
    private var isNetworkEnabled: Boolean? = null

    /**
     * Holds the last emitted model so that provider toggles update the last location instead of
     * emitting a blank one.
     */
    private var locationModel: LocationModel? = null

    private var mContext: Context? = null

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

            // The new model replaces the stored one, so later provider toggles are applied to this
            // fix.
            locationModel = parseLocation(location).also {
                //set the location model into the data subject
                networkLocationObservable.onNext(it)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        override fun onProviderEnabled(provider: String) {

            // No fix has arrived yet, so an empty model is created only to carry the provider
            // flag.
            if (locationModel == null) {
                locationModel = LocationModel()
            }
            //if gps is enabled
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsEnabled = true
                locationModel?.gpsEnabled = isGpsEnabled
            }
            //if network is enabled
            else if (provider == LocationManager.NETWORK_PROVIDER) {
                isNetworkEnabled = true
                locationModel?.networkEnabled = isNetworkEnabled
            }
            //put the current (possibly empty) location model into the subject
            networkLocationObservable.onNext(locationModel ?: throw NullPointerException())
        }

        override fun onProviderDisabled(provider: String) {

            if (locationModel == null) {
                locationModel = LocationModel()
            }
            //if gps has been disabled
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsEnabled = false
                locationModel?.gpsEnabled = isGpsEnabled
            }
            //if network has been disabled
            else if (provider == LocationManager.NETWORK_PROVIDER) {
                isNetworkEnabled = false
                locationModel?.networkEnabled = isNetworkEnabled
            }
            //put the current (possibly empty) location model into the subject
            networkLocationObservable.onNext(locationModel ?: throw NullPointerException())
        }
    }

    init {
        // The application context is stored instead of the given one, so this source's lifetime is
        // not tied to the caller's.
        locationManager =
            context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        mContext = context.applicationContext
    }

    fun startRefreshingLocation() {

        // Any exception is swallowed, so this call can finish having registered nothing, with no
        // signal to the caller.
        try {
            // Either fine or coarse permission is enough; if neither is granted, nothing is
            // registered.
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //check for provider
                locationManager?.getProviders(true)?.forEach {
                    // getProviders(true) lists only enabled providers, so flags are only ever set
                    // to true here; a disabled provider keeps its earlier value.
                    when (it) {
                        //check if gps is enabled
                        LocationManager.GPS_PROVIDER -> isGpsEnabled = true

                        //check if network is enabled
                        LocationManager.NETWORK_PROVIDER -> isNetworkEnabled = true
                    }
                }

                //if network is enabled start location refresh
                if (isNetworkEnabled == true) {
                    // A minimum time of 0 and a minimum distance of 0 ask for updates as often as
                    // the provider delivers them.
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0,
                        0f,
                        locationListener
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    fun stopRefreshingLocation() {

        try {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                // Removes the same listener instance that startRefreshingLocation registered.
                locationManager?.removeUpdates(locationListener)
            }
        } catch (e: Exception) {
        }
    }

    fun getLastKnownLocation(): LocationModel? {
        try {
            val locationManager =
                mContext!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var lastKnownLocation: Location? = null

            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                // Asks only the network provider; this is null if that provider has no cached fix.
                lastKnownLocation =
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }

            if (lastKnownLocation != null) {
                return parseLocation(lastKnownLocation)
            }
        } catch (e: Exception) {
        }
        // Reached when permission is missing, there is no cached fix, or anything threw.
        return null
    }

    /**
     * Every field is nullable. With a null location, the model has only the two provider flags
     * set, for example gpsEnabled=true and networkEnabled=null.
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

    private fun getVerticalAccuracy(location: Location?): Float? {
        // Vertical accuracy exists only from API 26. Below that, or when the fix lacks it, this
        // returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null != location && location.hasVerticalAccuracy()) {
                return location.verticalAccuracyMeters
            }
        }

        return null
    }

    fun resetSource() {
        // The listener reads this property on each emission, so later values go to the new subject
        // and subscribers of the old one receive nothing more.
        networkLocationObservable = BehaviorSubject.create()
    }
}
