/*
 * Pointer-input block that listens for taps and sends merchantOptionFour for each one through
 * QrCodeResultHandler. detectTapGestures keeps suspending until the pointer input is cancelled.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class QrCodeScanContent(private val event: (MerchantOption) -> Unit) :
    suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onTap = QrCodeResultHandler(event)
        )
    }
}
