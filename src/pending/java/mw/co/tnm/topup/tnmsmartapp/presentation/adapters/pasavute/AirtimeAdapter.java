/*
 * Lists loan airtime offers, showing the amount received, the payback and the service fee for
 * each. The same list and view are passed to every holder, so a tap can look up the offer by
 * position and report the purchase back to the view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Airtime;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime.PasavuteAirtimeView;

public class AirtimeAdapter extends RecyclerView.Adapter<AirtimeViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    private List<Airtime> airtimeList;
    private PasavuteAirtimeView airtimeView;

    public AirtimeAdapter(List<Airtime> airtimeList, PasavuteAirtimeView PasavuteAirtimeView) {
        this.airtimeList = airtimeList;
        this.airtimeView = PasavuteAirtimeView;
    }

    @Override
    public AirtimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflates airtime list items
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pasavute_airtime_item, parent, false);
        // The holder gets the same list reference, so its adapter position indexes the same offer
        // that was bound here.
        return new AirtimeViewHolder(v, airtimeView, airtimeList);
    }

    @Override
    public void onBindViewHolder(AirtimeViewHolder holder, int position) {
        // bind airtime data to their respective views
        Airtime airtimeBundle = airtimeList.get(position);
        holder.tvBorrowValue.setText(airtimeBundle.getGet());
        holder.tvPayBack.setText(airtimeBundle.getPay());
        // Each text is set straight from the offer's getter, with no currency prefix added.
        holder.tvServiceFee.setText(airtimeBundle.getService_fee());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return (airtimeList != null) ? airtimeList.size() : 0;
    }

}
