/*
 * Holds one airtime offer row and handles taps on it. On a click it reads the offer at its current
 * adapter position from the shared list and opens a confirmation dialog. Only the Confirm button
 * forwards the offer's band to the view's buy method. Cancel just closes the dialog.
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
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Airtime;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime.PasavuteAirtimeView;

class AirtimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvBorrowValue)
    TextView tvBorrowValue; // borrowed value

    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;

    @BindView(R.id.tvPayBack)
    TextView tvPayBack; // payback amount

    /**
     * This is the adapter's own list, so adapter positions index into it directly.
     */
    private List<Airtime> airtimeList;
    private PasavuteAirtimeView airtimeView;

    public AirtimeViewHolder(View itemView, PasavuteAirtimeView view, List<Airtime> airtimeList) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.airtimeList = airtimeList;
        this.airtimeView = view;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so the values match whatever offer is at this position now.
        String band = airtimeList.get(getAdapterPosition()).getBand().toString();
        String service_fee = airtimeList.get(getAdapterPosition()).getService_fee();
        String pay = airtimeList.get(getAdapterPosition()).getPay();
        // For a band of 500, the title reads "Pasavute 500" and the content begins "Confirm your
        // topup of K500"; the service fee is shown as returned by the getter.
        new MaterialDialog.Builder(v.getContext())
                .title("Pasavute " + band)
                .content("Confirm your topup of K" + band + ". A service fee of " + service_fee + " applies")
                .negativeText("Cancel").onNegative((dialog, which) -> {
            dialog.dismiss();
        })
                .positiveText("Confirm")
                .onPositive((dialog, which) -> {
                    // Only the band string is passed on; the fee and payback are shown to the user
                    // but not sent.
                    airtimeView.buy(band);
                })
                .show();

    }
}
