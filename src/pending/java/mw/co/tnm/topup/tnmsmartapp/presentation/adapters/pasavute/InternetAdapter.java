/*
 * Lists loan internet bundles, showing each bundle's name, loan amount and validity. Holders
 * receive the same list and the view so that a tap can look up the bundle by position and request
 * it by its code.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Internet;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet.PasavuteInternetView;

public class InternetAdapter extends RecyclerView.Adapter<InternetViewHolder> {
    private List<Internet> itemList;
    private PasavuteInternetView bundleView;

    public InternetAdapter(List<Internet> internetList, PasavuteInternetView PasavuteInternetView) {
        this.itemList = internetList;
        this.bundleView = PasavuteInternetView;
    }

    @Override
    public InternetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Bundle rows use a different layout from airtime rows, but both have ids for the borrow
        // value text.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pasavute_bundle_item, parent, false);
        return new InternetViewHolder(v, bundleView, itemList);
    }

    @Override
    public void onBindViewHolder(InternetViewHolder holder, int position) {
        Internet internetBundle = itemList.get(position);
        holder.tvBorrowValue.setText(internetBundle.getBundle());
        // The amount is prefixed with "K " plus a space, so an amount of 1500 displays as "K
        // 1500".
        holder.tvLoanAmount.setText("K " + internetBundle.getAmount());
        holder.tvValidity.setText(internetBundle.getValidity());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (itemList != null) ? itemList.size() : 0;
    }
}
