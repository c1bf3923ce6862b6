// Generated-style ViewBinding for res/layout/list_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView textViewBill;

    @NonNull
    public final TextView secondaryView;

    private BettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton actionButton, @NonNull TextView textViewBill, @NonNull TextView secondaryView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.textViewBill = textViewBill;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.text_view_bill;
            TextView textViewBill = ViewBindings.findChildViewById(rootView, id);
            if (textViewBill == null) {
                break missingId;
            }
            id = R.id.secondaryView;
            TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }
            return new BettingBinding((RelativeLayout) rootView, actionButton, textViewBill, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
