// Generated-style ViewBinding for res/layout/debit_card.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class DebitCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputEditText cardInputEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Spinner addOnSpinner;

    @NonNull
    public final Spinner viewTypeSpinner;

    @NonNull
    public final Button button;

    private DebitCardBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputEditText cardInputEditText, @NonNull ImageView imageView, @NonNull Spinner addOnSpinner, @NonNull Spinner viewTypeSpinner, @NonNull Button button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardInputEditText = cardInputEditText;
        this.imageView = imageView;
        this.addOnSpinner = addOnSpinner;
        this.viewTypeSpinner = viewTypeSpinner;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebitCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.cardInputEditText;
            TextInputEditText cardInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardInputEditText == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.addOnSpinner;
            Spinner addOnSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addOnSpinner == null) {
                break missingId;
            }
            id = R.id.viewTypeSpinner;
            Spinner viewTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeSpinner == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new DebitCardBinding((LinearLayout) rootView, binding_toolbar, cardInputEditText, imageView, addOnSpinner, viewTypeSpinner, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
