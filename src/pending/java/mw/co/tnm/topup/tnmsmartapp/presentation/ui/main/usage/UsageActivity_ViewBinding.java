/*
 * Binds UsageActivity's toolbar, usage text fields, internet-usage list and refresh layout to
 * their views by resource id, and releases them in unbind. The one-argument constructor searches
 * the activity window's decor view, so it must run after the activity's content view is set. Each
 * lookup throws an exception naming the field if the view is absent or has another type.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.usage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class UsageActivity_ViewBinding implements Unbinder {
  private UsageActivity target;

  public UsageActivity_ViewBinding(UsageActivity target) {
    // Delegates to the two-argument constructor, with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UsageActivity_ViewBinding(UsageActivity target, View source) {
    this.target = target;

    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSmsUsage = Utils.findRequiredViewAsType(source, R.id.tvSmsUsage, "field 'tvSmsUsage'",
        TextView.class);
    target.tvVoiceUsage =
        Utils.findRequiredViewAsType(source, R.id.tvVoiceUsage, "field 'tvVoiceUsage'",
            TextView.class);
    target.rvInternetUsage =
        Utils.findRequiredViewAsType(source, R.id.rvInternetUsage, "field 'rvInternetUsage'",
            RecyclerView.class);
    target.tvInternetUsageCount =
        Utils.findRequiredViewAsType(source, R.id.tvInternetUsageCount, "field 'tvInternetUsageCount'",
            TextView.class);
    target.tvUsageDate =
        Utils.findRequiredViewAsType(source, R.id.tvUsageDate, "field 'tvUsageDate'",
            TextView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UsageActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSmsUsage = null;
    target.tvVoiceUsage = null;
    target.rvInternetUsage = null;
    target.tvInternetUsageCount = null;
    target.tvUsageDate = null;
    target.swipeRefreshLayout = null;
  }
}
