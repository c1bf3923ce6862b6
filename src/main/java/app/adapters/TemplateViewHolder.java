package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.z0_2;

import com.google.android.gms.internal.measurement.X0_2;

public final class TemplateViewHolder extends z0_2 {
   public final X0_2 binding;

   public TemplateViewHolder(X0_2 binding) {
      // Throws ClassCastException unless binding.b is a RelativeLayout.
      super((RelativeLayout)binding.b);
      this.binding = binding;
   }
}
