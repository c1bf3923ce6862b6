// Generated-style ViewBinding for res/layout/activity_change_pin.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityChangePinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText confirmPinInput;

    @NonNull
    public final TextInputLayout confirmPinLayout;

    @NonNull
    public final TextInputEditText currentPinInput;

    @NonNull
    public final TextInputLayout currentPinLayout;

    @NonNull
    public final TextInputEditText newPinInput;

    @NonNull
    public final TextInputLayout newPinLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    private ActivityChangePinBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText confirmPinInput, @NonNull TextInputLayout confirmPinLayout, @NonNull TextInputEditText currentPinInput, @NonNull TextInputLayout currentPinLayout, @NonNull TextInputEditText newPinInput, @NonNull TextInputLayout newPinLayout, @NonNull Button submitButton, @NonNull ToolbarBinding toolbarHolder) {
        this.rootView = rootView;
        this.confirmPinInput = confirmPinInput;
        this.confirmPinLayout = confirmPinLayout;
        this.currentPinInput = currentPinInput;
        this.currentPinLayout = currentPinLayout;
        this.newPinInput = newPinInput;
        this.newPinLayout = newPinLayout;
        this.submitButton = submitButton;
        this.toolbarHolder = toolbarHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirmPinInput;
            TextInputEditText confirmPinInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPinInput == null) {
                break missingId;
            }
            id = R.id.confirmPinLayout;
            TextInputLayout confirmPinLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPinLayout == null) {
                break missingId;
            }
            id = R.id.currentPinInput;
            TextInputEditText currentPinInput = ViewBindings.findChildViewById(rootView, id);
            if (currentPinInput == null) {
                break missingId;
            }
            id = R.id.currentPinLayout;
            TextInputLayout currentPinLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPinLayout == null) {
                break missingId;
            }
            id = R.id.newPinInput;
            TextInputEditText newPinInput = ViewBindings.findChildViewById(rootView, id);
            if (newPinInput == null) {
                break missingId;
            }
            id = R.id.newPinLayout;
            TextInputLayout newPinLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPinLayout == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            return new ActivityChangePinBinding((LinearLayout) rootView, confirmPinInput, confirmPinLayout, currentPinInput, currentPinLayout, newPinInput, newPinLayout, submitButton, binding_toolbarHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
