package app.notifications;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationItemBinding;

/**
 * A notification row of ItemsAdapter (MESSAGE type): title and body in a card.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final NotificationItemBinding binding;

    public MessageViewHolder(NotificationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
