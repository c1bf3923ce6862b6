/*
 * Holds one internet bundle row and handles taps on it. On a click it reads the code, name, amount
 * and validity of the bundle at its current adapter position. These come from the list shared with
 * the adapter, and a confirmation dialog is built from them. Only the Confirm button calls the
 * view's buyBundle with the bundle's code. Cancel just dismisses.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Internet;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet.PasavuteInternetView;

class InternetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvBorrowValue)
    TextView tvBorrowValue;

    @BindView(R.id.tvValidity)
    TextView tvValidity;

    @BindView(R.id.tvLoanAmount)
    TextView tvLoanAmount;

    private PasavuteInternetView pasavuteInternetView;
    /**
     * The adapter's list, indexed by this holder's adapter position on each click.
     */
    private List<Internet> internetList;


    InternetViewHolder(View v, PasavuteInternetView PasavuteInternetView, List<Internet> internetList) {
        super(v);
        ButterKnife.bind(this, v);
        this.pasavuteInternetView = PasavuteInternetView;
        this.internetList = internetList;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The numeric code, not the bundle name, is what identifies the purchase when Confirm is
        // pressed.
        int ocsCode = internetList.get(getAdapterPosition()).getOcsCode();
        String bundle = internetList.get(getAdapterPosition()).getBundle();
        // Converted with toString for text concatenation, so a null amount would fail here before
        // the dialog opens.
        String borrowValue = internetList.get(getAdapterPosition()).getAmount().toString();
        String validity = internetList.get(getAdapterPosition()).getValidity();

        // For a bundle "1GB" valid for "7 days" with amount 1500, the content reads "Get 1GB Valid
        // for 7 days. Loan amount will be K1500", with no space after K, unlike the row text.
        new MaterialDialog.Builder(v.getContext())
                .title("Pasavute " + bundle)
                .content("Get " + bundle + " Valid for " + validity + ". Loan amount will be K" + borrowValue)
                .negativeText("Cancel")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .positiveText("Confirm")
                .onPositive((dialog, which) -> {
                    // The code was captured before the dialog opened, so later list changes do not
                    // alter what is requested.
                    pasavuteInternetView.buyBundle(ocsCode);
                }).show();
    }
}
