/*
 * Launches the camera permission request on the given launcher; its result goes to that launcher's
 * callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.activity.compose.ManagedActivityResultLauncher

class CameraPermissionRequest(private val permissionState: ManagedActivityResultLauncher<String, Boolean>) : () -> Unit {
    override fun invoke() {
        permissionState.launch("android.permission.CAMERA")
    }
}
