// Generated-style ViewBinding for res/layout/transfer_wallet.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class TransferWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final Button contactsButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout descriptionLayout;

    @NonNull
    public final TextInputEditText descriptionInput;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button submitButton;

    private TransferWalletBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInput, @NonNull Button contactsButton, @NonNull TextInputEditText nameInput, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText amountInput, @NonNull TextInputLayout descriptionLayout, @NonNull TextInputEditText descriptionInput, @NonNull CheckBox checkBox, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.contactsButton = contactsButton;
        this.nameInput = nameInput;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.descriptionLayout = descriptionLayout;
        this.descriptionInput = descriptionInput;
        this.checkBox = checkBox;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.contactsButton;
            Button contactsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactsButton == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.amountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.amountInput;
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.descriptionLayout;
            TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }
            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new TransferWalletBinding((LinearLayout) rootView, binding_toolbar, phoneLayout, phoneInput, contactsButton, nameInput, amountLayout, amountInput, descriptionLayout, descriptionInput, checkBox, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
