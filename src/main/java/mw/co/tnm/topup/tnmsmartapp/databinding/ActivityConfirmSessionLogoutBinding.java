// Generated-style ViewBinding for res/layout/activity_confirm_session_logout.xml, written by hand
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

public final class ActivityConfirmSessionLogoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView countdownTimer;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ActivityConfirmSessionLogoutBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull Button confirmButton, @NonNull TextView countdownTimer, @NonNull TextView messageText, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.countdownTimer = countdownTimer;
        this.messageText = messageText;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmSessionLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmSessionLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_session_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmSessionLogoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.countdownTimer;
            TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
            return new ActivityConfirmSessionLogoutBinding((LinearLayout) rootView, codeInput, confirmButton, countdownTimer, messageText, binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
