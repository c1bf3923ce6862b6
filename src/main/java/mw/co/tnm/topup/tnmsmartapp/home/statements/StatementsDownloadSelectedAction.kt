/*
 * Downloads the statement with the given code. When the platform version needs storage permission
 * and it is missing, it only requests the permission. Nothing is downloaded in that case, so the
 * user must select the statement again after granting.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dmax.dialog.SpotsDialog

class StatementsDownloadSelectedAction(private val activity: StatementsActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        val sdkVersion = Build.VERSION.SDK_INT
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // storage permission is only needed from Android 6 up to Android 9
        if (sdkVersion < Build.VERSION_CODES.Q && sdkVersion >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, permission) != 0) {
            // The rationale result is discarded, so the request is made whether or not a rationale
            // should be shown.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    22
            )
        } else {
            // The dialog is shown before the download request and replaces the activity's
            // progressDialog reference.
            activity.progressDialog = SpotsDialog.Builder()
                    .setContext(activity)
                    .setMessage("Downloading invoice...")
                    .build()
            activity.progressDialog.show()
            activity.viewModel.downloadFile(code)
        }
    }
}
