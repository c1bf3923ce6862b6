/*
 * Styles a clickable text span in the primary colour with no underline, and opens PolicyActivity
 * when tapped. It starts that activity from the PrivacyPolicyActivity that holds the span.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PolicySpan(val activity: PrivacyPolicyActivity, val type: Int): ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> activity.startActivity(Intent(activity, PolicyActivity::class.java))
            else -> activity.startActivity(Intent(activity, PolicyActivity::class.java))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                // super sets the default link colour and underline first, and the next two lines
                // override both.
                super.updateDrawState(ds)
                ds.setColor(activity.resources.getColor(R.color.colorPrimary))
                ds.setUnderlineText(false)
            }
            else -> {
                super.updateDrawState(ds)
                ds.color = activity.resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
    }
}
