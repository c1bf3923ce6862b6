// Generated-style ViewBinding for res/layout/keep_number.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class KeepNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout butPhonelayout;

    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final ComposeView submit;

    private KeepNumberBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout butPhonelayout, @NonNull TextInputEditText phone, @NonNull ComposeView submit) {
        this.rootView = rootView;
        this.butPhonelayout = butPhonelayout;
        this.phone = phone;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeepNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeepNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keep_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeepNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.butPhonelayout;
            TextInputLayout butPhonelayout = ViewBindings.findChildViewById(rootView, id);
            if (butPhonelayout == null) {
                break missingId;
            }
            id = R.id.phone;
            TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.submit;
            ComposeView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            return new KeepNumberBinding((LinearLayout) rootView, butPhonelayout, phone, submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
