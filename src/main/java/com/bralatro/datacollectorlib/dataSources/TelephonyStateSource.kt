/*
 * Builds a snapshot of carrier and SIM details and can repeat it every five seconds on a
 * coroutine. The snapshot reads the operator name through BralatroTelephonyManager. On API 22 and
 * above it adds the SIM slot count. With READ_PHONE_STATE granted it also adds the country,
 * carrier name and eSIM flag of the subscription chosen by collectionSimId. startListeners and
 * stopListeners share job: one launches the loop and the other cancels it.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.model.TelephonyStateModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TelephonyStateSource(context: Context) {

    private var job: Job? = null

    private val mContext: Context = context

    private var isListeningActive = false

    fun getTelephonyStateSnapshot(): TelephonyStateModel {

        var telephonyStateModel = TelephonyStateModel()

        // Any exception leaves the fields filled so far and returns that partial model.
        try {

            val bralatroTelephonyManager =
                BralatroTelephonyManager.getInstance(mContext)

            telephonyStateModel.networkOperatorName =
                bralatroTelephonyManager.networkOperatorName

            //check if the API is 22 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

                val subscriptionManager = mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

                telephonyStateModel.simSlotCount = subscriptionManager.activeSubscriptionInfoCountMax

                //check if the permission has been granted for the read state permission
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {

                    // This is null when the id has no active subscription; the property reads
                    // below would then throw into the catch, keeping only earlier fields.
                    val subscriptionInfo =
                        subscriptionManager.getActiveSubscriptionInfo(bralatroTelephonyManager.collectionSimId)

                    telephonyStateModel.simCountryIso = subscriptionInfo.countryIso
                    telephonyStateModel.simCarrierName = subscriptionInfo.carrierName

                    // isEmbedded exists only from API 28.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        telephonyStateModel.isESim = subscriptionInfo.isEmbedded
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        return telephonyStateModel
    }

    fun startListeners() {
        // Without READ_PHONE_STATE no loop starts and isListeningActive stays false.
        if (BralatroTools.isPermissionGranted(mContext, Manifest.permission.READ_PHONE_STATE)) {
            isListeningActive = true

            // GlobalScope ties the loop to no lifecycle, so it runs until stopListeners cancels
            // job.
            job = GlobalScope.launch {
                while (isActive) {

                    try {
                        getTelephonyStateSnapshot()
                    } catch (ignored: Throwable) {
                    }

                    // The 5000 ms delay is also the suspension point where cancellation takes
                    // effect.
                    delay(5000)
                }
            }
        }
    }

    fun stopListeners() {
        isListeningActive = false
        // The safe call covers the case where startListeners never launched a job.
        job?.cancel()
    }
}
