package app.adapters;

import mw.co.tnm.topup.tnmsmartapp.databinding.FeeItemBinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
   public final FeeItemBinding binding;

   public PlaceholderViewHolder(FeeItemBinding binding) {
      // Throws ClassCastException unless binding.root is a RelativeLayout.
      super((RelativeLayout)binding.getRoot());
      this.binding = binding;
   }
}
