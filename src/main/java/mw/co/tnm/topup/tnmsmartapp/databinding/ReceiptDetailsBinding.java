// Generated-style ViewBinding for res/layout/receipt_details.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ReceiptDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout layoutDetails;

    @NonNull
    public final TextView msisdnView;

    @NonNull
    public final TextView payerNameView;

    @NonNull
    public final TextView accountView;

    @NonNull
    public final TextView accountNameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView transactionIdView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final LinearLayout transactionFeeRow;

    @NonNull
    public final TextView transactionFeeView;

    @NonNull
    public final LinearLayout cashoutFeeRow;

    @NonNull
    public final TextView cashoutFeeView;

    @NonNull
    public final LinearLayout tokenRow;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final LinearLayout descriptionRow;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final FloatingActionButton fab;

    private ReceiptDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull LinearLayout layoutDetails, @NonNull TextView msisdnView, @NonNull TextView payerNameView, @NonNull TextView accountView, @NonNull TextView accountNameView, @NonNull TextView priceView, @NonNull TextView transactionIdView, @NonNull TextView dateView, @NonNull LinearLayout transactionFeeRow, @NonNull TextView transactionFeeView, @NonNull LinearLayout cashoutFeeRow, @NonNull TextView cashoutFeeView, @NonNull LinearLayout tokenRow, @NonNull TextView tvToken, @NonNull LinearLayout descriptionRow, @NonNull TextView descriptionView, @NonNull TextView totalView, @NonNull Button shareButton, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutDetails = layoutDetails;
        this.msisdnView = msisdnView;
        this.payerNameView = payerNameView;
        this.accountView = accountView;
        this.accountNameView = accountNameView;
        this.priceView = priceView;
        this.transactionIdView = transactionIdView;
        this.dateView = dateView;
        this.transactionFeeRow = transactionFeeRow;
        this.transactionFeeView = transactionFeeView;
        this.cashoutFeeRow = cashoutFeeRow;
        this.cashoutFeeView = cashoutFeeView;
        this.tokenRow = tokenRow;
        this.tvToken = tvToken;
        this.descriptionRow = descriptionRow;
        this.descriptionView = descriptionView;
        this.totalView = totalView;
        this.shareButton = shareButton;
        this.fab = fab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receipt_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.layoutDetails;
            LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }
            id = R.id.msisdnView;
            TextView msisdnView = ViewBindings.findChildViewById(rootView, id);
            if (msisdnView == null) {
                break missingId;
            }
            id = R.id.payerNameView;
            TextView payerNameView = ViewBindings.findChildViewById(rootView, id);
            if (payerNameView == null) {
                break missingId;
            }
            id = R.id.accountView;
            TextView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }
            id = R.id.accountNameView;
            TextView accountNameView = ViewBindings.findChildViewById(rootView, id);
            if (accountNameView == null) {
                break missingId;
            }
            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.transactionIdView;
            TextView transactionIdView = ViewBindings.findChildViewById(rootView, id);
            if (transactionIdView == null) {
                break missingId;
            }
            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            id = R.id.transactionFeeRow;
            LinearLayout transactionFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (transactionFeeRow == null) {
                break missingId;
            }
            id = R.id.transactionFeeView;
            TextView transactionFeeView = ViewBindings.findChildViewById(rootView, id);
            if (transactionFeeView == null) {
                break missingId;
            }
            id = R.id.cashoutFeeRow;
            LinearLayout cashoutFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (cashoutFeeRow == null) {
                break missingId;
            }
            id = R.id.cashoutFeeView;
            TextView cashoutFeeView = ViewBindings.findChildViewById(rootView, id);
            if (cashoutFeeView == null) {
                break missingId;
            }
            id = R.id.tokenRow;
            LinearLayout tokenRow = ViewBindings.findChildViewById(rootView, id);
            if (tokenRow == null) {
                break missingId;
            }
            id = R.id.tvToken;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }
            id = R.id.descriptionRow;
            LinearLayout descriptionRow = ViewBindings.findChildViewById(rootView, id);
            if (descriptionRow == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.totalView;
            TextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }
            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            return new ReceiptDetailsBinding((CoordinatorLayout) rootView, binding_toolbar, layoutDetails, msisdnView, payerNameView, accountView, accountNameView, priceView, transactionIdView, dateView, transactionFeeRow, transactionFeeView, cashoutFeeRow, cashoutFeeView, tokenRow, tvToken, descriptionRow, descriptionView, totalView, shareButton, fab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
