// Generated-style ViewBinding for res/layout/activity_save_account.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivitySaveAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding seventh;

    @NonNull
    public final TextInputLayout accountLayout;

    @NonNull
    public final TextInputEditText status;

    @NonNull
    public final ImageView fourth;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText third;

    @NonNull
    public final Button primary;

    private ActivitySaveAccountBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding seventh, @NonNull TextInputLayout accountLayout, @NonNull TextInputEditText status, @NonNull ImageView fourth, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText third, @NonNull Button primary) {
        this.rootView = rootView;
        this.seventh = seventh;
        this.accountLayout = accountLayout;
        this.status = status;
        this.fourth = fourth;
        this.nameLayout = nameLayout;
        this.third = third;
        this.primary = primary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_save_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seventh;
            View seventh = ViewBindings.findChildViewById(rootView, id);
            if (seventh == null) {
                break missingId;
            }
            ToolbarBinding binding_seventh = ToolbarBinding.bind(seventh);
            id = R.id.accountLayout;
            TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.status;
            TextInputEditText status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.fourth;
            ImageView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }
            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.third;
            TextInputEditText third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }
            id = R.id.primary;
            Button primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }
            return new ActivitySaveAccountBinding((LinearLayout) rootView, binding_seventh, accountLayout, status, fourth, nameLayout, third, primary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
