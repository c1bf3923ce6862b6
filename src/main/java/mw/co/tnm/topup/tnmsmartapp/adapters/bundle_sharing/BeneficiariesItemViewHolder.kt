/*
 * Holds one child row of the bundle-sharing list. It keeps the relations, both removal callbacks,
 * the relationship type and its adapter for RelationRemoveListener, which a click anywhere on the
 * row triggers. Its companion builds tinted icons for the adapter.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import android.content.Context
import android.graphics.Color
import android.widget.RelativeLayout
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.colorInt
import app.grouped.BaseViewHolder
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Relation

class BeneficiariesItemViewHolder(val binding: MultiPurposeHolder,
                                  val relations: List<Relation>,
                                  val onParentSelected: (String, String) -> Unit,
                                  val onBeneficiarySelected: (String, String) -> Unit,
                                  val relationshipType: String,
                                  val adapter: BundleSharingAdapter) : BaseViewHolder(binding.primary as RelativeLayout) {

    init {
        (binding.primary as RelativeLayout).setOnClickListener(RelationRemoveListener(this))
    }

    companion object {
        /**
         * Looks the icon up by name and tints it with the given colour string. A RuntimeException
         * from either step yields a black "faw_phone" icon instead; one example is the
         * IllegalArgumentException that Color.parseColor throws on a malformed colour.
         */
        fun balanceIcons(context: Context, iconName: String, iconTint: String): IconicsDrawable {
            return try {
                val icon =
                        IconicsDrawable(context, FontAwesome.getIcon(iconName)).apply {
                            colorInt = Color.parseColor(iconTint)
                        }
                icon
            } catch (e: RuntimeException) {
                IconicsDrawable(context, FontAwesome.getIcon("faw_phone")).apply {
                    colorInt = Color.BLACK
                }
            }
        }
    }

}
