/*
 * Looks up the screen's four views by id, writes them into InternetBundlesActivity's fields, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form searches any given root. findRequiredViewAsType fails if a
 * view is missing or has another type.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class InternetBundlesActivity_ViewBinding implements Unbinder {
  private InternetBundlesActivity target;

  public InternetBundlesActivity_ViewBinding(InternetBundlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternetBundlesActivity_ViewBinding(InternetBundlesActivity target, View source) {
    this.target = target;

    target.rvBundlesTags = Utils.findRequiredViewAsType(source, R.id.rvBundlesTags, "field 'rvBundlesTags'", RecyclerView.class);
    target.rvInternetBundles = Utils.findRequiredViewAsType(source, R.id.rvInternetBundles, "field 'rvInternetBundles'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InternetBundlesActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBundlesTags = null;
    target.rvInternetBundles = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
  }
}
