/*
 * Builds expandable-list rows from a plain list whose item type depends on mode: FAQ entries each
 * with one answer child, billers whose children are the packages of their single product, or
 * products whose children are their packages. Each item is cast to the type its mode expects, so a
 * list of the wrong type fails with a ClassCastException when a row is drawn. Group and child
 * views share the indicatorView field. Each getGroupView call stores its indicator image there,
 * and later getChildView calls change that image's drawable, so in FAQ mode a group view must be
 * built before any child.
 */
package app.ui.expandable

import androidx.core.content.res.ResourcesCompat as ResourcesCompatHelper

import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.ChildItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import com.squareup.picasso.Picasso

import androidx.core.content.ContextCompat as DrawableResolver

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.faqs.Faqs as Faq
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * Expandable list adapter; [mode] 0 shows FAQs, 1 shows billers, any other value shows products.
 */
class ServicesExpandableAdapter(val mode: Int, val items: List<Any>) :
    BaseExpandableListAdapter() {

    /**
     * Holds the indicator image of the most recently built group view, not that of any particular
     * group. Each getGroupView call overwrites it and getChildView reads it, so a child view
     * restyles whichever group was drawn last.
     */
    var indicatorView: ImageView? = null


    /**
     * Returns the position itself rather than the item, in every mode, so callers that need the
     * data must index items themselves.
     */
    override fun getGroup(groupPosition: Int): Any {
        return when (mode) {
            0 -> groupPosition
            1 -> groupPosition
            else -> groupPosition
        }
    }

    /**
     * Gives one group per entry in items whatever the mode, so an empty list gives an empty view.
     */
    override fun getGroupCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * Ids equal positions, so they hold only while items is not reordered or changed.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return when (mode) {
            0 -> groupPosition.toLong()
            1 -> groupPosition.toLong()
            else -> groupPosition.toLong()
        }
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is never returned as the row, so each call inflates a new layout.
        when (mode) {
            0 -> {
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.faq_item, parent, false)
                // A missing view throws a NullPointerException naming the resource, so the call
                // fails at once if faq_item lacks imageView or tvFaq.
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageView) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val questionView = ViewBindings.findChildViewById<View>(view, R.id.tvFaq) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvFaq)
                    )
                // Stores this group's indicator so the answer view built in getChildView can
                // switch it to the up icon.
                indicatorView = imageView
                imageView.setImageDrawable(
                    convertView?.let {
                        ResourcesCompatHelper.getDrawable(
                            it.resources, R.drawable.ic_indicator_down, null
                        )
                    }
                )
                questionView.text = (items[groupPosition] as Faq).question
                return view
            }
            1 -> {

                val binding = BillerItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                binding.showOnly(binding.indicatorImage, binding.nameText, binding.logoImage)
                (binding.indicatorImage as ImageView).also {
                    // The down drawable set here is always replaced further down by the done or
                    // next icon.
                    indicatorView = it
                }.setImageDrawable(
                    ResourcesCompatHelper.getDrawable(
                        binding.root.context.resources,
                        R.drawable.ic_indicator_down, null
                    )
                )
                // The cast fails if items holds anything other than Biller in this mode.
                val item = (items[groupPosition] as Biller)
                (binding.nameText as TextView).text = item.name

                // Only the first media entry's originalUrl is used, and a biller with no media
                // gets the local placeholder instead.
                if (item.media.isNotEmpty()) Picasso.get()
                    .load(item.media[0].originalUrl).into(
                        binding.logoImage as ImageView
                    )
                else Picasso.get()
                    .load(R.drawable.placeholder_picture).into(
                        binding.logoImage as ImageView
                    )

                // This local shadows the field but points at the same ImageView that was just
                // stored there.
                val indicatorView = (binding.indicatorImage as ImageView)
                // The done icon marks a row with nothing to expand, for example a biller with no
                // products or whose first product has zero packages. Otherwise the next icon is
                // shown.
                if (item.products.isEmpty() || item.products[0].packages.isEmpty())
                    indicatorView.setImageDrawable(
                        DrawableResolver.getDrawable(
                            binding.root.context,
                            R.drawable.ic_done_blue
                        )
                    )
                else indicatorView.setImageDrawable(
                    DrawableResolver.getDrawable(
                        binding.root.context,
                        R.drawable.icnext
                    )
                )

                return binding.root
            }
            else -> {

                val binding = BillerItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                binding.showOnly(binding.indicatorImage, binding.nameText, binding.logoImage)
                (binding.indicatorImage as ImageView).also {
                    indicatorView = it
                }.setImageDrawable(
                    ResourcesCompatHelper.getDrawable(
                        binding.root.context.resources,
                        R.drawable.ic_indicator_down, null
                    )
                )
                // The cast fails if items holds anything other than Product in this mode.
                val item = (items[groupPosition] as Product)
                (binding.nameText as TextView).text = item.name

                // The logo comes from the first media entry of the product's biller, with the
                // placeholder when that biller has no media.
                if (item.biller.media.isNotEmpty()) Picasso.get()
                    .load(item.biller.media[0].originalUrl).into(
                        binding.logoImage as ImageView
                    )
                else Picasso.get()
                    .load(R.drawable.placeholder_picture).into(
                        binding.logoImage as ImageView
                    )

                val indicatorView = (binding.indicatorImage as ImageView)
                // Makes the same done-or-next choice as for billers, judged on this product's own
                // packages.
                if (item.packages.isEmpty())
                    indicatorView.setImageDrawable(
                        DrawableResolver.getDrawable(
                            binding.root.context,
                            R.drawable.ic_done_blue
                        )
                    )
                else indicatorView.setImageDrawable(
                    DrawableResolver.getDrawable(
                        binding.root.context,
                        R.drawable.icnext
                    )
                )

                return binding.root
            }
        }

    }

    /**
     * Like getGroup, returns the child position rather than the package or answer.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return when (mode) {
            0 -> childPosition
            1 -> childPosition
            else -> childPosition
        }

    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return when (mode) {
            0 -> childPosition.toLong()
            1 -> childPosition.toLong()
            else -> childPosition.toLong()
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Child views also ignore convertView and inflate a new layout on each call.
        when (mode) {
            0 -> {
                // parent must be non-null in FAQ mode, or the !! throws.
                val view: View = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.faq_layout, parent, false)
                // faq_layout uses the tvFaq id too, and here it holds the answer text.
                val answerView = ViewBindings.findChildViewById<View>(view, R.id.tvFaq) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvFaq)
                    )
                answerView.text = (items[groupPosition] as Faq).answer
                // Throws while indicatorView is still null, that is, before any group view has
                // been built. Otherwise it turns the last-built group's indicator to the up icon.
                indicatorView!!.setImageDrawable(
                    convertView?.let {
                        ResourcesCompatHelper.getDrawable(
                            it.resources, R.drawable.ic_indicator_up, null
                        )
                    }
                )
                return view
            }
            1 -> {
                val b = ChildItemBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    ), parent, false
                )
                // Unlike FAQ mode, this step is skipped when no group view has set indicatorView
                // yet.
                indicatorView?.setImageDrawable(
                    b.root.context?.let {
                        ResourcesCompatHelper.getDrawable(
                            it.resources,
                            R.drawable.ic_product_select_key, null
                        )
                    }
                )
                // Packages always come from the first product. This matches getChildrenCount,
                // which reports children only when the biller has exactly one product.
                val item = (items[groupPosition] as Biller).products[0].packages[childPosition]
                (b.nameText as TextView).text = item.name
                (b.priceText as TextView).text = item.price
                return b.root
            }
            else -> {
                val b = ChildItemBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    ), parent, false
                )
                indicatorView?.setImageDrawable(
                    b.root.context?.let {
                        ResourcesCompatHelper.getDrawable(
                            it.resources,
                            R.drawable.ic_product_select_key, null
                        )
                    }
                )
                // Indexes the product's packages directly, so childPosition must be below the
                // packages.size that getChildrenCount reported.
                val item = (items[groupPosition] as Product).packages[childPosition]
                (b.nameText as TextView).text = item.name
                (b.priceText as TextView).text = item.price
                return b.root
            }

        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return when (mode) {
            // Each FAQ group has exactly one child, its answer.
            0 -> 1
            // For example, a biller with one product holding 3 packages has 3 children, while a
            // biller with 2 products or none has 0 and cannot expand.
            1 ->
                if ((items[groupPosition] as Biller).products.size == 1)
                    (items[groupPosition] as Biller).products[0].packages.size else 0
            else -> (items[groupPosition] as Product).packages.size
        }
    }

    /**
     * Positions serve as ids in every mode, as set in getGroupId and getChildId.
     */
    override fun hasStableIds(): Boolean {
        return when (mode) {
            0 -> true
            1 -> true
            else -> true
        }
    }

    /**
     * Every child reports as selectable in every mode, so child click handling receives all rows.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return when (mode) {
            0 -> true
            1 -> true
            else -> true
        }
    }

}
