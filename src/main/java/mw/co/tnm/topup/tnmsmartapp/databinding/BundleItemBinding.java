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
    public final TextInputLayout locationLayout;

    @NonNull
    public final TextInputEditText text;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final Spinner problemSpinner;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ImageView imageLink;

    private BundleItemBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextView phone, @NonNull TextView amount, @NonNull Button button, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout locationLayout, @NonNull TextInputEditText text, @NonNull Spinner categorySpinner, @NonNull Spinner problemSpinner, @NonNull TextView price, @NonNull TextView name, @NonNull TextView desc, @NonNull TextView text2, @NonNull ImageView imageLink) {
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
        this.price = price;
        this.name = name;
        this.desc = desc;
        this.text2 = text2;
        this.imageLink = imageLink;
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
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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
            return new BundleItemBinding((LinearLayout) rootView, binding_toolbarHolder, phone, amount, button, binding_toolbar, locationLayout, text, categorySpinner, problemSpinner, price, name, desc, text2, imageLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
