/*
 * Connects PrivacyPolicyActivity's five view fields to views under its decor view and routes
 * btnContinue clicks to goToLogin. The clicked view is kept in view7f080061 so that unbind can
 * detach its listener after nulling the fields.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    private View view7f080061;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTsAndCs = Utils.findRequiredViewAsType(source, R.id.tvTsAndCs, "field 'tvTsAndCs'", TextView.class);
        target.tvMorePrivacy = Utils.findRequiredViewAsType(source, R.id.tvMorePrivacy, "field 'tvMorePrivacy'", TextView
                .class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // btnContinue is looked up once as a plain View, so the same reference can be cast into
        // the field, stored, and given the click listener.
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'goToLogin'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
        view7f080061 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // cleared, so a quick double tap does not call goToLogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToLogin();
            }
        });
        target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cbPrivacy,
                "field 'cbPrivacy'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Calling unbind twice throws; target is nulled first, so any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTsAndCs = null;
        target.tvMorePrivacy = null;
        target.toolbar = null;
        target.btnContinue = null;
        target.cbPrivacy = null;

        // Detaching the listener releases its captured reference to the activity.
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
    }
}
