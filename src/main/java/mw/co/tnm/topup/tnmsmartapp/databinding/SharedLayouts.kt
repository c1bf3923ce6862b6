package mw.co.tnm.topup.tnmsmartapp.databinding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Several screens and rows share one layout that holds the views of all of them (brine_lor_item,
 * bundle_item, ...): each user names the views it uses (their containers show with them), the
 * others are hidden, so a screen shows its own.
 */
fun ViewBinding.showOnly(vararg used: View) {
	hideUnused(root, used.toSet())
}

private fun hideUnused(view: View, used: Set<View>): Boolean {
	if (view in used) return true
	var holdsUsed = false
	if (view is ViewGroup && view !is RecyclerView) {
		for (i in 0 until view.childCount) holdsUsed = hideUnused(view.getChildAt(i), used) or holdsUsed
	}
	if (!holdsUsed) view.visibility = View.GONE
	return holdsUsed
}
