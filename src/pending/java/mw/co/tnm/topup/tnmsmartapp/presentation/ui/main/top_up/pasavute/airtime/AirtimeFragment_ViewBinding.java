/*
 * Connects AirtimeFragment's list, refresh layout and empty-state text to views in the inflated
 * layout. All three lookups are required, so a missing id fails at bind time. unbind nulls them
 * and throws if called twice.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AirtimeFragment_ViewBinding implements Unbinder {
  private AirtimeFragment target;

  public AirtimeFragment_ViewBinding(AirtimeFragment target, View source) {
    this.target = target;

    target.rvPasavuteAirtime = Utils.findRequiredViewAsType(source, R.id.rvPasavuteAirtime, "field 'rvPasavuteAirtime'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoPasavute = Utils.findRequiredViewAsType(source, R.id.tvNoPasavute, "field 'tvNoPasavute'", TextView.class);
  }

  @Override
  public void unbind() {
    AirtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPasavuteAirtime = null;
    target.swipeRefreshLayout = null;
    target.tvNoPasavute = null;
  }
}
