/*
 * Holds up to seven untyped references plus an integer variant, filled by one of several
 * constructors that each store their arguments in a fixed slot order. Most constructors also set a
 * fixed variant. Readers must know the variant to know which type sits in each slot, and cast on
 * read. The companion bind looks up six child views of an inflated view by ID and builds a
 * variant-14 holder, or throws with the resource name of the first child it cannot find.
 * arrayToHashSet is a standalone helper that copies an array into a set.
 */
package app.cache.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback

class MultiPurposeHolder {
    /**
     * Fixed at construction and tells which constructor filled the slots, and so which type each
     * slot holds. The typed constructors set 14, 9, 11 and 15, while the first two constructors
     * take whatever value the caller passes.
     */
    @JvmField
    val variant: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    @JvmField
    var seventh: Any? = null

    /**
     * Although declared last, status is the second slot every multi-argument constructor fills,
     * next to primary.
     */
    @JvmField
    var status: Any? = null

    /**
     * Leaves every slot null, so the caller must assign the fields directly before reading them.
     */
    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Stores the views in argument order, except that secondView goes into status. group is not
     * kept, and sixth and seventh may hold non-view items.
     */
    constructor(group: ViewGroup?, firstView: View?, secondView: View?, thirdView: View?, fourthView: View?, fifthView: View?, sixthItem: Any?, seventhItem: Any?, variant: Int) {
        this.variant = variant
        this.primary = firstView
        this.status = secondView
        this.third = thirdView
        this.fourth = fourthView
        this.fifth = fifthView
        this.sixth = sixthItem
        this.seventh = seventhItem
    }

    /**
     * This is the constructor bind uses: the layout goes in primary, the button in status, and the
     * five texts fill third to seventh in order.
     */
    constructor(layout: LinearLayout?, btnConfirmPin: Button?, first: TextView?, second: TextView?, third: TextView?, four: TextView?, five: TextView?) {
        variant = 14

        this.primary = layout
        this.status = btnConfirmPin

        this.third = first
        this.fourth = second
        this.fifth = third
        this.sixth = four
        this.seventh = five
    }

    /**
     * layout is not kept. Slot order here differs from the argument order, so primary holds btnFund
     * and third holds txtCurrentAirtimeValue.
     */
    constructor(layout: LinearLayout?, txtCurrentAirtimeValue: TextView?, btnFund: Button?, callback: MultiCallback?, txtCurrentAwardValue: TextView?, btnEncash: TextView?, edtAmount: EditText?, txtRemaining: TextView?) {
        variant = 9

        this.third = txtCurrentAirtimeValue
        this.primary = btnFund
        this.status = callback
        this.fourth = txtCurrentAwardValue
        this.fifth = btnEncash
        this.sixth = edtAmount
        this.seventh = txtRemaining
    }

    /**
     * layout is not kept. The button goes in primary, etNumber in status, txtHeaderTitle in third
     * and etMobile in fourth, so slot order again differs from argument order.
     */
    constructor(layout: LinearLayout?, btnFundFromAwardsAccount: MaterialButton?, etNumber: EditText?, etMobile: EditText?, txtHeaderTitle: TextView?, layoutNumber: TextInputLayout?, layoutMobile: TextInputLayout?, multiCallback: MultiCallback?) {
        variant = 11

        this.primary = btnFundFromAwardsAccount
        this.status = etNumber
        this.fourth = etMobile
        this.third = txtHeaderTitle
        this.fifth = layoutNumber
        this.sixth = layoutMobile
        this.seventh = multiCallback
    }

    /**
     * The days text goes in third and the progress indicator in fourth, which swaps their argument
     * order.
     */
    constructor(relativeLayout: RelativeLayout?, ivAdIcon: ImageView?, progressRingToMySubscriptionExpire: LinearProgressIndicator?, txtToMySubscriptionExpireDays: TextView?, txtToMySubscriptionExpireDay: TextView?, txtToMySubscriptionExpireHours: TextView?, txtToMySubscriptionExpireHour: TextView?) {
        variant = 15

        this.primary = relativeLayout
        this.status = ivAdIcon
        this.fourth = progressRingToMySubscriptionExpire
        this.third = txtToMySubscriptionExpireDays
        this.fifth = txtToMySubscriptionExpireDay
        this.sixth = txtToMySubscriptionExpireHours
        this.seventh = txtToMySubscriptionExpireHour
    }

    companion object {
        @JvmStatic
        fun arrayToHashSet(items: Array<Any?>?): HashSet<Any?> {
            val set = HashSet<Any?>()
            if (items != null) {
                for (item in items) {
                    set.add(item)
                }
            }
            return set
        }

        // Looks up each child view in turn and reports the first one that is missing.
        @JvmStatic
        fun bind(view: View): MultiPurposeHolder {
            // missingId is set to each ID before its lookup, so when the chain stops it holds the
            // ID of the first child not found.
            var missingId = 2131361914
            // Each found view is cast to the expected widget type, so a child of another type
            // throws ClassCastException rather than the missing-view error.
            val button = ViewBindings.findChildViewById<View>(view, 2131361914) as Button?
            if (button != null) {
                missingId = 2131362767
                val firstText = ViewBindings.findChildViewById<View>(view, 2131362767) as TextView?
                if (firstText != null) {
                    missingId = 2131362773
                    val secondText = ViewBindings.findChildViewById<View>(view, 2131362773) as TextView?
                    if (secondText != null) {
                        missingId = 2131362780
                        val thirdText = ViewBindings.findChildViewById<View>(view, 2131362780) as TextView?
                        if (thirdText != null) {
                            missingId = 2131362826
                            val fourthText = ViewBindings.findChildViewById<View>(view, 2131362826) as TextView?
                            if (fourthText != null) {
                                missingId = 2131362845
                                val fifthText = ViewBindings.findChildViewById<View>(view, 2131362845) as TextView?
                                if (fifthText != null) {
                                    // The root itself must be a LinearLayout, and it becomes
                                    // primary of the variant-14 holder.
                                    return MultiPurposeHolder(view as LinearLayout, button, firstText, secondText, thirdText, fourthText, fifthText)
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric ID back into its resource name so the exception message is
            // readable.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
