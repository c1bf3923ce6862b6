/*
 * Serves BalancesFragment as both the carousel's image loader and its swipe-refresh listener.
 * loadImage fetches placeholderImages[i] with Picasso into the view without a fade-in, and
 * onRefresh asks the fragment's view model to refresh, then shows a "Getting balances..." loading
 * dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.picasso.Picasso
import ui.carousel.ImageLoader

class BalancesViewCallbacks(private val fragment: BalancesFragment) : ImageLoader,
    SwipeRefreshLayout.OnRefreshListener {
    override fun loadImage(imageView: ImageView, i: Int) {
        val requestCreator =
            Picasso.get().load(fragment.placeholderImages[i])
        requestCreator.noFade()
        requestCreator.into(imageView)
    }

    override fun onRefresh() {
        fragment.viewModel.refresh()

        fragment.showLoadingDialog("Getting balances...")
    }
}
