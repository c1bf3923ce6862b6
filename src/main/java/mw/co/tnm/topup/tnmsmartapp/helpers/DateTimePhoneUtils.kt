/*
 * Stateless helpers that turn timestamp strings into relative text, normalise and classify phone
 * numbers by the first two of their last nine digits, trim commas and reset values in
 * SmartApp.preferences. Both time methods parse with the millisecond pattern first and fall back
 * to the space-separated one. The 'Z' in that pattern is matched as a literal, so both patterns
 * read the time in the device's default zone.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mw.co.tnm.topup.tnmsmartapp.SmartApp

object DateTimePhoneUtils {

    //formats time difference to future
    fun getTimeDifferenceFuture(date: String): String {

        val d1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val d3 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        //date object
        val d = Date()

        //parse given date with this format
        val d2: Date? = try {
            // If this and the fallback both throw ParseException, the fallback's exception reaches
            // the caller.
            d3.parse(date)
        } catch (e: ParseException) {
            d1.parse(date)
        }

        // time difference in seconds
        val diff = (d2!!.time - d.time) / 1000

        // seconds per minute and minutes per hour
        val factor: Long = 60

        // Integer division truncates: 3,700 seconds gives 61 minutes and 1 hour, so the text is
        // "after 1 hours".
        val minutes: Long = diff / factor

        val hours: Long = minutes / factor

        val formattedTime by lazy {
            //chooses which time text to return as per conditions
            when {
                // A date already in the past gives a negative difference and also lands here.
                minutes < 1 -> "a few seconds"
                minutes < 2 -> "a minute"
                hours < 1 -> "after $minutes minutes"
                else -> "after $hours hours"
            }
        }

        return formattedTime

    }

    //formats time difference to past
    fun getTimeDifferencePast(date: String): String {

        val d1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val d3 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        //date object
        val d = Date()

        //parse given date with this format
        val d2: Date? = try {
            d3.parse(date)
        } catch (e: ParseException) {
            d1.parse(date)
        }

        // time difference in seconds
        val diff = (d.time - d2!!.time) / 1000

        // seconds per minute and minutes per hour
        val factor: Long = 60

        // A future date gives negative minutes, so it reads as "a few seconds".
        val minutes: Long = diff / factor

        val hours: Long = minutes / factor

        val formattedTime by lazy {
            //chooses which time text to return as per conditions
            when {
                minutes < 1 -> "a few seconds"
                minutes < 2 -> "a minute"
                // For example, 150 seconds gives 2 minutes and "2 minutes".
                hours < 1 -> "$minutes minutes"
                else -> "$hours hours"
            }
        }

        return formattedTime

    }

    /**
     * Keeps only the digits, takes the last nine and adds a leading 0, so "12 3456 7890" becomes
     * "0234567890". Fewer than nine digits makes substring throw.
     */
    fun toLocalNumber(phone: String): String {
        val trans = phone.replace("\\D+".toRegex(), "")
        val myAfWa = trans.substring(trans.length - 9)
        return "0$myAfWa"
    }

    /**
     * A 99 prefix matches in any form. A 98 prefix matches only when the whole digit string starts
     * with 0, so "0981234567" is true but the same number without the 0 prefix is false. Fewer
     * than nine digits gives false.
     */
    fun isHomeNetworkNumber(phone: String): Boolean {
        val trans = phone.replace("\\D+".toRegex(), "")
        if (trans.length >= 9) {
            if (trans.substring(trans.length - 9).substring(0, 2) == "99") {
                return true
            }
        }
        if (trans.length >= 9) {
            if (trans.substring(trans.length - 9).substring(0, 2) == "98") {
                if (trans.substring(0, 1) == "0") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The 88 and 89 prefixes match in any form, while 31 needs a leading 0. Fewer than nine digits
     * gives false.
     */
    fun isAirtelNumber(phone: String): Boolean {
        val trans = phone.replace("\\D+".toRegex(), "")
        if (trans.length >= 9) {
            if (trans.substring(trans.length - 9).substring(0, 2) == "88") {
                return true
            }
        }
        if (trans.length >= 9) {
            if (trans.substring(trans.length - 9).substring(0, 2) == "89") {
                return true
            }
        }
        if (trans.length >= 9) {
            if (trans.substring(trans.length - 9).substring(0, 2) == "31") {
                if (trans.substring(0, 1) == "0") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Removes at most one comma from each end, trailing first: ",a,b," gives "a,b", ",," gives "",
     * and null stays null.
     */
    fun trimCommas(str: String?): String? {
        var value = str
        if (value != null) if (value.isNotEmpty()) if (value[value.length - 1] == ',') {
            value = value.substring(0, value.length - 1)
        }
        if (value != null) if (value.isNotEmpty()) if (value.isNotEmpty()) if (value[0] == ',') {
            value = value.substring(1, value.length)
        }
        return value
    }

    fun clearPreference(key: String?) {
        // When preferences is null, nothing is written.
        val editor = SmartApp.preferences?.edit()
        // Putting a null string is treated by SharedPreferences as removing the key.
        editor?.putString(key, null)
        editor?.apply()
    }

    fun clearFlag(key: String?) {
        val preferences = SmartApp.preferences
        val editor = preferences?.edit()
        // This writes false rather than removing the key, so readers see false, not a missing
        // entry.
        editor?.putBoolean(key, false)
        editor?.apply()
        preferences?.contains(key)
    }
}
