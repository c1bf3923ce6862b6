/*
 * Connects PasavuteActivity's annotated fields to views in its layout. The toolbar lookup is
 * required and fails if the view is missing. The tabs, pager and both loan text views are optional
 * and become null when the current layout lacks them. unbind clears every field and can run only
 * once per binding.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class PasavuteActivity_ViewBinding implements Unbinder {
  private PasavuteActivity target;

  public PasavuteActivity_ViewBinding(PasavuteActivity target) {
    // The single-argument form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PasavuteActivity_ViewBinding(PasavuteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // An optional lookup leaves the field null instead of failing. This lets the same binding
    // serve both the tab layout and the loan layout.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.pasavuteTabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPasavuteLoan = Utils.findOptionalViewAsType(source, R.id.tvPasavuteLoan, "field 'tvPasavuteLoan'", TextView.class);
    target.tvPasavuteLoanBalance = Utils.findOptionalViewAsType(source, R.id.tvPasavuteLoanBalance, "field 'tvPasavuteLoanBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    PasavuteActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPasavuteLoan = null;
    target.tvPasavuteLoanBalance = null;
  }
}
