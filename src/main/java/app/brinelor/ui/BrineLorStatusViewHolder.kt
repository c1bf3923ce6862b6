/*
 * Sticky-header list row that shows a status icon and a progress line for a BrineLor's swap
 * requests. The constructor attaches an AccountActionClickListener, built from the three
 * callbacks, to actionLayout and hides the parts of the shared layout this row does not use. The
 * adapter then calls showStatus to fill in the icon and the text.
 */
package app.brinelor.ui

import mw.co.tnm.topup.tnmsmartapp.R
import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import app.accounts.AccountActionClickListener
import org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder as BaseViewHolder
import app.bundles.ui.CategoryAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import androidx.appcompat.content.res.AppCompatResources
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorCategory
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.Request
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

internal class BrineLorStatusViewHolder(val binding: BrineLorItemBinding, private val context: Context, val adapter: CategoryAdapter, brineLorCategoryList: List<BrineLorCategory>, onAddDoNotSwap: (String) -> Unit, onCancelSwap: (String) -> Unit, onRemoveNumberFromExceptionsList: (String) -> Unit) : BaseViewHolder(binding.root) {
	/**
	 * A single listener per holder, attached in init to actionLayout as the row's one click
	 * target.
	 */
	private val clickListener: View.OnClickListener = AccountActionClickListener(this, brineLorCategoryList, onCancelSwap, onAddDoNotSwap, onRemoveNumberFromExceptionsList)

	init {
		binding.actionLayout.setOnClickListener(clickListener)
		// brine_lor_item serves several screens: this row shows only its number, status and icon
		binding.root.children.forEach { it.isVisible = it == binding.actionLayout || it == binding.dataContainer }
		binding.dataContainer.children.forEach { it.isVisible = it == binding.statusIcon }
	}

	/**
	 * drawable is a drawable resource id, and only the first element of the list decides the text.
	 */
	fun showStatus(drawable: Int, brineLorCategoryList: List<Request>) {
		binding.statusIcon.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
		// An empty list shows the no-requests message in place of a status.
		if (brineLorCategoryList.isEmpty()) {
			binding.textViewProgress.text = context.getText(R.string.no_sim_swap_requests)
		} else {
			val status = brineLorCategoryList.first().status
			// Only these three exact, case-sensitive strings set the text, so any other status
			// leaves textViewProgress as it was. Each case asserts its timestamp with !!, so a
			// null cancelled_at, completed_at or ready_at throws.
			when (status) {
				"Cancelled" -> {
					binding.textViewProgress.text = context.getString(R.string.swap_status_ago, brineLorCategoryList.first().status, DateTimePhoneUtils.getTimeDifferencePast(brineLorCategoryList.first().cancelled_at!!))
				}
				"Completed" -> {
					binding.textViewProgress.text = context.getString(R.string.swap_status_ago, brineLorCategoryList.first().status, DateTimePhoneUtils.getTimeDifferencePast(brineLorCategoryList.first().completed_at!!))
				}
				"Pending" -> {
					binding.textViewProgress.text = context.getString(R.string.swap_ready_in, DateTimePhoneUtils.getTimeDifferenceFuture(brineLorCategoryList.first().ready_at!!))
				}
			}
		}
	}
}
