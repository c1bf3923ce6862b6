/*
 * Connects BalancesFragment's eight view fields and two click handlers to a given root view, and
 * undoes all of it in unbind. Clicks on layoutCount and accountsLayout go through debouncing
 * listeners to openUsage and openAccounts, and those views are kept so unbind can remove their
 * listeners.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.balances;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synnapps.carouselview.CarouselView;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BalancesFragment_ViewBinding implements Unbinder {
  private BalancesFragment target;

  private View layoutCountView;

  private View accountsLayoutView;

  /**
   * There is only a two-argument constructor: a fragment has no window, so the caller passes its
   * inflated root, as BalancesFragment does with balanceView.
   */
  public BalancesFragment_ViewBinding(final BalancesFragment target, View source) {
    this.target = target;

    View view;
    target.balancesRv = Utils.findRequiredViewAsType(source, R.id.rv_balances, "field 'balancesRv'", RecyclerView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'balanceLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    // Click targets need no specific type, only setOnClickListener, but a missing id still fails
    // here with the method named in the message.
    view = Utils.findRequiredView(source, R.id.layoutCount, "method 'openUsage'");
    layoutCountView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUsage();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountsLayout, "method 'openAccounts'");
    accountsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccounts();
      }
    });
  }

  @Override
  public void unbind() {
    BalancesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balancesRv = null;
    target.balanceLayout = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvName = null;
    target.swipeRefreshLayout = null;
    target.carouselView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment after unbind.
    layoutCountView.setOnClickListener(null);
    layoutCountView = null;
    accountsLayoutView.setOnClickListener(null);
    accountsLayoutView = null;
  }
}
