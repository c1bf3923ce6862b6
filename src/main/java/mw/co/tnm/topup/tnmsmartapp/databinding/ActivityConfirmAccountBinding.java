// Generated-style ViewBinding for res/layout/activity_confirm_account.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityConfirmAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final Button confirmButton;

    private ActivityConfirmAccountBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText codeInput, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.codeLayout = codeLayout;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.codeLayout;
            TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }
            id = R.id.codeInput;
            TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new ActivityConfirmAccountBinding((LinearLayout) rootView, binding_toolbarHolder, codeLayout, codeInput, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
