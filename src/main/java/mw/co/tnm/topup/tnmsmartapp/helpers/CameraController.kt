/*
 * Shows the back camera's preview in a PreviewView, scans frames for barcodes and binds the
 * camera's preview, analysis and capture use cases to a lifecycle. startCamera first attaches the
 * preview surface, then installs a BarcodeAnalyzer on imageAnalysis that forwards each string it
 * reports to startCameraCallback, and only then rebinds the camera.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

@Suppress("MemberVisibilityCanBePrivate")
class CameraController(
    val preview: Preview,
    val cameraProvider: ProcessCameraProvider,
    val imageAnalysis: ImageAnalysis,
    val imageCapture: ImageCapture,
) {

    fun startCamera(
        context: Context,
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        startCameraCallback: (qrCode: String) -> Unit,
    ) {
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Running the analyzer on the main executor means startCameraCallback is called on the UI
        // thread.
        imageAnalysis.setAnalyzer(
            ContextCompat.getMainExecutor(context),
            BarcodeAnalyzer {
                startCameraCallback(it)
            }
        )

        try {
            // Clearing earlier bindings first lets startCamera be called again without the use
            // cases staying bound from a previous call.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(),
                preview,
                imageAnalysis,
                imageCapture
            )
        } catch (e: java.lang.Exception) {
            // A binding failure, such as having no back-facing lens, is only printed, so the
            // caller gets no signal.
            e.printStackTrace()
        }
    }
}
