/*
 * Shows FAQ categories as a two-level expandable list: each entry of faqDataList becomes a group
 * whose header shows its category, and that group's single child is a FaqInnerListView listing the
 * category's faqs through a FaqItemsAdapter. Positions double as items and ids. The indicator
 * field is shared state: getGroupView points it at the header it just inflated and sets the minus
 * drawable, and getChildView later changes the same view to the plus drawable.
 */
package app.ui.expandable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat as ResourcesCompatHelper

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.faqs.FAQData
import mw.co.tnm.topup.tnmsmartapp.databinding.CustomCategoryHeaderBinding
import app.ui.expandable.ServicesExpandableAdapter as FaqItemsAdapter
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity

class FaqExpandableAdapter(context: FAQsActivity, faqDataList: List<FAQData>) : BaseExpandableListAdapter() {
    /**
     * Holds only the expand indicator of the header inflated most recently, not one per group; it
     * is null until the first getGroupView call.
     */
    @JvmField
    var indicator: ImageView? = null

    @JvmField
    val context: Context = context

    @JvmField
    val faqDataList: List<FAQData> = faqDataList

    override fun getChild(groupPosition: Int, childPosition: Int) = childPosition

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        viewGroup: ViewGroup
    ): View {
        // A new inner list and adapter are built on every call, and convertView is used only for
        // its context, never reused.
        val inner = FaqInnerListView(context)
        indicator?.setImageDrawable(convertView?.context?.let { ResourcesCompatHelper.getDrawable(it.resources, R.drawable.ic_plus, null) })

        val innerAdapter = FaqItemsAdapter(0, faqDataList[groupPosition].faqs)
        inner.setAdapter(innerAdapter)
        inner.setGroupIndicator(null)
        // Mode 0 makes the listener cast inner back to FaqInnerListView, so opening one question
        // collapses the one opened before.
        inner.setOnGroupExpandListener(SingleExpandListener(inner, 0))

        return inner
    }

    /**
     * Exactly one child per group: the category's whole question list lives inside that one nested
     * view.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int) = groupPosition

    override fun getGroupCount(): Int = faqDataList.size

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val header =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_category_header, parent, false)
        val binding = CustomCategoryHeaderBinding.bind(header)

        indicator = binding.expandIndicator
        indicator?.setImageDrawable(ResourcesCompatHelper.getDrawable(binding.expandIndicator.context.resources, R.drawable.ic_minus, null))
        binding.label.text = faqDataList[groupPosition].category
        return header
    }

    /**
     * Ids equal positions, so they stay stable only while faqDataList keeps its order.
     */
    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
