package app.bundles.ui

import mw.co.tnm.topup.tnmsmartapp.databinding.SubCategoryHeaderBinding
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * Header row of one bundle sub-category; CategoryAdapter writes the sub-category's name into it.
 */
class SubCategoryHeaderViewHolder(val binding: SubCategoryHeaderBinding) : SectioningAdapter.HeaderViewHolder(binding.root)
