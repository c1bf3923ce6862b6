package app.logging

import com.bralatro.datacollectorlib.NetworkStateRepository

/**
 * The SDK's files name the data collector's repository of location, cell and network sources
 * LocationTracker.
 */
typealias LocationTracker = NetworkStateRepository
