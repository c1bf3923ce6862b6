package app.adapters;

import androidx.recyclerview.widget.z0_2;

import details.DetailBinding;

public final class ListViewHolder extends z0_2 {
   public final DetailBinding binding;

   public ListViewHolder(DetailBinding binding) {
      // Unlike its sibling holders, passes binding.root to the superclass without a cast.
      super(binding.root);
      this.binding = binding;
   }
}
