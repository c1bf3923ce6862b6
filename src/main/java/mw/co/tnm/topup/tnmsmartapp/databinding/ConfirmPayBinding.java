// Generated-style ViewBinding for res/layout/confirm_pay.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ConfirmPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView reference;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView transactionFee;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final Button button;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final Button payButton;

    private ConfirmPayBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ImageView imageView, @NonNull TextView accountName, @NonNull TextView reference, @NonNull TextView price, @NonNull TextView transactionFee, @NonNull TextInputLayout pinLayout, @NonNull TextInputEditText pinInput, @NonNull Button button, @NonNull ToolbarBinding toolbarHolder, @NonNull ImageView logoImage, @NonNull TextView accountNameText, @NonNull TextView referenceText, @NonNull TextView priceText, @NonNull TextView feeText, @NonNull Button payButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.accountName = accountName;
        this.reference = reference;
        this.price = price;
        this.transactionFee = transactionFee;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.button = button;
        this.toolbarHolder = toolbarHolder;
        this.logoImage = logoImage;
        this.accountNameText = accountNameText;
        this.referenceText = referenceText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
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
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.accountNameText;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }
            id = R.id.referenceText;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.feeText;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            return new ConfirmPayBinding((LinearLayout) rootView, binding_toolbar, imageView, accountName, reference, price, transactionFee, pinLayout, pinInput, button, binding_toolbarHolder, logoImage, accountNameText, referenceText, priceText, feeText, payButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
