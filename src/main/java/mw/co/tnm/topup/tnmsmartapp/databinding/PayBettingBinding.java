// Generated-style ViewBinding for res/layout/pay_betting.xml, written by hand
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

public final class PayBettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ImageView contactsButton;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final ImageView contactsImageView;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputEditText amountEditText;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final ImageView contactPicker;

    @NonNull
    public final Button addButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneNumberInput;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final Button payButton;

    @NonNull
    public final ImageView contactButton;

    private PayBettingBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInput, @NonNull ImageView contactsButton, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText amountInput, @NonNull Button confirmButton, @NonNull ToolbarBinding toolbarLayout, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText phoneEditText, @NonNull ImageView contactsImageView, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputEditText amountEditText, @NonNull Button sendButton, @NonNull ImageView contactPicker, @NonNull Button addButton, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneNumberInput, @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputLayout nameLayout, @NonNull ToolbarBinding toolbar, @NonNull Button payButton, @NonNull ImageView contactButton) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.contactsButton = contactsButton;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.confirmButton = confirmButton;
        this.toolbarLayout = toolbarLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEditText = phoneEditText;
        this.contactsImageView = contactsImageView;
        this.amountInputLayout = amountInputLayout;
        this.amountEditText = amountEditText;
        this.sendButton = sendButton;
        this.contactPicker = contactPicker;
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.payButton = payButton;
        this.contactButton = contactButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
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
            ImageView contactsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactsButton == null) {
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
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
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
            id = R.id.contactsImageView;
            ImageView contactsImageView = ViewBindings.findChildViewById(rootView, id);
            if (contactsImageView == null) {
                break missingId;
            }
            id = R.id.amountInputLayout;
            TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout == null) {
                break missingId;
            }
            id = R.id.amountEditText;
            TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }
            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.contactPicker;
            ImageView contactPicker = ViewBindings.findChildViewById(rootView, id);
            if (contactPicker == null) {
                break missingId;
            }
            id = R.id.addButton;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.phoneNumberInput;
            TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.contactButton;
            ImageView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }
            return new PayBettingBinding((LinearLayout) rootView, binding_toolbarHolder, phoneLayout, phoneInput, contactsButton, amountLayout, amountInput, confirmButton, binding_toolbarLayout, phoneInputLayout, phoneEditText, contactsImageView, amountInputLayout, amountEditText, sendButton, contactPicker, addButton, nameInput, phoneNumberInput, phoneNumberLayout, nameLayout, binding_toolbar, payButton, contactButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
