// Generated-style ViewBinding for res/layout/activity_privacy_policy.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acceptText;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptText, @NonNull Button button, @NonNull CheckBox checkBox, @NonNull TextView policyText, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.acceptText = acceptText;
        this.button = button;
        this.checkBox = checkBox;
        this.policyText = policyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.acceptText;
            TextView acceptText = ViewBindings.findChildViewById(rootView, id);
            if (acceptText == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.policyText;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, acceptText, button, checkBox, policyText, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
