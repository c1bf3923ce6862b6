/*
 * RecyclerView holder that keeps its FeeItemBinding so adapters can fill it in, with the binding's
 * root view registered as the item view.
 */
package app.adapters;

import mw.co.tnm.topup.tnmsmartapp.databinding.FeeItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
   public final FeeItemBinding binding;

   public PlaceholderViewHolder(FeeItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
