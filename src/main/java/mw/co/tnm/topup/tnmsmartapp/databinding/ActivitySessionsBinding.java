// Generated-style ViewBinding for res/layout/session_layout.xml (the code names it ActivitySessionsBinding), written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivitySessionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deviceText;

    @NonNull
    public final TextView lastUsedText;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final TextView msisdnText;

    private ActivitySessionsBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceText, @NonNull TextView lastUsedText, @NonNull Button logoutButton, @NonNull TextView msisdnText) {
        this.rootView = rootView;
        this.deviceText = deviceText;
        this.lastUsedText = lastUsedText;
        this.logoutButton = logoutButton;
        this.msisdnText = msisdnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.session_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deviceText;
            TextView deviceText = ViewBindings.findChildViewById(rootView, id);
            if (deviceText == null) {
                break missingId;
            }
            id = R.id.lastUsedText;
            TextView lastUsedText = ViewBindings.findChildViewById(rootView, id);
            if (lastUsedText == null) {
                break missingId;
            }
            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            id = R.id.msisdnText;
            TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
            if (msisdnText == null) {
                break missingId;
            }
            return new ActivitySessionsBinding((LinearLayout) rootView, deviceText, lastUsedText, logoutButton, msisdnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
