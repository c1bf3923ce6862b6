package app.notifications;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationHeaderBinding;

/**
 * A day heading row of ItemsAdapter's notification list (HEADER type).
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final NotificationHeaderBinding binding;

    public HeaderViewHolder(NotificationHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
