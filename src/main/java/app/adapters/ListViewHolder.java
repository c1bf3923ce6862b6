/*
 * RecyclerView holder that keeps its DetailBinding so adapters can reach the bound views, with the
 * binding's root as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.DetailBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
   public final DetailBinding binding;

   public ListViewHolder(DetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
