/*
 * Holds a stateless three-argument lambda whose output depends only on the composer, because its
 * first and last arguments are never read.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.animation.f_2
import androidx.compose.foundation.g_2
import androidx.compose.runtime.i_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object GetMerchantLambda1 : Lambda(3), Function3<f_2, i_2, Int, Unit> {
    // Shows the drawable resource as an image, all other arguments left at their defaults.
    override fun invoke(AnimatedVisibility: f_2, composer: i_2, invoke: Int) {
        // Every argument apart from the looked-up resource and the composer is a fixed literal, so
        // each call passes the same values.
        g_2.c(
            U2_2.a(2131231219, composer),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124
        )
    }
}
