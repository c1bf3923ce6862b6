/*
 * Shows a full-screen camera scanner and asks for camera permission when the activity is created.
 * On each resume, this activity is set as the scanner's result handler and the camera starts. On
 * each stop, the camera turns off and the screen is left.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat as PermissionRequester
import androidx.core.content.ContextCompat as PermissionCompat
import scanner.ResultHandler
import scanner.ScannerView

class ScanActivity : AppCompatActivity(), ResultHandler {

    var scannerView: ScannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scannerView = ScannerView(this)
        setContentView(scannerView)

        // Request camera permission if needed
        if (PermissionCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // onRequestPermissionsResult matches on request code 1.
            PermissionRequester.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1
            )
        }
    }

    override fun onResume() {
        super.onResume()
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }

    override fun onStop() {
        super.onStop()
        scannerView?.stopCamera()
        // Going to the background therefore finishes the screen instead of resuming the scan
        // later.
        onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result array means the request was interrupted. Both that case and a denial
            // only show a toast, and nothing asks for the permission again.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    applicationContext,
                    "You need camera permission",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


}
