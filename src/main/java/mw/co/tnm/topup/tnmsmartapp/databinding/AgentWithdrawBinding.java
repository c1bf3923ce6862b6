// Generated-style ViewBinding for res/layout/agent_withdraw.xml, written by hand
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

public final class AgentWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final Button contactsButton;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final TextInputLayout accountLayout;

    @NonNull
    public final TextInputEditText accountNumber;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText amount;

    @NonNull
    public final TextInputEditText reference;

    @NonNull
    public final TextInputEditText description;

    @NonNull
    public final Button button;

    @NonNull
    public final TextInputLayout merchantCodeLayout;

    @NonNull
    public final TextInputEditText merchantCodeInput;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputEditText descriptionInput;

    private AgentWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputEditText phoneInput, @NonNull Button contactsButton, @NonNull Button scanButton, @NonNull TextInputLayout accountLayout, @NonNull TextInputEditText accountNumber, @NonNull ImageView imageView, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText amount, @NonNull TextInputEditText reference, @NonNull TextInputEditText description, @NonNull Button button, @NonNull TextInputLayout merchantCodeLayout, @NonNull TextInputEditText merchantCodeInput, @NonNull TextInputEditText amountInput, @NonNull TextInputEditText descriptionInput) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.phoneInput = phoneInput;
        this.contactsButton = contactsButton;
        this.scanButton = scanButton;
        this.accountLayout = accountLayout;
        this.accountNumber = accountNumber;
        this.imageView = imageView;
        this.amountLayout = amountLayout;
        this.amount = amount;
        this.reference = reference;
        this.description = description;
        this.button = button;
        this.merchantCodeLayout = merchantCodeLayout;
        this.merchantCodeInput = merchantCodeInput;
        this.amountInput = amountInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agent_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentWithdrawBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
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
            id = R.id.scanButton;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.accountLayout;
            TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.accountNumber;
            TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.amountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.amount;
            TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.reference;
            TextInputEditText reference = ViewBindings.findChildViewById(rootView, id);
            if (reference == null) {
                break missingId;
            }
            id = R.id.description;
            TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.merchantCodeLayout;
            TextInputLayout merchantCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (merchantCodeLayout == null) {
                break missingId;
            }
            id = R.id.merchantCodeInput;
            TextInputEditText merchantCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (merchantCodeInput == null) {
                break missingId;
            }
            id = R.id.amountInput;
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            return new AgentWithdrawBinding((LinearLayout) rootView, binding_toolbar, phoneInput, contactsButton, scanButton, accountLayout, accountNumber, imageView, amountLayout, amount, reference, description, button, merchantCodeLayout, merchantCodeInput, amountInput, descriptionInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
