// Generated-style ViewBinding for res/layout/activity_bundle_confirmation.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityBundleConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView fourth;

    @NonNull
    public final TextView fifth;

    @NonNull
    public final TextView otpStatusText;

    @NonNull
    public final TextInputEditText sixth;

    @NonNull
    public final TextView countdownTimer;

    @NonNull
    public final TextView seventh;

    @NonNull
    public final Button primary;

    private ActivityBundleConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView fourth, @NonNull TextView fifth, @NonNull TextView otpStatusText, @NonNull TextInputEditText sixth, @NonNull TextView countdownTimer, @NonNull TextView seventh, @NonNull Button primary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fourth = fourth;
        this.fifth = fifth;
        this.otpStatusText = otpStatusText;
        this.sixth = sixth;
        this.countdownTimer = countdownTimer;
        this.seventh = seventh;
        this.primary = primary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBundleConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBundleConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bundle_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBundleConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.fourth;
            TextView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }
            id = R.id.fifth;
            TextView fifth = ViewBindings.findChildViewById(rootView, id);
            if (fifth == null) {
                break missingId;
            }
            id = R.id.otpStatusText;
            TextView otpStatusText = ViewBindings.findChildViewById(rootView, id);
            if (otpStatusText == null) {
                break missingId;
            }
            id = R.id.sixth;
            TextInputEditText sixth = ViewBindings.findChildViewById(rootView, id);
            if (sixth == null) {
                break missingId;
            }
            id = R.id.countdownTimer;
            TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }
            id = R.id.seventh;
            TextView seventh = ViewBindings.findChildViewById(rootView, id);
            if (seventh == null) {
                break missingId;
            }
            id = R.id.primary;
            Button primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }
            return new ActivityBundleConfirmationBinding((LinearLayout) rootView, binding_toolbar, fourth, fifth, otpStatusText, sixth, countdownTimer, seventh, primary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
