/*
 * Connects a DisabledBeneficiaryViewHolder to its row layout. The constructor finds three child
 * views by id and stores them in the holder's fields, and unbind sets those fields back to null. A
 * second unbind throws.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class DisabledBeneficiaryViewHolder_ViewBinding implements Unbinder {
    private DisabledBeneficiaryViewHolder target;

    public DisabledBeneficiaryViewHolder_ViewBinding(DisabledBeneficiaryViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.iconThumbnail, "field 'icon'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        DisabledBeneficiaryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.phone = null;
        target.name = null;
    }
}
