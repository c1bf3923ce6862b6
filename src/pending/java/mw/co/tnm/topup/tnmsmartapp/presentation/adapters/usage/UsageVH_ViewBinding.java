/*
 * Connects a UsageVH to the views of its row. The constructor looks up each view by id and stores
 * it in the holder's fields, and unbind sets those fields back to null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.usage;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class UsageVH_ViewBinding implements Unbinder {
  private UsageVH target;

  @UiThread
  public UsageVH_ViewBinding(UsageVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted name only labels that error.
    target.tvBundleName = Utils.findRequiredViewAsType(source, R.id.tvBundleName, "field 'tvBundleName'", TextView.class);
    target.tvBundleValue = Utils.findRequiredViewAsType(source, R.id.tvBundleValue, "field 'tvBundleValue'", TextView.class);
    target.btnBadge = Utils.findRequiredViewAsType(source, R.id.btnBadge, "field 'btnBadge'", Button.class);
    target.pbPercentage = Utils.findRequiredViewAsType(source, R.id.pbPercentage, "field 'pbPercentage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageVH target = this.target;
    // target is cleared before the fields are, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBundleName = null;
    target.tvBundleValue = null;
    target.btnBadge = null;
    target.pbPercentage = null;
  }
}
