/*
 * Connects AddBeneficiaryActivity's annotated fields and its Finish click to views under a given
 * root, and undoes that in unbind. The constructor looks up each bound view by id and stores it in
 * the activity's field. It also attaches a click listener to btnFinish that calls addBeneficiary.
 * unbind clears those fields and that listener, after which this binding cannot be used again.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AddBeneficiaryActivity_ViewBinding implements Unbinder {
    private AddBeneficiaryActivity target;

    /**
     * Holds btnFinish so that unbind can remove its listener.
     */
    private View view7f080063;

    /**
     * Uses the activity window's decor view as the root to search.
     */
    public AddBeneficiaryActivity_ViewBinding(AddBeneficiaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBeneficiaryActivity_ViewBinding(final AddBeneficiaryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the view is absent or has a
        // different type.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rdPermanent = Utils.findRequiredViewAsType(source, R.id.rdPermanent, "field 'rdPermanent'", RadioButton.class);
        target.rd30min = Utils.findRequiredViewAsType(source, R.id.rd30min, "field 'rd30min'", RadioButton.class);
        target.rd1hour = Utils.findRequiredViewAsType(source, R.id.rd1hour, "field 'rd1hour'", RadioButton.class);
        target.rd1day = Utils.findRequiredViewAsType(source, R.id.rd1day, "field 'rd1day'", RadioButton.class);
        target.rd12hours = Utils.findRequiredViewAsType(source, R.id.rd12hours, "field 'rd12hours'", RadioButton.class);
        target.rd1week = Utils.findRequiredViewAsType(source, R.id.rd1week, "field 'rd1week'", RadioButton.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.layoutAddBeneficiary = Utils.findRequiredViewAsType(source, R.id.layoutAddBeneficiary, "field 'layoutAddBeneficiary'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnFinish, "method 'addBeneficiary'");
        view7f080063 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addBeneficiary();
            }
        });
    }

    @Override
    public void unbind() {
        AddBeneficiaryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.rdPermanent = null;
        target.rd30min = null;
        target.rd1hour = null;
        target.rd1day = null;
        target.rd12hours = null;
        target.rd1week = null;
        target.tvPhone = null;
        target.layoutAddBeneficiary = null;
        target.toolbar = null;
        target.imgUser = null;

        view7f080063.setOnClickListener(null);
        view7f080063 = null;
    }
}
