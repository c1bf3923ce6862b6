// Generated-style ViewBinding for res/layout/confirm_mpamba_withdraw.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ConfirmMpambaWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView reference;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView transactionFee;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final Button button;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView bundleDetails;

    @NonNull
    public final TextView bundleName;

    @NonNull
    public final TextView bundlePrice;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView contactsButton;

    @NonNull
    public final EditText phoneNumberEdit;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView agentCodeText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextInputEditText inputPin;

    @NonNull
    public final Button confirmButton;

    private ConfirmMpambaWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView accountName, @NonNull TextView reference, @NonNull TextView price, @NonNull TextView transactionFee, @NonNull TextView description, @NonNull TextInputLayout pinLayout, @NonNull TextInputEditText pinInput, @NonNull Button button, @NonNull Button actionButton, @NonNull TextView bundleDetails, @NonNull TextView bundleName, @NonNull TextView bundlePrice, @NonNull CardView card, @NonNull ImageView contactsButton, @NonNull EditText phoneNumberEdit, @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView nameText, @NonNull TextView amountText, @NonNull TextView agentCodeText, @NonNull TextView feeText, @NonNull TextView descriptionText, @NonNull TextInputEditText inputPin, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.accountName = accountName;
        this.reference = reference;
        this.price = price;
        this.transactionFee = transactionFee;
        this.description = description;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.button = button;
        this.actionButton = actionButton;
        this.bundleDetails = bundleDetails;
        this.bundleName = bundleName;
        this.bundlePrice = bundlePrice;
        this.card = card;
        this.contactsButton = contactsButton;
        this.phoneNumberEdit = phoneNumberEdit;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameText = nameText;
        this.amountText = amountText;
        this.agentCodeText = agentCodeText;
        this.feeText = feeText;
        this.descriptionText = descriptionText;
        this.inputPin = inputPin;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmMpambaWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmMpambaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_mpamba_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmMpambaWithdrawBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.accountName;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }
            id = R.id.reference;
            TextView reference = ViewBindings.findChildViewById(rootView, id);
            if (reference == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.transactionFee;
            TextView transactionFee = ViewBindings.findChildViewById(rootView, id);
            if (transactionFee == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.pinLayout;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            id = R.id.pinInput;
            TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.bundleDetails;
            TextView bundleDetails = ViewBindings.findChildViewById(rootView, id);
            if (bundleDetails == null) {
                break missingId;
            }
            id = R.id.bundleName;
            TextView bundleName = ViewBindings.findChildViewById(rootView, id);
            if (bundleName == null) {
                break missingId;
            }
            id = R.id.bundlePrice;
            TextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
            if (bundlePrice == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.contactsButton;
            ImageView contactsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactsButton == null) {
                break missingId;
            }
            id = R.id.phoneNumberEdit;
            EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEdit == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.agentCodeText;
            TextView agentCodeText = ViewBindings.findChildViewById(rootView, id);
            if (agentCodeText == null) {
                break missingId;
            }
            id = R.id.feeText;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.inputPin;
            TextInputEditText inputPin = ViewBindings.findChildViewById(rootView, id);
            if (inputPin == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new ConfirmMpambaWithdrawBinding((LinearLayout) rootView, binding_toolbar, accountName, reference, price, transactionFee, description, pinLayout, pinInput, button, actionButton, bundleDetails, bundleName, bundlePrice, card, contactsButton, phoneNumberEdit, phoneNumberLayout, nameText, amountText, agentCodeText, feeText, descriptionText, inputPin, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
