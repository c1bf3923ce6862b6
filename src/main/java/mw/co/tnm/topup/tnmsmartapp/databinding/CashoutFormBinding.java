// Generated-style ViewBinding for res/layout/cashout_form.xml, written by hand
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
import mw.co.tnm.topup.tnmsmartapp.R;

public final class CashoutFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarBinding toolbarHolder;
    @NonNull
    public final TextInputEditText edtTel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextInputEditText edtTelCustomer;
    @NonNull
    public final TextInputEditText edtAmount;
    @NonNull
    public final Button button;
    private CashoutFormBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull TextInputEditText edtTel, @NonNull ImageView imageView, @NonNull TextInputEditText edtTelCustomer, @NonNull TextInputEditText edtAmount, @NonNull Button button) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.edtTel = edtTel;
        this.imageView = imageView;
        this.edtTelCustomer = edtTelCustomer;
        this.edtAmount = edtAmount;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cashout_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.edtTel;
            TextInputEditText edtTel = ViewBindings.findChildViewById(rootView, id);
            if (edtTel == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.edtTelCustomer;
            TextInputEditText edtTelCustomer = ViewBindings.findChildViewById(rootView, id);
            if (edtTelCustomer == null) {
                break missingId;
            }
            id = R.id.edtAmount;
            TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new CashoutFormBinding((LinearLayout) rootView, binding_toolbarHolder, edtTel, imageView, edtTelCustomer, edtAmount, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
