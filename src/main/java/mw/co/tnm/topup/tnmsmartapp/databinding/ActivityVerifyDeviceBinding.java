// Generated-style ViewBinding for res/layout/activity_verify_device.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityVerifyDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView countdownTimer;

    @NonNull
    public final TextView fifth;

    @NonNull
    public final EditText otpInput;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final Button verifyButton;

    private ActivityVerifyDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView cardText, @NonNull TextView countdownTimer, @NonNull TextView fifth, @NonNull EditText otpInput, @NonNull Button resendButton, @NonNull ToolbarBinding toolbar, @NonNull Button verifyButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardText = cardText;
        this.countdownTimer = countdownTimer;
        this.fifth = fifth;
        this.otpInput = otpInput;
        this.resendButton = resendButton;
        this.toolbar = toolbar;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verify_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.cardText;
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }
            id = R.id.countdownTimer;
            TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }
            id = R.id.fifth;
            TextView fifth = ViewBindings.findChildViewById(rootView, id);
            if (fifth == null) {
                break missingId;
            }
            id = R.id.otpInput;
            EditText otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }
            id = R.id.resendButton;
            Button resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.verifyButton;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }
            return new ActivityVerifyDeviceBinding((LinearLayout) rootView, backButton, cardText, countdownTimer, fifth, otpInput, resendButton, binding_toolbar, verifyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
