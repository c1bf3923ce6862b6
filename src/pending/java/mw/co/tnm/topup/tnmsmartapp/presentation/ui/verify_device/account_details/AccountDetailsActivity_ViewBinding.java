/*
 * Wires the account-details activity to its layout: looks up each required view by id, stores it
 * in the activity's fields, and attaches debounced click listeners that call setCustomName and
 * proceedRegister. unbind reverses this, nulling the fields and detaching both listeners; it may
 * run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  /**
   * Kept so unbind can detach the checkbox listener.
   */
  private View viewSource;

  /**
   * The continue button, kept for the same reason; it has no field of its own in the activity.
   */
  private View viewSource1;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with the description string if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cbCustomName, "field 'cbCustomName' and method 'setCustomName'");
    target.cbCustomName = Utils.castView(view, R.id.cbCustomName, "field 'cbCustomName'", CheckBox.class);
    viewSource = view;
    // Debouncing drops rapid repeated taps, which helps keep a double tap from sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setCustomName();
      }
    });
    target.verifyIcon = Utils.findRequiredViewAsType(source, R.id.accDetailsIcon, "field 'verifyIcon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAccountDesc = Utils.findRequiredViewAsType(source, R.id.tvAccountDesc, "field 'tvAccountDesc'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'proceedRegister'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.proceedRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCustomName = null;
    target.verifyIcon = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAccountDesc = null;
    target.detailsLayout = null;
    target.toolbar = null;

    // Detaching the listeners drops their references to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
