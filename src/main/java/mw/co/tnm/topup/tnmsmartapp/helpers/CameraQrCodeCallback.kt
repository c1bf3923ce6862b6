/*
 * Handles a scanned QR code by unbinding the camera provider's use cases, handing the code to
 * onSuccess and then logging it.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import android.util.Log

internal class CameraQrCodeCallback(
    private val controller: CameraController,
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(qrCode: String) {
        controller.cameraProvider.unbindAll()
        onSuccess.invoke(qrCode)
        Log.d("qrCodeScanner", "showCameraPreview: $qrCode")
    }
}
