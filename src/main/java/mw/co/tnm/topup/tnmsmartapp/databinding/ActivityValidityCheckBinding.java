// Generated-style ViewBinding for res/layout/activity_validity_check.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityValidityCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final ImageButton imgBtnContacts;

    @NonNull
    public final Button btnCheck;

    private ActivityValidityCheckBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText etPhone, @NonNull ImageButton imgBtnContacts, @NonNull Button btnCheck) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.phoneInputLayout = phoneInputLayout;
        this.etPhone = etPhone;
        this.imgBtnContacts = imgBtnContacts;
        this.btnCheck = btnCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValidityCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValidityCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_validity_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityValidityCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.phoneInputLayout;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }
            id = R.id.etPhone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.imgBtnContacts;
            ImageButton imgBtnContacts = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnContacts == null) {
                break missingId;
            }
            id = R.id.btnCheck;
            Button btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }
            return new ActivityValidityCheckBinding((LinearLayout) rootView, binding_toolbar, phoneInputLayout, etPhone, imgBtnContacts, btnCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
