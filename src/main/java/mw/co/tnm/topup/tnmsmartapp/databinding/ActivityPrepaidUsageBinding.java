// Generated-style ViewBinding for res/layout/activity_prepaid_usage.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ActivityPrepaidUsageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView accountTypeText;

    @NonNull
    public final CardView postpaidCard;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView smsText;

    @NonNull
    public final TextView voiceText;

    @NonNull
    public final TextView dataText;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityPrepaidUsageBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView phoneText, @NonNull TextView accountTypeText, @NonNull CardView postpaidCard, @NonNull TextView balanceText, @NonNull TextView smsText, @NonNull TextView voiceText, @NonNull TextView dataText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.swipeRefresh = swipeRefresh;
        this.phoneText = phoneText;
        this.accountTypeText = accountTypeText;
        this.postpaidCard = postpaidCard;
        this.balanceText = balanceText;
        this.smsText = smsText;
        this.voiceText = voiceText;
        this.dataText = dataText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrepaidUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_prepaid_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrepaidUsageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.accountTypeText;
            TextView accountTypeText = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeText == null) {
                break missingId;
            }
            id = R.id.postpaidCard;
            CardView postpaidCard = ViewBindings.findChildViewById(rootView, id);
            if (postpaidCard == null) {
                break missingId;
            }
            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.smsText;
            TextView smsText = ViewBindings.findChildViewById(rootView, id);
            if (smsText == null) {
                break missingId;
            }
            id = R.id.voiceText;
            TextView voiceText = ViewBindings.findChildViewById(rootView, id);
            if (voiceText == null) {
                break missingId;
            }
            id = R.id.dataText;
            TextView dataText = ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivityPrepaidUsageBinding((LinearLayout) rootView, binding_toolbarHolder, swipeRefresh, phoneText, accountTypeText, postpaidCard, balanceText, smsText, voiceText, dataText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
