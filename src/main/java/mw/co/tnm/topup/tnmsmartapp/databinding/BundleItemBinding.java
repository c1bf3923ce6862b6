// Generated-style ViewBinding for res/layout/bundle_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BundleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView amount;

    @NonNull
    public final Button button;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final ImageView contactsIcon;

    @NonNull
    public final Spinner bundleSpinner;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputLayout confirmLayout;

    private BundleItemBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextView phone, @NonNull TextView amount, @NonNull Button button, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText phoneEditText, @NonNull ImageView contactsIcon, @NonNull Spinner bundleSpinner, @NonNull Button submitButton, @NonNull ToolbarBinding toolbarLayout, @NonNull TextInputEditText pinInput, @NonNull TextInputEditText confirmInput, @NonNull TextInputLayout pinLayout, @NonNull TextInputLayout confirmLayout) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.phone = phone;
        this.amount = amount;
        this.button = button;
        this.toolbar = toolbar;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEditText = phoneEditText;
        this.contactsIcon = contactsIcon;
        this.bundleSpinner = bundleSpinner;
        this.submitButton = submitButton;
        this.toolbarLayout = toolbarLayout;
        this.pinInput = pinInput;
        this.confirmInput = confirmInput;
        this.pinLayout = pinLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BundleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bundle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BundleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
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
            id = R.id.phoneEditText;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.contactsIcon;
            ImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactsIcon == null) {
                break missingId;
            }
            id = R.id.bundleSpinner;
            Spinner bundleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bundleSpinner == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
            id = R.id.pinInput;
            TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.confirmInput;
            TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }
            id = R.id.pinLayout;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            id = R.id.confirmLayout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            return new BundleItemBinding((LinearLayout) rootView, binding_toolbarHolder, phone, amount, button, binding_toolbar, phoneInputLayout, phoneEditText, contactsIcon, bundleSpinner, submitButton, binding_toolbarLayout, pinInput, confirmInput, pinLayout, confirmLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
