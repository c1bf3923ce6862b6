// Generated-style ViewBinding for res/layout/default_balance_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class DefaultBalanceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInternet;

    @NonNull
    public final TextView tvMb;

    @NonNull
    public final TextView tvBuy;

    private DefaultBalanceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInternet, @NonNull TextView tvMb, @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.tvInternet = tvInternet;
        this.tvMb = tvMb;
        this.tvBuy = tvBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.default_balance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultBalanceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvInternet;
            TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvInternet == null) {
                break missingId;
            }

            id = R.id.tvMb;
            TextView tvMb = ViewBindings.findChildViewById(rootView, id);
            if (tvMb == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            return new DefaultBalanceItemBinding((LinearLayout) rootView, tvInternet, tvMb, tvBuy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
