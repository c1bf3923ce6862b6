/*
 * Looks up the three text views of an airtime row by id and assigns them to the holder's fields.
 * unbind clears them again and can run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AirtimeViewHolder_ViewBinding implements Unbinder {
  private AirtimeViewHolder target;

  public AirtimeViewHolder_ViewBinding(AirtimeViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given id and type; otherwise ButterKnife throws, naming
    // the field in its message.
    target.tvBorrowValue = Utils.findRequiredViewAsType(source, R.id.tvBorrowValue, "field 'tvBorrowValue'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'", TextView.class);
    target.tvPayBack = Utils.findRequiredViewAsType(source, R.id.tvPayBack, "field 'tvPayBack'", TextView.class);
  }

  @Override
  public void unbind() {
    AirtimeViewHolder target = this.target;
    // Calling unbind a second time fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBorrowValue = null;
    target.tvServiceFee = null;
    target.tvPayBack = null;
  }
}
