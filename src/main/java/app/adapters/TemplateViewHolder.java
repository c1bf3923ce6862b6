/*
 * RecyclerView holder that keeps its ModelTreasureBinding and passes that binding's root view to
 * RecyclerView.ViewHolder as the item view adapters bind to.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.ModelTreasureBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
   public final ModelTreasureBinding binding;

   public TemplateViewHolder(ModelTreasureBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
