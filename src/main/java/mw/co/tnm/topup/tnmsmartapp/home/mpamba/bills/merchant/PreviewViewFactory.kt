/*
 * View factory that creates a camera PreviewView and publishes it through a shared reference. It
 * then sends an event to bind the QR scanner to that view.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class PreviewViewFactory(
    private val previewView: Ref.ObjectRef<PreviewView>,
    private val event: (MerchantOption) -> Unit,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : (Context) -> PreviewView {
    override fun invoke(ctx: Context): PreviewView {
        val previewView = PreviewView(ctx)
        // Set before the event is sent, so anyone holding the same reference already sees the new
        // view.
        this.previewView.element = previewView
        event(QrCodeScannerAction(context, previewView, lifecycleOwner))
        return previewView
    }

}
