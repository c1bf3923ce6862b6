/*
 * Fills the four view fields of SmsBundlesActivity from its layout. The constructor looks up each
 * view by id in a root view and assigns it, and unbind sets those fields back to null, after which
 * this instance cannot be used again.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.sms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class SmsBundlesActivity_ViewBinding implements Unbinder {
  private SmsBundlesActivity target;

  public SmsBundlesActivity_ViewBinding(SmsBundlesActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsBundlesActivity_ViewBinding(SmsBundlesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvBundlesTags = Utils.findRequiredViewAsType(source, R.id.rvBundlesTags, "field 'rvBundlesTags'", RecyclerView.class);
    target.rvInternetBundles = Utils.findRequiredViewAsType(source, R.id.rvInternetBundles, "field 'rvInternetBundles'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SmsBundlesActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBundlesTags = null;
    target.rvInternetBundles = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
  }
}
