/*
 * Gives "N minutes" only when hours is 0, otherwise whole hours with the minutes dropped: (0,45)
 * gives "45 minutes", (2,10) "2 hours" and (1,0) "1 hour".
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

internal class FormattedTimePast(private val hours: Long, private val minutes: Long) : () -> String {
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
