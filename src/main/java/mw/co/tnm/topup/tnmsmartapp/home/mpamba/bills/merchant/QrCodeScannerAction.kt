/*
 * Bundles an Android context, a CameraX preview view and a lifecycle owner into one MerchantOption
 * value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

data class QrCodeScannerAction(val context: Context, val previewView: PreviewView, val lifecycleOwner: LifecycleOwner) :
    MerchantOption {
    /**
     * Replaces the generated class name with QrCodeScanner, dropping the Action suffix.
     */
    override fun toString(): String =
        "QrCodeScanner(context=$context, previewView=$previewView, lifecycleOwner=$lifecycleOwner)"
}
