/*
 * Binds the three views InternetFragment uses by resource id, and clears them again. The
 * constructor looks up each view in the inflated layout and fails if one is missing or has the
 * wrong type; unbind nulls the fields and may run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class InternetFragment_ViewBinding implements Unbinder {
  private InternetFragment target;

  public InternetFragment_ViewBinding(InternetFragment target, View source) {
    this.target = target;

    target.rvPasavuteInternet =
        Utils.findRequiredViewAsType(source, R.id.rvPasavuteInternet, "field 'rvPasavuteInternet'",
            RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.tvNoPasavute =
        Utils.findRequiredViewAsType(source, R.id.tvNoPasavute, "field 'tvNoPasavute'",
            TextView.class);
  }

  @Override
  public void unbind() {
    InternetFragment target = this.target;
    // Because target is cleared just below, a repeated unbind ends here with an
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPasavuteInternet = null;
    target.swipeRefreshLayout = null;
    target.tvNoPasavute = null;
  }
}
