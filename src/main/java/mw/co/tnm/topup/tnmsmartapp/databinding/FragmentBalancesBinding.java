// Generated-style ViewBinding for res/layout/fragment_balances.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.synnapps.carouselview.CarouselView;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class FragmentBalancesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CarouselView carouselView;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvSwitchAccount;

    @NonNull
    public final LinearLayout layoutRecharge;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final LinearLayout layoutPostpaidBalances;

    @NonNull
    public final TextView tvOutstandingBalance;

    @NonNull
    public final TextView tvOpeningBalance;

    @NonNull
    public final TextView tvCurrentMonthBalance;

    @NonNull
    public final TextView tvViewMpambaBalance;

    @NonNull
    public final TextView tvViewStatements;

    @NonNull
    public final LinearLayout layoutWithdraw;

    @NonNull
    public final LinearLayout layoutSendMoney;

    @NonNull
    public final LinearLayout layoutPayBills;

    @NonNull
    public final ComposeView smileLoyalty;

    @NonNull
    public final ComposeView eTicketing;

    @NonNull
    public final TextView tvMoreBalances;

    @NonNull
    public final RecyclerView rvBalances;

    @NonNull
    public final CardView defaultBalanceCard;

    @NonNull
    public final DefaultBalanceItemBinding defaultBalance;

    @NonNull
    public final TextView tvMoreUsage;

    @NonNull
    public final LinearLayout layoutPostpaidLimits;

    @NonNull
    public final TextView lblPlan;

    @NonNull
    public final CircularProgressIndicator pbPercentage;

    @NonNull
    public final TextView tvCreditLimit;

    @NonNull
    public final TextView tvYourCurrentUsage;

    @NonNull
    public final TextView tvYourBillLimit;

    @NonNull
    public final TextView tvYourCurrentBalance;

    @NonNull
    public final TextView tvUsageData;

    @NonNull
    public final TextView tvVoiceUsage;

    @NonNull
    public final TextView tvSmsUsage;

    @NonNull
    public final TextView tvOffersLbl;

    @NonNull
    public final TextView tvMoreOffers;

    @NonNull
    public final CardView cvOffers;

    @NonNull
    public final RecyclerView rvOffers;

    private FragmentBalancesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CarouselView carouselView, @NonNull TextView tvAccountType, @NonNull TextView tvPhone, @NonNull TextView tvAmount, @NonNull TextView tvSwitchAccount, @NonNull LinearLayout layoutRecharge, @NonNull TextView tvRecharge, @NonNull LinearLayout layoutPostpaidBalances, @NonNull TextView tvOutstandingBalance, @NonNull TextView tvOpeningBalance, @NonNull TextView tvCurrentMonthBalance, @NonNull TextView tvViewMpambaBalance, @NonNull TextView tvViewStatements, @NonNull LinearLayout layoutWithdraw, @NonNull LinearLayout layoutSendMoney, @NonNull LinearLayout layoutPayBills, @NonNull ComposeView smileLoyalty, @NonNull ComposeView eTicketing, @NonNull TextView tvMoreBalances, @NonNull RecyclerView rvBalances, @NonNull CardView defaultBalanceCard, @NonNull DefaultBalanceItemBinding defaultBalance, @NonNull TextView tvMoreUsage, @NonNull LinearLayout layoutPostpaidLimits, @NonNull TextView lblPlan, @NonNull CircularProgressIndicator pbPercentage, @NonNull TextView tvCreditLimit, @NonNull TextView tvYourCurrentUsage, @NonNull TextView tvYourBillLimit, @NonNull TextView tvYourCurrentBalance, @NonNull TextView tvUsageData, @NonNull TextView tvVoiceUsage, @NonNull TextView tvSmsUsage, @NonNull TextView tvOffersLbl, @NonNull TextView tvMoreOffers, @NonNull CardView cvOffers, @NonNull RecyclerView rvOffers) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.carouselView = carouselView;
        this.tvAccountType = tvAccountType;
        this.tvPhone = tvPhone;
        this.tvAmount = tvAmount;
        this.tvSwitchAccount = tvSwitchAccount;
        this.layoutRecharge = layoutRecharge;
        this.tvRecharge = tvRecharge;
        this.layoutPostpaidBalances = layoutPostpaidBalances;
        this.tvOutstandingBalance = tvOutstandingBalance;
        this.tvOpeningBalance = tvOpeningBalance;
        this.tvCurrentMonthBalance = tvCurrentMonthBalance;
        this.tvViewMpambaBalance = tvViewMpambaBalance;
        this.tvViewStatements = tvViewStatements;
        this.layoutWithdraw = layoutWithdraw;
        this.layoutSendMoney = layoutSendMoney;
        this.layoutPayBills = layoutPayBills;
        this.smileLoyalty = smileLoyalty;
        this.eTicketing = eTicketing;
        this.tvMoreBalances = tvMoreBalances;
        this.rvBalances = rvBalances;
        this.defaultBalanceCard = defaultBalanceCard;
        this.defaultBalance = defaultBalance;
        this.tvMoreUsage = tvMoreUsage;
        this.layoutPostpaidLimits = layoutPostpaidLimits;
        this.lblPlan = lblPlan;
        this.pbPercentage = pbPercentage;
        this.tvCreditLimit = tvCreditLimit;
        this.tvYourCurrentUsage = tvYourCurrentUsage;
        this.tvYourBillLimit = tvYourBillLimit;
        this.tvYourCurrentBalance = tvYourCurrentBalance;
        this.tvUsageData = tvUsageData;
        this.tvVoiceUsage = tvVoiceUsage;
        this.tvSmsUsage = tvSmsUsage;
        this.tvOffersLbl = tvOffersLbl;
        this.tvMoreOffers = tvMoreOffers;
        this.cvOffers = cvOffers;
        this.rvOffers = rvOffers;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalancesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balances, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalancesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.carouselView;
            CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            id = R.id.tvAccountType;
            TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvSwitchAccount;
            TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchAccount == null) {
                break missingId;
            }

            id = R.id.layoutRecharge;
            LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecharge == null) {
                break missingId;
            }

            id = R.id.tvRecharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.layoutPostpaidBalances;
            LinearLayout layoutPostpaidBalances = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostpaidBalances == null) {
                break missingId;
            }

            id = R.id.tvOutstandingBalance;
            TextView tvOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingBalance == null) {
                break missingId;
            }

            id = R.id.tvOpeningBalance;
            TextView tvOpeningBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvOpeningBalance == null) {
                break missingId;
            }

            id = R.id.tvCurrentMonthBalance;
            TextView tvCurrentMonthBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentMonthBalance == null) {
                break missingId;
            }

            id = R.id.tvViewMpambaBalance;
            TextView tvViewMpambaBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvViewMpambaBalance == null) {
                break missingId;
            }

            id = R.id.tvViewStatements;
            TextView tvViewStatements = ViewBindings.findChildViewById(rootView, id);
            if (tvViewStatements == null) {
                break missingId;
            }

            id = R.id.layoutWithdraw;
            LinearLayout layoutWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutWithdraw == null) {
                break missingId;
            }

            id = R.id.layoutSendMoney;
            LinearLayout layoutSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendMoney == null) {
                break missingId;
            }

            id = R.id.layoutPayBills;
            LinearLayout layoutPayBills = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayBills == null) {
                break missingId;
            }

            id = R.id.smileLoyalty;
            ComposeView smileLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (smileLoyalty == null) {
                break missingId;
            }

            id = R.id.eTicketing;
            ComposeView eTicketing = ViewBindings.findChildViewById(rootView, id);
            if (eTicketing == null) {
                break missingId;
            }

            id = R.id.tvMoreBalances;
            TextView tvMoreBalances = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreBalances == null) {
                break missingId;
            }

            id = R.id.rvBalances;
            RecyclerView rvBalances = ViewBindings.findChildViewById(rootView, id);
            if (rvBalances == null) {
                break missingId;
            }

            id = R.id.defaultBalanceCard;
            CardView defaultBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (defaultBalanceCard == null) {
                break missingId;
            }

            id = R.id.defaultBalance;
            View defaultBalance = ViewBindings.findChildViewById(rootView, id);
            if (defaultBalance == null) {
                break missingId;
            }
            DefaultBalanceItemBinding binding_defaultBalance = DefaultBalanceItemBinding.bind(defaultBalance);

            id = R.id.tvMoreUsage;
            TextView tvMoreUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreUsage == null) {
                break missingId;
            }

            id = R.id.layoutPostpaidLimits;
            LinearLayout layoutPostpaidLimits = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostpaidLimits == null) {
                break missingId;
            }

            id = R.id.lblPlan;
            TextView lblPlan = ViewBindings.findChildViewById(rootView, id);
            if (lblPlan == null) {
                break missingId;
            }

            id = R.id.pbPercentage;
            CircularProgressIndicator pbPercentage = ViewBindings.findChildViewById(rootView, id);
            if (pbPercentage == null) {
                break missingId;
            }

            id = R.id.tvCreditLimit;
            TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditLimit == null) {
                break missingId;
            }

            id = R.id.tvYourCurrentUsage;
            TextView tvYourCurrentUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvYourCurrentUsage == null) {
                break missingId;
            }

            id = R.id.tvYourBillLimit;
            TextView tvYourBillLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvYourBillLimit == null) {
                break missingId;
            }

            id = R.id.tvYourCurrentBalance;
            TextView tvYourCurrentBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvYourCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tvUsageData;
            TextView tvUsageData = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageData == null) {
                break missingId;
            }

            id = R.id.tvVoiceUsage;
            TextView tvVoiceUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceUsage == null) {
                break missingId;
            }

            id = R.id.tvSmsUsage;
            TextView tvSmsUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsUsage == null) {
                break missingId;
            }

            id = R.id.tvOffersLbl;
            TextView tvOffersLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvOffersLbl == null) {
                break missingId;
            }

            id = R.id.tvMoreOffers;
            TextView tvMoreOffers = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreOffers == null) {
                break missingId;
            }

            id = R.id.cvOffers;
            CardView cvOffers = ViewBindings.findChildViewById(rootView, id);
            if (cvOffers == null) {
                break missingId;
            }

            id = R.id.rvOffers;
            RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
            if (rvOffers == null) {
                break missingId;
            }

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentBalancesBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, carouselView, tvAccountType, tvPhone, tvAmount, tvSwitchAccount, layoutRecharge, tvRecharge, layoutPostpaidBalances, tvOutstandingBalance, tvOpeningBalance, tvCurrentMonthBalance, tvViewMpambaBalance, tvViewStatements, layoutWithdraw, layoutSendMoney, layoutPayBills, smileLoyalty, eTicketing, tvMoreBalances, rvBalances, defaultBalanceCard, binding_defaultBalance, tvMoreUsage, layoutPostpaidLimits, lblPlan, pbPercentage, tvCreditLimit, tvYourCurrentUsage, tvYourBillLimit, tvYourCurrentBalance, tvUsageData, tvVoiceUsage, tvSmsUsage, tvOffersLbl, tvMoreOffers, cvOffers, rvOffers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
