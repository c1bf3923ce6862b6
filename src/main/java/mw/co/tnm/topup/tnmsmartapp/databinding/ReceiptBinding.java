// Generated-style ViewBinding for res/layout/receipt.xml, written by hand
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

public final class ReceiptBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final TextView tvMsisdn;

    @NonNull
    public final TextView tvSourceAccountName;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final LinearLayout layoutTransactionFee;

    @NonNull
    public final TextView tvTransactionFee;

    @NonNull
    public final LinearLayout layoutCashoutFee;

    @NonNull
    public final TextView tvCashoutFee;

    @NonNull
    public final LinearLayout layoutToken;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final LinearLayout layoutDescription;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final FloatingActionButton fabDownload;

    private ReceiptBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull LinearLayout mainView, @NonNull TextView tvMsisdn, @NonNull TextView tvSourceAccountName, @NonNull TextView tvAccount, @NonNull TextView tvAccountName, @NonNull TextView tvPrice, @NonNull TextView tvTransactionId, @NonNull TextView tvDate, @NonNull LinearLayout layoutTransactionFee, @NonNull TextView tvTransactionFee, @NonNull LinearLayout layoutCashoutFee, @NonNull TextView tvCashoutFee, @NonNull LinearLayout layoutToken, @NonNull TextView tvToken, @NonNull LinearLayout layoutDescription, @NonNull TextView tvDescription, @NonNull TextView tvTotal, @NonNull Button btnShare, @NonNull TextView tvClose, @NonNull FloatingActionButton fabDownload) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mainView = mainView;
        this.tvMsisdn = tvMsisdn;
        this.tvSourceAccountName = tvSourceAccountName;
        this.tvAccount = tvAccount;
        this.tvAccountName = tvAccountName;
        this.tvPrice = tvPrice;
        this.tvTransactionId = tvTransactionId;
        this.tvDate = tvDate;
        this.layoutTransactionFee = layoutTransactionFee;
        this.tvTransactionFee = tvTransactionFee;
        this.layoutCashoutFee = layoutCashoutFee;
        this.tvCashoutFee = tvCashoutFee;
        this.layoutToken = layoutToken;
        this.tvToken = tvToken;
        this.layoutDescription = layoutDescription;
        this.tvDescription = tvDescription;
        this.tvTotal = tvTotal;
        this.btnShare = btnShare;
        this.tvClose = tvClose;
        this.fabDownload = fabDownload;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }
            id = R.id.tvMsisdn;
            TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
            if (tvMsisdn == null) {
                break missingId;
            }
            id = R.id.tvSourceAccountName;
            TextView tvSourceAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceAccountName == null) {
                break missingId;
            }
            id = R.id.tvAccount;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tvAccountName;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvTransactionId;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.layoutTransactionFee;
            LinearLayout layoutTransactionFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactionFee == null) {
                break missingId;
            }
            id = R.id.tvTransactionFee;
            TextView tvTransactionFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionFee == null) {
                break missingId;
            }
            id = R.id.layoutCashoutFee;
            LinearLayout layoutCashoutFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashoutFee == null) {
                break missingId;
            }
            id = R.id.tvCashoutFee;
            TextView tvCashoutFee = ViewBindings.findChildViewById(rootView, id);
            if (tvCashoutFee == null) {
                break missingId;
            }
            id = R.id.layoutToken;
            LinearLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
            if (layoutToken == null) {
                break missingId;
            }
            id = R.id.tvToken;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }
            id = R.id.layoutDescription;
            LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.fabDownload;
            FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
            if (fabDownload == null) {
                break missingId;
            }
            return new ReceiptBinding((CoordinatorLayout) rootView, binding_toolbar, mainView, tvMsisdn, tvSourceAccountName, tvAccount, tvAccountName, tvPrice, tvTransactionId, tvDate, layoutTransactionFee, tvTransactionFee, layoutCashoutFee, tvCashoutFee, layoutToken, tvToken, layoutDescription, tvDescription, tvTotal, btnShare, tvClose, fabDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
