/*
 * Looks up the three text views of an internet bundle row by id and assigns them to the holder's
 * fields. unbind clears them again and may be called only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class InternetViewHolder_ViewBinding implements Unbinder {
  private InternetViewHolder target;

  public InternetViewHolder_ViewBinding(InternetViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if a view with this id is missing or is not a TextView, naming the field
    // in its message.
    target.tvBorrowValue = Utils.findRequiredViewAsType(source, R.id.tvBorrowValue, "field 'tvBorrowValue'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InternetViewHolder target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBorrowValue = null;
    target.tvValidity = null;
    target.tvLoanAmount = null;
  }
}
