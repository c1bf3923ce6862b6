/*
 * Gathers battery, location, cell, network, telephony and device readings from seven data sources
 * behind one process-wide singleton, offering both one-shot snapshot getters and continuous
 * updates. For continuous updates, each start method turns on its source and subscribes to that
 * source's Rx observable, forwarding every emission into a private MutableLiveData with postValue,
 * so callers only ever observe the read-only LiveData getters. All start and stop methods share
 * the single compositeDisposable field: each start method replaces it with a new container, and
 * each stop method clears whichever container is current before stopping its source.
 * getInstance(context) must run before the no-argument getInstance() can return a repository.
 */
package com.bralatro.datacollectorlib

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralatro.datacollectorlib.dataSources.CellDataSource
import com.bralatro.datacollectorlib.dataSources.DeviceDetailsSource
import com.bralatro.datacollectorlib.dataSources.DeviceStatusSource
import com.bralatro.datacollectorlib.dataSources.LocationSource
import com.bralatro.datacollectorlib.dataSources.NetworkDataSource
import com.bralatro.datacollectorlib.dataSources.NetworkLocationSource
import com.bralatro.datacollectorlib.dataSources.TelephonyStateSource
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.DeviceDetailsModel
import com.bralatro.datacollectorlib.model.DeviceStatusModel
import com.bralatro.datacollectorlib.model.LocationModel
import com.bralatro.datacollectorlib.model.NetworkDataModel
import com.bralatro.datacollectorlib.model.TelephonyStateModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class NetworkStateRepository {

    /**
     * Backing stores written from Rx subscriber callbacks with postValue, which may be called off
     * the main thread; they stay private and are exposed only as LiveData by the getters below.
     */
    private val cellDataLive = MutableLiveData<CellDataModel?>()
    private val neighbourDataLive = MutableLiveData<List<CellDataModel?>?>()
    private val locationLiveData = MutableLiveData<LocationModel?>()
    private val networkLocationLiveData = MutableLiveData<LocationModel?>()
    private val networkLiveData = MutableLiveData<NetworkDataModel?>()
    private val batteryLiveData = MutableLiveData<DeviceStatusModel?>()

    /**
     * Shared by every start/stop pair and null until the first start method runs, so before then
     * the stop methods' safe calls leave subscriptions untouched.
     */
    private var compositeDisposable: CompositeDisposable? = null

    private var batteryStatusSource: DeviceStatusSource? = null
    var cellInfoSource: CellDataSource? = null
        private set
    var networkDataSource: NetworkDataSource? = null
        private set
    private var telephonyStateSource: TelephonyStateSource? = null
    private var deviceDetailsSource: DeviceDetailsSource? = null

    /**
     * Assigned in the constructor, so it is always initialised once an instance exists; the
     * methods below use it without null checks.
     */
    lateinit var locationSource: LocationSource
        private set

    lateinit var networkLocationSource: NetworkLocationSource
        private set

    private constructor(context: Context?) {
        // The !! throws NullPointerException for a null context; getInstance passes
        // applicationContext, so the long-lived instance holds the application context rather than
        // the caller's.
        batteryStatusSource = DeviceStatusSource(context!!)
        cellInfoSource = CellDataSource(context)
        locationSource = LocationSource(context)
        networkLocationSource = NetworkLocationSource(context)
        networkDataSource = NetworkDataSource(context)
        telephonyStateSource = TelephonyStateSource(context)
        deviceDetailsSource = DeviceDetailsSource(context)
    }

    // Snapshot methods

    @SuppressLint("MissingPermission")
    fun getLocationSnapshot(): LocationModel? {
        // Reads the observable's current value directly and starts no refreshing, so it returns
        // only what the source already holds.
        return locationSource.locationObservable.value
    }

    @SuppressLint("MissingPermission")
    fun getNetworkLocationSnapshot(): LocationModel? {
        return networkLocationSource.networkLocationObservable.value
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_NETWORK_STATE])
    fun getBatterySnapshot(): DeviceStatusModel? {
        return batteryStatusSource?.getDeviceStatusSnapshot()
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE])
    fun getNetworkSnapshot(numberOfWiFiHotspots: Int = 10, refreshState: Boolean = false): NetworkDataModel? {
        // With refreshState true, network callbacks run only around this one read. For example,
        // getNetworkSnapshot(5, true) starts the callbacks, takes a snapshot with a hotspot count
        // of 5, then stops them. That stop also applies to callbacks that initListeners started
        // earlier. With false, the snapshot uses whatever callback state already exists.
        if(refreshState)
            startNetworkDataSourceCallbacks()
        val result = networkDataSource?.getNetworkInfoSnapshot(numberOfWiFiHotspots)
        if(refreshState)
            stopNetworkDataSourceCallbacks()
        return result
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE])
    fun getServingCellSnapshot(): CellDataModel? {
        return cellInfoSource?.getServingCellSnapshot()
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE])
    fun getNeighbouringCellsSnapshot(noOfNeighbouringCells: Int = 10): List<CellDataModel?>? {
        // Passes the requested count straight to the cell source; it defaults to 10.
        return cellInfoSource?.getNeighbouringCellsSnapshot(noOfNeighbouringCells)
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getTelephonyStateSnapshot(): TelephonyStateModel? {
        return telephonyStateSource?.getTelephonyStateSnapshot()
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getDeviceDetailsSnapshot(): DeviceDetailsModel? {
        return deviceDetailsSource?.getDeviceDetailsSnapshot()
    }

    /* GETS */

    fun getLocationLiveDataModel(): LiveData<LocationModel?> {
        return locationLiveData
    }

    fun getNetworkLocationLiveDataModel(): LiveData<LocationModel?> {
        return networkLocationLiveData
    }

    fun getCellDataLiveDataModel(): LiveData<CellDataModel?> {
        return cellDataLive
    }

    fun getNetworkDataLiveDataModel(): LiveData<NetworkDataModel?> {
        return networkLiveData
    }

    fun getCellNeighbourLiveDataModel(): LiveData<List<CellDataModel?>?> {
        return neighbourDataLive
    }

    /**
     * Stream fed only while startBatteryRefresh's subscription is active.
     */
    fun getBatetryDataLiveDataModel(): LiveData<DeviceStatusModel?> {
        return batteryLiveData
    }

    // A call that initialises all the listeners
    @RequiresPermission(allOf = [Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION])
    /**
     * Each start method reassigns compositeDisposable, so after this sequence the field holds the
     * container created by startNetworkRefresh, the last call.
     */
    fun initListeners() {
        startBatteryRefresh()
        startLocationRefresh()
        startNetworkLocationRefresh()
        startCellInfoRefresh()
        startNetworkDataSourceCallbacks()
        startCellDataSourceCallbacks()
        startNetworkRefresh()
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE])
    fun startNetworkRefresh() {
        compositeDisposable = CompositeDisposable()
        networkDataSource?.startListeners()

        // networkDataSource!! throws NullPointerException if the source is null, even though the
        // line above uses a safe call.
        compositeDisposable?.add(
            networkDataSource!!.networkDataObservable
                .subscribe(
                    Consumer { networkDataModel: NetworkDataModel? ->
                        networkLiveData.postValue(
                            networkDataModel
                        )
                    }
                )
        )
    }

    fun stopNetworkRefresh() {
        // Clears rather than disposes, so the same container can still accept later adds.
        compositeDisposable?.clear()
        networkDataSource?.stopListeners()
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE])
    fun startCellInfoRefresh() {
        compositeDisposable = CompositeDisposable()
        cellInfoSource?.startListeners()
        compositeDisposable!!.add(
            cellInfoSource!!.cellDataObservable
                .subscribe(
                    Consumer { cellData: CellDataModel? ->
                        cellDataLive.postValue(cellData)
                    }
                )
        )

        compositeDisposable!!.add(
            cellInfoSource!!.cellDataObservable
                .subscribe(
                    Consumer { cellData: CellDataModel? ->
                        cellDataLive.postValue(cellData)
                    }
                )
        )

        // Neighbour lists go to their own LiveData, separate from the serving-cell stream.
        compositeDisposable!!.add(
            cellInfoSource!!.cellNeighboursObservable.subscribe(
                Consumer { cellData: List<CellDataModel?>? ->
                    neighbourDataLive.postValue(
                        cellData
                    )
                }
            )
        )
    }

    /**
     * Clears the current container, which may belong to a later start method if one ran after
     * startCellInfoRefresh.
     */
    fun stopCellInfoRefresh() {
        compositeDisposable?.clear()
        cellInfoSource?.stopListeners()
    }

    fun startBatteryRefresh() {
        compositeDisposable = CompositeDisposable()
        batteryStatusSource?.monitorBatteryChanges()

        // If batteryStatusSource is null, the safe-call chain yields null and the trailing !!
        // throws NullPointerException.
        compositeDisposable?.add(
            batteryStatusSource?.batteryObservable
                ?.subscribe(
                    Consumer { deviceStatusModel: DeviceStatusModel? ->
                        batteryLiveData.postValue(
                            deviceStatusModel
                        )
                    }
                )!!
        )
    }

    fun stopBatteryRefresh() {
        compositeDisposable?.clear()
        batteryStatusSource?.stopMonitoringBatteryChanges()
    }

    @SuppressLint("MissingPermission")
    fun startLocationRefresh() {
        compositeDisposable = CompositeDisposable()
        // Both location sources start refreshing, but only locationSource gets a subscription
        // here; network-location values reach LiveData only through startNetworkLocationRefresh.
        locationSource.startRefreshingLocation()
        networkLocationSource.startRefreshingLocation()
        compositeDisposable?.add(
            locationSource.locationObservable.subscribe(
                Consumer { locationModel: LocationModel? ->
                    locationLiveData.postValue(locationModel)
                })
        )
    }

    fun stopLocationRefresh() {
        compositeDisposable?.clear()
        locationSource.stopRefreshingLocation()
        // Each source is stopped before it is reset, so no refresh is running while the reset
        // happens.
        locationSource.resetSource()
        networkLocationSource.stopRefreshingLocation()
        networkLocationSource.resetSource()
    }

    @RequiresPermission(allOf = [Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION])
    /**
     * Only toggles the source's callbacks and adds no subscription, so on its own it posts nothing
     * to LiveData.
     */
    fun startCellDataSourceCallbacks() {
        cellInfoSource?.startCellDataSourceCallbacks()
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun stopCellDataSourceCallbacks() {
        cellInfoSource?.stopCellDataSourceCallbacks()
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun startNetworkDataSourceCallbacks() {
        networkDataSource?.startNetworkDataSourceCallbacks()
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE])
    fun stopNetworkDataSourceCallbacks() {
        networkDataSource?.stopNetworkDataSourceCallbacks()
    }

    @SuppressLint("MissingPermission")
    fun startNetworkLocationRefresh() {
        // Replaces the shared container, like every start method, before subscribing to the
        // network-location stream.
        compositeDisposable = CompositeDisposable()
        networkLocationSource.startRefreshingLocation()
        compositeDisposable?.add(networkLocationSource.networkLocationObservable.subscribe(
            Consumer { locationModel: LocationModel? ->
                networkLocationLiveData.postValue(
                    locationModel
                )
            })
        )
    }

    fun stopNetworkLocationRefresh() {
        compositeDisposable?.clear()
        // Leaves networkLocationSource un-reset, unlike stopLocationRefresh.
        networkLocationSource.stopRefreshingLocation()
    }


    // A call that stops all the listeners
    fun stopListeners() {
        // Disposing first cancels every subscription in the current container; the stop calls
        // below then clear that disposed container and stop each source. A later start method
        // assigns a fresh container, so refreshing can resume. Callbacks started by
        // startCellDataSourceCallbacks and startNetworkDataSourceCallbacks are not stopped here.
        compositeDisposable?.dispose()
        stopBatteryRefresh()
        stopCellInfoRefresh()
        stopLocationRefresh()
        stopNetworkLocationRefresh()
        stopNetworkRefresh()
    }

    companion object {
        /**
         * Volatile so that a thread taking the unlocked null check in getInstance sees a fully
         * constructed instance.
         */
        @Volatile
        private var instance: NetworkStateRepository? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the outer check skips synchronisation once an instance exists,
         * and the inner check under LOCK keeps two racing threads from both constructing. Once an
         * instance exists, the context argument is ignored.
         */
        fun getInstance(context: Context): NetworkStateRepository? {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = NetworkStateRepository(context.applicationContext)
                    }
                }
            }

            return instance
        }

        /**
         * Never creates an instance; if none is seen, it rereads under LOCK and returns null until
         * getInstance(context) has run.
         */
        fun getInstance(): NetworkStateRepository? {
            var repository = instance
            if (repository == null) {
                synchronized(LOCK) {
                    repository = instance
                }
            }

            return repository
        }

    }
}
