/*
 * Emits merchantOptionSix when camera permission is granted; a denial sends no event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

class CameraGrantedHandler(private val event: (MerchantOption) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) event(MerchantOptionItem.merchantOptionSix)
    }
}
