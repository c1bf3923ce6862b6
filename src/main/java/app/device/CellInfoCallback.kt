package app.device

import android.telephony.CellInfo
import android.telephony.TelephonyManager

/**
 * The result is not used: the request only makes the system refresh the cell info that later
 * reads return.
 */
class CellInfoCallback : TelephonyManager.CellInfoCallback() {
    override fun onCellInfo(cellInfo: MutableList<CellInfo>) {}
}
