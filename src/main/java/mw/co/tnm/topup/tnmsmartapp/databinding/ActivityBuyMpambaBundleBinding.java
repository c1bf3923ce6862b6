// Generated-style ViewBinding for res/layout/activity_buy_mpamba_bundle.xml, written by hand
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityBuyMpambaBundleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bundleButton;

    @NonNull
    public final Button buyButton;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView contactsButton;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityBuyMpambaBundleBinding(@NonNull LinearLayout rootView, @NonNull Button bundleButton, @NonNull Button buyButton, @NonNull MaterialCardView card, @NonNull ImageView contactsButton, @NonNull TextView detailsText, @NonNull TextView nameText, @NonNull EditText phoneInput, @NonNull TextInputLayout phoneLayout, @NonNull EditText pinInput, @NonNull TextInputLayout pinLayout, @NonNull TextView priceText, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bundleButton = bundleButton;
        this.buyButton = buyButton;
        this.card = card;
        this.contactsButton = contactsButton;
        this.detailsText = detailsText;
        this.nameText = nameText;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.pinInput = pinInput;
        this.pinLayout = pinLayout;
        this.priceText = priceText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyMpambaBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyMpambaBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_buy_mpamba_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyMpambaBundleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bundleButton;
            Button bundleButton = ViewBindings.findChildViewById(rootView, id);
            if (bundleButton == null) {
                break missingId;
            }
            id = R.id.buyButton;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.contactsButton;
            ImageView contactsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactsButton == null) {
                break missingId;
            }
            id = R.id.detailsText;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.pinInput;
            EditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.pinLayout;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            return new ActivityBuyMpambaBundleBinding((LinearLayout) rootView, bundleButton, buyButton, card, contactsButton, detailsText, nameText, phoneInput, phoneLayout, pinInput, pinLayout, priceText, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
