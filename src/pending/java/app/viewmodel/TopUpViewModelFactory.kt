/*
 * Builds a TopUpViewModel around a SessionComponent that wraps the self of an AppComponent2,
 * fetched through s_2.a with ViewModelEntryPoint and the application context.
 */
package app.viewmodel

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.mlkit_vision_common.E_2
import com.google.android.gms.internal.mlkit_vision_common.s_2

import mw.co.tnm.topup.tnmsmartapp.AppComponent2
import mw.co.tnm.topup.tnmsmartapp.SessionComponent

class TopUpViewModelFactory(context: ComponentActivity) : ViewModelProvider.Factory {
    @JvmField
    val context: Context = context

    /**
     * Returns a TopUpViewModel whatever modelClass asks for; the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TopUpViewModel(SessionComponent((s_2.a(ViewModelEntryPoint::class.java,
            E_2.a(context.applicationContext)
        ) as AppComponent2).self)) as T
    }
}
