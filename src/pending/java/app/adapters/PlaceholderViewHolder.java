package app.adapters;

import layouts.ActivityBundlesBinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.z0_2;

public final class PlaceholderViewHolder extends z0_2 {
   public final ActivityBundlesBinding binding;

   public PlaceholderViewHolder(ActivityBundlesBinding binding) {
      // Throws ClassCastException unless binding.root is a RelativeLayout.
      super((RelativeLayout)binding.root);
      this.binding = binding;
   }
}
