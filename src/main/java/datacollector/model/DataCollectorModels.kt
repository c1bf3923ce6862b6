package datacollector.model

import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.DeviceStatusModel
import com.bralatro.datacollectorlib.model.LocationModel
import com.bralatro.datacollectorlib.model.NetworkDataModel

/**
 * The SDK's files name the data collector's models by these names: a serving or neighbour cell,
 * a location fix, the network state, the battery and screen state.
 */
typealias CellMeasurement = CellDataModel
typealias LocationEvent = LocationModel
typealias ConnectionInfo = NetworkDataModel
typealias BatteryInfo = DeviceStatusModel
