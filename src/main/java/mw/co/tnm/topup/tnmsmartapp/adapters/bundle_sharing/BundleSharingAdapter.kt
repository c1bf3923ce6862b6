/*
 * Shows bundle-sharing relations as a grouped list: each Relation is a header row and each entry
 * in its relationships is a child row. The create methods inflate a layout, find each required
 * view by ID and throw if one is absent. The bind methods then fill those views from relations by
 * group and child index. Child holders also receive the callbacks, the relationship type and this
 * adapter, so their click listener can map a flat position back to a relation and ask for its
 * removal.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.grouped.BaseViewHolder
import app.grouped.BillerGrouping
import app.grouped.FavouriteHolderBase
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Relation

class BundleSharingAdapter(val relations: List<Relation>,
                           val relationshipType: String,
                           val onParentSelected: (String, String) -> Unit,
                           val onBeneficiarySelected: (String, String) -> Unit) : BillerGrouping() {
    /**
     * Group and child positions index straight into relations, so both must be in range or the
     * list lookup throws.
     */
    override fun getChildCount(groupPosition: Int): Int {
        val groupData = relations[groupPosition]
        return groupData.relationships.size
    }

    override fun getGroupCount(): Int {
        return relations.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindGroupViewHolder(holder: FavouriteHolderBase?, groupPosition: Int) {

        // This cast relies on group rows being built by onCreateGroupViewHolder.
        val headerHolder = holder as BeneficiariesHeaderViewHolder
        val billerData = relations[groupPosition]
        // Prefer the name saved in the phone's contacts over the one from the relation.
        val contact = ContactLookup(headerHolder.binding.root.context, billerData.msisdn)
        headerHolder.binding.name.text = if (contact.displayName() != null) contact.displayName() else billerData.name
        headerHolder.binding.msisdn.text = billerData.msisdn

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder,
                                       groupPosition: Int,
                                       childPosition: Int,
                                       viewType: Int) {
        val itemHolder = holder as BeneficiariesItemViewHolder
        // The amounts get a suffix, so amountShared 200 and amountUsed 50 show as "200 shared" and
        // "50 used".
        val billerData = relations[groupPosition].relationships[childPosition]
        (itemHolder.binding.fifth as TextView).text = billerData.balanceAccount
        (itemHolder.binding.sixth as TextView).text = "${billerData.amountShared} shared"
        (itemHolder.binding.third as TextView).text = billerData.endTime
        (itemHolder.binding.seventh as TextView).text = "${billerData.amountUsed} used"
        (itemHolder.binding.fourth as LinearProgressIndicator).apply {
            val percent = billerData.percentage.toInt()
            progress = (percent)
            // Only the first entry of the indicator's colour array is replaced. Color.parseColor
            // throws IllegalArgumentException on a malformed colour string, and nothing here
            // catches it.
            indicatorColor[0] = Color.parseColor(billerData.color)
        }
        (itemHolder.binding.status as ImageView).setImageDrawable(
                if (billerData.faIconName.contains("official")) {
                    // Names containing "official" are converted to the "faw_" form, then stripped
                    // of spaces and of leading or trailing underscores. For example,
                    // "fa-star-official-" becomes "faw_star_official_" and then
                    // "faw_star_official".
                    BeneficiariesItemViewHolder.balanceIcons((itemHolder.binding.primary as RelativeLayout).context,
                            billerData.faIconName.replace("fa-",
                                    "faw_").replace("-",
                                    "_").trim().trim('_'),
                            billerData.iconColor)
                } else {
                    // Other names get only the prefix and dash replacement, so "fa-mobile-alt"
                    // becomes "faw_mobile_alt". If the icon lookup throws, balanceIcons returns
                    // its black phone icon.
                    BeneficiariesItemViewHolder.balanceIcons((itemHolder.binding.primary as RelativeLayout).context,
                            billerData.faIconName.replace("fa-",
                                    "faw_").replace("-", "_"),
                            billerData.iconColor)
                })
    }

    /**
     * missingId always holds the ID currently being checked, so when a lookup returns null the
     * exception below names that view. The LinearLayout is checked for presence but not kept.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup?): FavouriteHolderBase {
        val view = LayoutInflater.from(parent?.context).inflate(2131558554,
                parent,
                false)
        var missingId = 2131362353
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362353) != null) {
            missingId = 2131362807
            val name = ViewBindings.findChildViewById<TextView>(view, 2131362807)
            if (name != null) {
                missingId = 2131362820
                val msisdn = ViewBindings.findChildViewById<TextView>(view, 2131362820)
                if (msisdn != null) {
                    // The header binding is built and wrapped only after all three views are
                    // found.
                    val binding = AssAccountItemBinding(view as RelativeLayout, name, msisdn)
                    return BeneficiariesHeaderViewHolder(binding)
                }
            }
        }
        // Reached only when a required view is absent; the message carries that view's resource
        // name from getResourceName.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Builds child rows the same way, checking seven views in a fixed order and reporting the
     * first one missing.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(2131558555,
                parent,
                false)

        var missingId = 2131362218
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362218)
        if (icon != null) {
            missingId = 2131362301
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362301) != null) {
                missingId = 2131362477
                val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362477)
                if (indicator != null) {
                    missingId = 2131362773
                    val endTime = ViewBindings.findChildViewById<TextView>(view, 2131362773)
                    if (endTime != null) {
                        missingId = 2131362807
                        val balanceAccount = ViewBindings.findChildViewById<TextView>(view, 2131362807)
                        if (balanceAccount != null) {
                            missingId = 2131362823
                            val shared = ViewBindings.findChildViewById<TextView>(view, 2131362823)
                            if (shared != null) {
                                missingId = 2131362836
                                val used = ViewBindings.findChildViewById<TextView>(view, 2131362836)
                                if (used != null) {
                                    // onBindChildViewHolder casts status to ImageView, fourth to
                                    // LinearProgressIndicator, and third, fifth, sixth and seventh
                                    // to TextView, so the views passed here must end up in those
                                    // slots.
                                    val holder = MultiPurposeHolder(view as RelativeLayout,
                                            icon,
                                            indicator,
                                            endTime,
                                            balanceAccount,
                                            shared,
                                            used)

                                    // Passing this adapter lets RelationRemoveListener turn the
                                    // row's adapter position back into group and child indices.
                                    return BeneficiariesItemViewHolder(holder,
                                            relations,
                                            onParentSelected,
                                            onBeneficiarySelected,
                                            relationshipType,
                                            this)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}

/** The group row's holder: BundleSharingViewHolder under the name the adapter gives it. */
typealias BeneficiariesHeaderViewHolder = BundleSharingViewHolder
