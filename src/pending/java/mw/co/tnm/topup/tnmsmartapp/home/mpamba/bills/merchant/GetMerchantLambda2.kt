/*
 * Holds a stateless two-argument lambda that makes one call with a fixed resource, or calls P on
 * the composer when the changed mask permits skipping.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.material3.V
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object GetMerchantLambda2 : Lambda(2), Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Recomposes the icon unless nothing changed and the composer may skip.
        if ((changed and 11) != 2 || !(composer as m_2).B()) {
            V.b(
                U2_2.a(2131231014, composer),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            (composer as m_2).P()
        }
    }
}
