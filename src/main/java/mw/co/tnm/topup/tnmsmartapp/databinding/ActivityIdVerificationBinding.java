// Generated-style ViewBinding for res/layout/activity_id_verification.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityIdVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmIdNumber;

    @NonNull
    public final TextInputLayout idNumberLayout;

    @NonNull
    public final TextView idType;

    @NonNull
    public final TextView idVerMessage;

    @NonNull
    public final EditText inputIdNumber;

    @NonNull
    public final TextView phone;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityIdVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button confirmIdNumber, @NonNull TextInputLayout idNumberLayout, @NonNull TextView idType, @NonNull TextView idVerMessage, @NonNull EditText inputIdNumber, @NonNull TextView phone, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.confirmIdNumber = confirmIdNumber;
        this.idNumberLayout = idNumberLayout;
        this.idType = idType;
        this.idVerMessage = idVerMessage;
        this.inputIdNumber = inputIdNumber;
        this.phone = phone;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_id_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirmIdNumber;
            Button confirmIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (confirmIdNumber == null) {
                break missingId;
            }
            id = R.id.idNumberLayout;
            TextInputLayout idNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (idNumberLayout == null) {
                break missingId;
            }
            id = R.id.idType;
            TextView idType = ViewBindings.findChildViewById(rootView, id);
            if (idType == null) {
                break missingId;
            }
            id = R.id.idVerMessage;
            TextView idVerMessage = ViewBindings.findChildViewById(rootView, id);
            if (idVerMessage == null) {
                break missingId;
            }
            id = R.id.inputIdNumber;
            EditText inputIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputIdNumber == null) {
                break missingId;
            }
            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            return new ActivityIdVerificationBinding((LinearLayout) rootView, confirmIdNumber, idNumberLayout, idType, idVerMessage, inputIdNumber, phone, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
