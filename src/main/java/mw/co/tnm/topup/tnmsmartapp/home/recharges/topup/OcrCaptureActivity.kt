/*
 * Shows a live camera preview whose frames feed a text recognizer, and recognized results go to a
 * MultiCallback built on the overlay view. onCreate inflates the layout and builds the camera
 * source only once the camera permission is held; until then cameraSource stays null. Each
 * onResume hands the source to the preview and starts it, onPause stops it, and onDestroy stops
 * the preview and releases the source. Touches go first to a scale detector and then to a tap
 * detector, both set up in onCreate.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.text.TextRecognizer
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPasavuteBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * Reads text with the rear facing camera. Detected text is handed to a processor that
 * draws on the graphic overlay.
 */
class OcrCaptureActivity : AppCompatActivity() {

    /**
     * Null until createCameraSource runs with the permission granted, and set back to null if
     * starting the preview fails, so every use goes through a null check.
     */
    var cameraSource: CameraSource? = null

    lateinit var binding: ActivityPasavuteBinding

    /**
     * Creates the text recognizer and the camera source that feeds it.
     */
    fun createCameraSource(autoFocus: Boolean) {
        val context = applicationContext

        val textRecognizer = TextRecognizer.Builder(context).build()
        // Recognized text goes to MultiCallback together with the overlay view from the layout.
        textRecognizer.setProcessor(MultiCallback(11, binding.overlay))

        // A recognizer that is not operational is still wrapped in a camera source below; the only
        // extra step is a warning toast.
        if (!textRecognizer.isOperational) {
            // The recognizer may not be usable yet when the device is low on storage.
            val lowStorageFilter = IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")
            // Passing a null receiver only reads the current sticky storage-low broadcast and
            // registers nothing; a non-null result means storage is low right now.
            if (registerReceiver(null, lowStorageFilter) != null) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show()
            }
        }

        // The camera source runs the recognizer on preview frames, and a focus mode is passed only
        // when autoFocus is true.
        cameraSource = CameraSource.Builder(applicationContext, textRecognizer)
            .setFacing(0)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(2.0f)
            .setFocusMode(if (autoFocus) "continuous-picture" else null)
            .build()
    }

    private fun startCameraSource() {
        // check that the device has play services available.
        val apiAvailability = GoogleApiAvailability.getInstance()
        val code = apiAvailability.isGooglePlayServicesAvailable(applicationContext)
        // A missing or outdated Play services only shows the resolution dialog; the code falls
        // through and still tries to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            // 9001 is the request code for updating play services
            val dlg: Dialog? = apiAvailability.getErrorDialog(this, code, 9001)
            dlg?.show()
        }

        // Skipped entirely while no source exists, for example before the permission is granted or
        // after an earlier start failed.
        cameraSource?.let {
            try {
                with(binding) {
                    // The source and overlay are assigned to the preview before start() is called.
                    preview.cameraSource = cameraSource
                    preview.graphicOverlay = overlay
                    preview.startRequested = true

                    preview.start()
                }
            } catch (e: IOException) {
                binding.preview.stop()
                it.release()
                cameraSource = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only stops the source, so the camera can start again on resume; releasing is left to
        // onDestroy.
        binding.preview.cameraSource?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first start of the preview happens here and not
        // in onCreate.
        startCameraSource()
    }

    /**
     * Stops the camera.
     * The source is released too, which frees the camera and its text recognizer.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.preview.stop()
        cameraSource?.release()
    }

    private var gestureDetector: GestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding =
            ActivityPasavuteBinding.inflate(layoutInflater).apply {
                setContentView(root)
                showOnly(toolbar.root, preview)
                setSupportActionBar(toolbar.root)
            }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        val rc = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        if (rc == PackageManager.PERMISSION_GRANTED) {
            // The AutoFocus extra defaults to false when the launching intent omits it.
            createCameraSource(intent.getBooleanExtra("AutoFocus", false))
        } else {
            requestCameraPermission()
        }

        // The detectors are created whether or not the permission was granted, so touch handling
        // does not depend on a camera source.
        gestureDetector = GestureDetector(this, TapResultListener(this))
        scaleDetector = ScaleGestureDetector(this, NoOpScaleListener())

        Snackbar.make(
            binding.overlay,
            "Tap to capture. Pinch/Stretch to zoom",
            Snackbar.LENGTH_LONG
        )
            .show()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles the requesting of the camera permission.  This includes
     * showing a "Snackbar" message of why the permission is needed then
     * sending the request.
     */
    private fun requestCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // 2 is the camera permission request code
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            // With no rationale to show, the system dialog is requested at once; otherwise the
            // snackbar below asks first and requests only when OK is tapped.
            ActivityCompat.requestPermissions(this, permissions, 2)
            return
        }

        Snackbar.make(binding.overlay, R.string.permission_camera_rationale, Snackbar.LENGTH_LONG)
            .setAction("OK") {
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    2
                )
            }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are left to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Builds the source with the same AutoFocus extra that onCreate would have used.
            createCameraSource(intent.getBooleanExtra("AutoFocus", false))
            return
        }
        // A denial ends the activity once the user dismisses the dialog with OK.
        val listener = DialogInterface.OnClickListener { _, _ -> finish() }

        AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(R.string.no_camera_permission)
            .setPositiveButton("OK", listener)
            .show()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Both detectors always see the event because b and c are computed before the or; for
        // example, a pinch consumed only by the scale detector gives b true and c false, and
        // returns true without calling super.
        val b = scaleDetector?.onTouchEvent(e) == true

        val c = gestureDetector?.onTouchEvent(e) == true

        return b || c || super.onTouchEvent(e)
    }

    //<editor-fold desc="Initial Start">
    companion object {
        private const val INITIAL_CODE: Int = 0
    }
    //</editor-fold>
}
