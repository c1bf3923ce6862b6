// Generated-style ViewBinding for res/layout/activity_rate_us.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityRateUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final Spinner customerCareSpinner;

    @NonNull
    public final Spinner airtimeSpinner;

    @NonNull
    public final Spinner mpambaSpinner;

    @NonNull
    public final Spinner networkSpinner;

    @NonNull
    public final Spinner callsSpinner;

    @NonNull
    public final Spinner internetSpinner;

    @NonNull
    public final CheckBox callsCheckBox;

    @NonNull
    public final CheckBox internetCheckBox;

    @NonNull
    public final CheckBox mpambaCheckBox;

    @NonNull
    public final CheckBox smsCheckBox;

    @NonNull
    public final CheckBox personalCheckBox;

    @NonNull
    public final CheckBox businessCheckBox;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final Button submitButton;

    private ActivityRateUsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull Spinner customerCareSpinner, @NonNull Spinner airtimeSpinner, @NonNull Spinner mpambaSpinner, @NonNull Spinner networkSpinner, @NonNull Spinner callsSpinner, @NonNull Spinner internetSpinner, @NonNull CheckBox callsCheckBox, @NonNull CheckBox internetCheckBox, @NonNull CheckBox mpambaCheckBox, @NonNull CheckBox smsCheckBox, @NonNull CheckBox personalCheckBox, @NonNull CheckBox businessCheckBox, @NonNull SeekBar seekBar, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.customerCareSpinner = customerCareSpinner;
        this.airtimeSpinner = airtimeSpinner;
        this.mpambaSpinner = mpambaSpinner;
        this.networkSpinner = networkSpinner;
        this.callsSpinner = callsSpinner;
        this.internetSpinner = internetSpinner;
        this.callsCheckBox = callsCheckBox;
        this.internetCheckBox = internetCheckBox;
        this.mpambaCheckBox = mpambaCheckBox;
        this.smsCheckBox = smsCheckBox;
        this.personalCheckBox = personalCheckBox;
        this.businessCheckBox = businessCheckBox;
        this.seekBar = seekBar;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRateUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_holder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.customer_care_spinner;
            Spinner customerCareSpinner = ViewBindings.findChildViewById(rootView, id);
            if (customerCareSpinner == null) {
                break missingId;
            }
            id = R.id.airtime_spinner;
            Spinner airtimeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (airtimeSpinner == null) {
                break missingId;
            }
            id = R.id.mpamba_spinner;
            Spinner mpambaSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mpambaSpinner == null) {
                break missingId;
            }
            id = R.id.network_spinner;
            Spinner networkSpinner = ViewBindings.findChildViewById(rootView, id);
            if (networkSpinner == null) {
                break missingId;
            }
            id = R.id.calls_spinner;
            Spinner callsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (callsSpinner == null) {
                break missingId;
            }
            id = R.id.internet_spinner;
            Spinner internetSpinner = ViewBindings.findChildViewById(rootView, id);
            if (internetSpinner == null) {
                break missingId;
            }
            id = R.id.calls_check_box;
            CheckBox callsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (callsCheckBox == null) {
                break missingId;
            }
            id = R.id.internet_check_box;
            CheckBox internetCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (internetCheckBox == null) {
                break missingId;
            }
            id = R.id.mpamba_check_box;
            CheckBox mpambaCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mpambaCheckBox == null) {
                break missingId;
            }
            id = R.id.sms_check_box;
            CheckBox smsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (smsCheckBox == null) {
                break missingId;
            }
            id = R.id.personal_check_box;
            CheckBox personalCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (personalCheckBox == null) {
                break missingId;
            }
            id = R.id.business_check_box;
            CheckBox businessCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (businessCheckBox == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new ActivityRateUsBinding((LinearLayout) rootView, binding_toolbarHolder, customerCareSpinner, airtimeSpinner, mpambaSpinner, networkSpinner, callsSpinner, internetSpinner, callsCheckBox, internetCheckBox, mpambaCheckBox, smsCheckBox, personalCheckBox, businessCheckBox, seekBar, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
