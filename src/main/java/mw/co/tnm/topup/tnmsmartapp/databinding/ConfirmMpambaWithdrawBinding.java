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
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ConfirmMpambaWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
    public final ToolbarBinding toolbar;

    private ConfirmMpambaWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView bundleDetails, @NonNull TextView bundleName, @NonNull TextView bundlePrice, @NonNull CardView card, @NonNull ImageView contactsButton, @NonNull EditText phoneNumberEdit, @NonNull TextInputLayout phoneNumberLayout, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bundleDetails = bundleDetails;
        this.bundleName = bundleName;
        this.bundlePrice = bundlePrice;
        this.card = card;
        this.contactsButton = contactsButton;
        this.phoneNumberEdit = phoneNumberEdit;
        this.phoneNumberLayout = phoneNumberLayout;
        this.toolbar = toolbar;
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
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            return new ConfirmMpambaWithdrawBinding((LinearLayout) rootView, actionButton, bundleDetails, bundleName, bundlePrice, card, contactsButton, phoneNumberEdit, phoneNumberLayout, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
