package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import mw.co.tnm.topup.tnmsmartapp.helpers.CameraController

/**
 * Shows the back camera and returns the first code it reads as the ACCOUNT_NUMBER extra.
 */
class BarcodeScannerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previewView = PreviewView(this)
        setContentView(previewView)
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            CameraController(Preview.Builder().build(), providerFuture.get(), ImageAnalysis.Builder().build(), ImageCapture.Builder().build())
                .startCamera(this, previewView, this) { code ->
                    setResult(RESULT_OK, Intent().putExtra("ACCOUNT_NUMBER", code))
                    finish()
                }
        }, ContextCompat.getMainExecutor(this))
    }
}
