/*
 * Decides when the script worker runs and hands that decision to WorkManager.
 * isScheduledWithRandomizerToRunNow reads a start and end time from the parsed script and checks
 * the current moment against that window. It uses local time when both local times are present and
 * UTC otherwise. Inside the window it enqueues periodic work at once. Outside it, the first
 * periodic run waits until the next window start plus a random share of the periodicity, under the
 * unique name taken from ScriptWorker's class name.
 */
package com.bralatro.mcc.api.workers

import com.bralatro.timesyncapi.BralatroTime

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl

import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.datacollectorlib.BralatroTools

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ScriptProcessorScheduler(val context: Context) {

    /**
     * Builds and enqueues the periodic ScriptWorker request. A zero startDelay becomes 240000 ms
     * (4 minutes) of initial delay, while a non-zero one is used as given and only logged as a
     * calendar time. Retries after Result.retry() back off linearly from 15 minutes.
     */
    fun enqueuePeriodicWork(startDelay: Long, repeatInterval: Long, smallPeriodicity: Boolean, debugMode: Boolean) {

        var setInitialDelay = startDelay
        if (setInitialDelay != 0L) {

            val date = Date(BralatroTime.currentTimeMillis() + setInitialDelay)
            val cal = Calendar.getInstance()
            cal.timeInMillis = date.time

            BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Scheduled script processor manager to start again on - ${cal.time}")
        }
        else {
            setInitialDelay = 240000
        }

        // The interval never drops below 900000 ms (15 minutes), the smallest periodic interval
        // WorkManager accepts. For example, repeatInterval 600000 still yields 900000, and 3600000
        // is kept.
        var setPeriodicity = 900000L
        if (repeatInterval > setPeriodicity) {
            setPeriodicity = repeatInterval
        }

        BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Scheduled script processor manager periodicity set to: " + setPeriodicity / 60000 + " minutes")

        val workRequest = PeriodicWorkRequest.Builder(ScriptWorker::class.java, setPeriodicity, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
                .setInitialDelay(setInitialDelay, TimeUnit.MILLISECONDS)
                .build()

        // REPLACE cancels an existing schedule of the same name and starts this one. KEEP, used
        // only for small periodicity outside debug mode, leaves an already enqueued schedule
        // untouched, so repeated in-window checks do not restart its timer.
        var workPolicy = ExistingPeriodicWorkPolicy.REPLACE
        if (smallPeriodicity && !debugMode) {
            workPolicy = ExistingPeriodicWorkPolicy.KEEP
        }

        BralatroTools.log(ScriptProcessorScheduler::class.java.name, "ScriptWork - enqueueUniquePeriodicWork()" + " workPolicy:" + workPolicy
              + " repeatInterval:" + setPeriodicity + "  setInitialDelay:" + setInitialDelay)

        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(ScriptWorker::class.java.name, workPolicy, workRequest)
    }

    /**
     * Enqueues a single ScriptWorker run after setInitialDelay ms, under the same unique name as
     * the periodic work.
     */
    fun enqueueOneTimeWorkRequest(setInitialDelay: Long) {

        val work = OneTimeWorkRequest.Builder(ScriptWorker::class.java)
              .setInitialDelay (setInitialDelay, TimeUnit.MILLISECONDS)
              .build()

        val workPolicy = ExistingWorkPolicy.REPLACE

        BralatroTools.log(ScriptProcessorScheduler::class.java.name, "ScriptWork - enqueueOneTimeWorkRequest()" + " workPolicy:ExistingWorkPolicy.REPLACE" + " setInitialDelay:" + setInitialDelay)

        WorkManagerImpl.getInstance(context).enqueueUniqueWork(ScriptWorker::class.java.name, workPolicy, work)
    }

    /**
     * Checks if MCC script is scheduled with randomizer and within acceptable time frame, and schedules the work accordingly
     * @param scriptProcessorXmlParser parsed MCC script to use for checks
     * @return returns true if script is scheduled with randomizer and is within acceptable time frame
     * returns false if randomizer is not set up or script is scheduled with randomizer outside of acceptable time frame
     */
    fun isScheduledWithRandomizerToRunNow(scriptProcessorXmlParser: ScriptProcessorXmlParser, debugMode: Boolean): Boolean {

        // Without a randomizer nothing is enqueued and false is returned.
        if (scriptProcessorXmlParser.isRandomizerSetUp) {
            val isLocal = isRandomizerSetForLocalTime(scriptProcessorXmlParser)
            val periodicity = scriptProcessorXmlParser.periodicity.toLong()

            // Math.random() is in [0, 1), so the offset lies between 0 and periodicity. For
            // example, periodicity 3600000 and a random value of 0.25 give 2700000 ms.
            val randomizedPeriod = (periodicity - Math.random() * periodicity).toLong() // Random in period time

            //Set start and end times
            val calPeriodicity = if (isLocal) GregorianCalendar() else GregorianCalendar(TimeZone.getTimeZone("UTC"))
            // Times are read as an hour at positions 0-1 and a minute at 3-4, as in "08:30". A
            // null time throws at the !!, and a shorter or non-numeric string throws from
            // substring or toInt, uncaught here.
            val startTime = if (isLocal) scriptProcessorXmlParser.startTimeLocal!! else scriptProcessorXmlParser.startTime!!
            val startTimeHour = startTime.substring(0, 2).toInt()
            val startTimeMinute = startTime.substring(3, 5).toInt()

            // Only the hour, minute and date fields are set, so seconds and milliseconds stay
            // those of the moment the calendar was created.
            val startCalendar = if (isLocal) GregorianCalendar() else GregorianCalendar(TimeZone.getTimeZone("UTC"))
            startCalendar[HOUR_OF_DAY] = startTimeHour
            startCalendar[MINUTE] = startTimeMinute
            startCalendar[DATE] = calPeriodicity[DATE]
            startCalendar[MONTH] = calPeriodicity[MONTH]
            startCalendar[YEAR] = calPeriodicity[YEAR]
            var startTimeUTC = startCalendar.timeInMillis

            val endTime = if (isLocal) scriptProcessorXmlParser.endTimeLocal!! else scriptProcessorXmlParser.endTime!!
            val endTimeHour = endTime.substring(0, 2).toInt()
            val endTimeMinute = endTime.substring(3, 5).toInt()

            val endCalendar = if (isLocal) GregorianCalendar() else GregorianCalendar(TimeZone.getTimeZone("UTC"))
            endCalendar[HOUR_OF_DAY] = endTimeHour
            endCalendar[MINUTE] = endTimeMinute
            endCalendar[DATE] = calPeriodicity[DATE]
            endCalendar[MONTH] = calPeriodicity[MONTH]
            endCalendar[YEAR] = calPeriodicity[YEAR]
            var endTimeUTC = endCalendar.timeInMillis
            val sameDayEndTimeUTC = endTimeUTC

            var isAcrossMidnight = false

            // An end earlier than the start means the window spans midnight, so the end moves to
            // the next day. The lenient calendar rolls a day past month end into the next month.
            // sameDayEndTimeUTC keeps the unmoved end for the check below.
            if (startTimeUTC > endTimeUTC) { //Pinging across midnight
                isAcrossMidnight = true
                endCalendar[DATE] = calPeriodicity[DATE] + 1
                endTimeUTC = endCalendar.timeInMillis
            }

            //Get current time
            val curCalendar = if (isLocal) GregorianCalendar() else GregorianCalendar(TimeZone.getTimeZone("UTC"))
            curCalendar[HOUR_OF_DAY] = curCalendar[HOUR_OF_DAY]
            curCalendar[MINUTE] = curCalendar[MINUTE]
            curCalendar[DATE] = curCalendar[DATE]
            curCalendar[MONTH] = curCalendar[MONTH]
            curCalendar[YEAR] = curCalendar[YEAR]
            // The window matches when now is strictly after the start and before the end, or, for
            // a midnight window, before both today's start and today's end. For example, with
            // start 22:00 and end 02:00, 23:00 passes the first test, 01:00 the second, and 12:00
            // neither.
            val currentTime = curCalendar.timeInMillis


            //Current 1___start 3___end 2
            if (currentTime in (startTimeUTC + 1) until endTimeUTC ||
                  //Current 1___end 2___start 3
                  isAcrossMidnight && (currentTime < startTimeUTC && currentTime < sameDayEndTimeUTC)) {
                BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Within time frame - starting test script")
                enqueuePeriodicWork(0, periodicity, true, debugMode)
                return true
            }


            BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Outside of acceptable time frame - scheduling test script")
            // Once today's window has ended, the next start is tomorrow. For example, window
            // 08:00-10:00 checked at 11:00 moves the start to 08:00 the next day, a 21-hour delay
            // before the random offset is added.
            if (currentTime > endTimeUTC) {
                startCalendar[DATE] = startCalendar[DATE] + 1
                startTimeUTC = startCalendar.timeInMillis
            }

            val delay = startTimeUTC - currentTime + randomizedPeriod
            enqueuePeriodicWork(delay, periodicity, false, debugMode)
            return false
        }
        return false
    }

    /**
     * Local time is chosen only when both local start and end are set; otherwise the UTC fields
     * are used and must both be non-null.
     */
    private fun isRandomizerSetForLocalTime(jobXmlScriptProcessorParser: ScriptProcessorXmlParser): Boolean {
        var isLocal = false

        if (jobXmlScriptProcessorParser.startTimeLocal != null && jobXmlScriptProcessorParser.endTimeLocal != null) {
            BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Scheduling the test script using local time")
            isLocal = true
        } else {
            BralatroTools.log(ScriptProcessorScheduler::class.java.name, "Scheduling the test script using UTC time")
        }
        return isLocal
    }
}
