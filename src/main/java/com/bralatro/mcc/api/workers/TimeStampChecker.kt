/*
 * Tells whether enough time has passed since a recorded event, using timestamps the workers store
 * in shared preferences.
 */
package com.bralatro.mcc.api.workers

import com.bralatro.timesyncapi.BralatroTime

import android.content.Context

import com.bralatro.mcc.api.R
import com.bralatro.datacollectorlib.BralatroLogger
import com.bralatro.datacollectorlib.BralatroTools

class TimeStampChecker {
    fun hasEnoughTimePassed(context: Context, eventType: String, timeInterval: Long): Boolean {

        try {
            val sharedPreferences = context.getSharedPreferences(
                "com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS",
                Context.MODE_PRIVATE
            )

            var key = ""
            // Only "datatest_attempt", "datatest" and "heartbeat" map to keys; any other type
            // leaves the key empty and the method returns true.
            when (eventType) {
                "datatest_attempt" -> key =
                    context.getString(
                        R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP
                    )

                "datatest" -> key =
                    context.getString(
                        R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP
                    )

                "heartbeat" -> key =
                    context.getString(
                        R.string.SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP
                    )
            }

            if (key != "") {
                val lastScoreTimeMillis: Long = sharedPreferences.getLong(key, 0)
                // A missing timestamp reads as 0 and also returns true.
                if (lastScoreTimeMillis != 0L) {
                    // how long ago did we start?
                    if ((BralatroTime.currentTimeMillis() - lastScoreTimeMillis) < (timeInterval-10000)) {
                        // The check allows 10000 ms of slack. With interval 840000, a last time
                        // 800000 ms ago gives 800000 < 830000 and returns false. A clock behind
                        // the stored time gives a negative difference and also returns false.
                        BralatroTools.log(
                            this@TimeStampChecker.javaClass.getName(),
                            "Not enough time passed for " + eventType + ", current: " + BralatroTime.currentTimeMillis() +
                                  ", last " + lastScoreTimeMillis + ", interval: " + timeInterval
                        )
                        return false
                    }
                }
            }
        } catch (ex: Exception){
            // Errors are logged and fall through to true, so a failure here never blocks a run.
            BralatroLogger.e("TimeStampChecker", ex.toString())
        }

        return true
    }
}
