// Generated-style ViewBinding for res/layout/confirm_wallet.xml, written by hand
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ConfirmWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView fees;

    @NonNull
    public final TextView cashoutFee;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final Button button;

    private ConfirmWalletBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView imageView, @NonNull TextView accountName, @NonNull TextView phoneNumber, @NonNull TextView price, @NonNull TextView fees, @NonNull TextView cashoutFee, @NonNull TextView description, @NonNull TextInputLayout pinLayout, @NonNull TextInputEditText pinInput, @NonNull Button button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.accountName = accountName;
        this.phoneNumber = phoneNumber;
        this.price = price;
        this.fees = fees;
        this.cashoutFee = cashoutFee;
        this.description = description;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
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
            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.fees;
            TextView fees = ViewBindings.findChildViewById(rootView, id);
            if (fees == null) {
                break missingId;
            }
            id = R.id.cashoutFee;
            TextView cashoutFee = ViewBindings.findChildViewById(rootView, id);
            if (cashoutFee == null) {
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
            return new ConfirmWalletBinding((LinearLayout) rootView, toolbar, imageView, accountName, phoneNumber, price, fees, cashoutFee, description, pinLayout, pinInput, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
