// Generated-style ViewBinding for res/layout/fragment_services.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class FragmentServicesBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout servicesList;

    @NonNull
    public final ComposeView walletCard;

    private FragmentServicesBinding(@NonNull ScrollView rootView, @NonNull LinearLayout servicesList, @NonNull ComposeView walletCard) {
        this.rootView = rootView;
        this.servicesList = servicesList;
        this.walletCard = walletCard;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.servicesList;
            LinearLayout servicesList = ViewBindings.findChildViewById(rootView, id);
            if (servicesList == null) {
                break missingId;
            }
            id = R.id.walletCard;
            ComposeView walletCard = ViewBindings.findChildViewById(rootView, id);
            if (walletCard == null) {
                break missingId;
            }
            return new FragmentServicesBinding((ScrollView) rootView, servicesList, walletCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
