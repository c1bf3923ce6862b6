/*
 * Formats a duration as whole hours, or as minutes when hours is zero: (0,5) gives "5 minutes",
 * (1,30) "1 hour" and (3,0) "3 hours".
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

internal class FormattedTimeFuture(private val hours: Long, private val minutes: Long) : () -> String {
    override fun invoke(): String {
        return if (hours == 0.toLong()) {
            "$minutes minutes"
        } else if (hours > 1) {
            "$hours hours"
        } else {
            "$hours hour"
        }
    }
}
