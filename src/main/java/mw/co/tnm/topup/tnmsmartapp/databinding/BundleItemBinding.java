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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
    public final TextInputLayout locationLayout;

    @NonNull
    public final TextInputEditText text;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final Spinner problemSpinner;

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
    public final CardView card;

    @NonNull
    public final TextView get;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final TextInputLayout confirmLayout;

    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ImageView imageLink;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView balanceValue;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final RecyclerView balancesRecycler;

    private BundleItemBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextView phone, @NonNull TextView amount, @NonNull Button button, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout locationLayout, @NonNull TextInputEditText text, @NonNull Spinner categorySpinner, @NonNull Spinner problemSpinner, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText phoneEditText, @NonNull ImageView contactsIcon, @NonNull Spinner bundleSpinner, @NonNull Button submitButton, @NonNull CardView card, @NonNull TextView get, @NonNull TextView name, @NonNull TextView price, @NonNull ToolbarBinding toolbarLayout, @NonNull TextInputLayout pinLayout, @NonNull TextInputEditText pinInput, @NonNull TextInputLayout confirmLayout, @NonNull TextInputEditText confirmInput, @NonNull TextView desc, @NonNull TextView text2, @NonNull ImageView imageLink, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView accountType, @NonNull TextView balanceValue, @NonNull TextView phoneNumber, @NonNull RecyclerView balancesRecycler) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.phone = phone;
        this.amount = amount;
        this.button = button;
        this.toolbar = toolbar;
        this.locationLayout = locationLayout;
        this.text = text;
        this.categorySpinner = categorySpinner;
        this.problemSpinner = problemSpinner;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEditText = phoneEditText;
        this.contactsIcon = contactsIcon;
        this.bundleSpinner = bundleSpinner;
        this.submitButton = submitButton;
        this.card = card;
        this.get = get;
        this.name = name;
        this.price = price;
        this.toolbarLayout = toolbarLayout;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.desc = desc;
        this.text2 = text2;
        this.imageLink = imageLink;
        this.swipeRefresh = swipeRefresh;
        this.accountType = accountType;
        this.balanceValue = balanceValue;
        this.phoneNumber = phoneNumber;
        this.balancesRecycler = balancesRecycler;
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
            id = R.id.locationLayout;
            TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            id = R.id.text;
            TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.categorySpinner;
            Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (categorySpinner == null) {
                break missingId;
            }
            id = R.id.problemSpinner;
            Spinner problemSpinner = ViewBindings.findChildViewById(rootView, id);
            if (problemSpinner == null) {
                break missingId;
            }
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
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.get;
            TextView get = ViewBindings.findChildViewById(rootView, id);
            if (get == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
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
            id = R.id.confirmLayout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            id = R.id.confirmInput;
            TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.imageLink;
            ImageView imageLink = ViewBindings.findChildViewById(rootView, id);
            if (imageLink == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.accountType;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }
            id = R.id.balanceValue;
            TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }
            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.balancesRecycler;
            RecyclerView balancesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (balancesRecycler == null) {
                break missingId;
            }
            return new BundleItemBinding((LinearLayout) rootView, binding_toolbarHolder, phone, amount, button, binding_toolbar, locationLayout, text, categorySpinner, problemSpinner, phoneInputLayout, phoneEditText, contactsIcon, bundleSpinner, submitButton, card, get, name, price, binding_toolbarLayout, pinLayout, pinInput, confirmLayout, confirmInput, desc, text2, imageLink, swipeRefresh, accountType, balanceValue, phoneNumber, balancesRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
