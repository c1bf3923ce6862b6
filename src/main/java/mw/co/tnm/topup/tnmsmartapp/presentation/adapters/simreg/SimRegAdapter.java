/*
 * Backs a RecyclerView with a list of SimRegData entries and reports the row count from that list.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.simreg;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.data.model.simreg.SimRegData;

public class SimRegAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SimRegData> dataList = new ArrayList<>();

    /**
     * Replaces the initially empty list with the caller's reference, so a null argument leaves
     * dataList null.
     */
    public SimRegAdapter(List<SimRegData> dataList) {
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view shows nothing instead of throwing.
        return dataList != null ? dataList.size() : 0;

    }
}
