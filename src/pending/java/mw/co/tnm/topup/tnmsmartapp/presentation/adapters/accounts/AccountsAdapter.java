/*
 * Shows section headers and pending, friend and secondary accounts together in one RecyclerView.
 * getItemViewType sorts each item by its class and flags into an AssociatedAccountRecyclerViewType
 * ordinal. onCreateViewHolder turns that ordinal back into the enum to choose a layout and holder
 * class. onBindViewHolder casts the holder by the same type and calls the matching
 * configureViewHolder overload, which fills the phone and name fields. The same list object is
 * handed to every holder, and each holder reads it again by adapter position when its row is
 * tapped, so the list must change in step with the adapter's notifications.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.FriendAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.PendingAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneContact;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;

public class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Items may be SectionHeader, PendingAccount, FriendAccount or SecondaryAccount. A null list
     * shows as empty.
     */
    private List<Object> accounts;
    /**
     * Handed to the holders, which call it to unblock or remove accounts.
     */
    private AccountsViewInterface viewInterface;

    public AccountsAdapter(Context context, List<Object> accounts, AccountsViewInterface viewInterface) {
        this.context = context;
        this.accounts = accounts;
        this.viewInterface = viewInterface;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType, which reads the list without a null
        // check, is reached only when rows exist.
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Stays -1 when the item matches none of the four classes. fromInt cannot map -1, so every
        // item must be one of them.
        int VIEW_TYPE = -1;

        // The checks run in this order, and the first match wins.
        if (accounts.get(position) instanceof SectionHeader) {
            VIEW_TYPE = AssociatedAccountRecyclerViewType.SECTION_HEADER.ordinal();
        } else if (accounts.get(position) instanceof PendingAccount) {
            VIEW_TYPE = AssociatedAccountRecyclerViewType.PENDING_ACCOUNT.ordinal();
        } else if (accounts.get(position) instanceof FriendAccount) {
            FriendAccount friendAccount = (FriendAccount) accounts.get(position);
            // A blocked friend gets its own view type so that its holder can offer Unblock as well
            // as Remove.
            VIEW_TYPE = friendAccount.getBlocked() ? AssociatedAccountRecyclerViewType.BLOCKED_FRIEND_ACCOUNT.ordinal() : AssociatedAccountRecyclerViewType.NORMAL_FRIEND_ACCOUNT.ordinal();
        } else if (accounts.get(position) instanceof SecondaryAccount) {
            SecondaryAccount secondaryAccount = (SecondaryAccount) accounts.get(position);
            // Flags are tested in the order primary, parent, blocked. An account that is both
            // primary and blocked shows as PRIMARY_ACCOUNT, and one with none of the flags set
            // shows as NORMAL_SECONDARY_ACCOUNT.
            VIEW_TYPE = secondaryAccount.getPrimary() ? AssociatedAccountRecyclerViewType.PRIMARY_ACCOUNT.ordinal() : secondaryAccount.getParent() ? AssociatedAccountRecyclerViewType.PARENT_ACCOUNT.ordinal() : secondaryAccount.getBlocked() ? AssociatedAccountRecyclerViewType.BLOCKED_SECONDARY_ACCOUNT.ordinal() : AssociatedAccountRecyclerViewType.NORMAL_SECONDARY_ACCOUNT.ordinal();
        }

        return VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;
        // The int view type is the enum ordinal that getItemViewType produced.
        AssociatedAccountRecyclerViewType viewTypeEnum = AssociatedAccountRecyclerViewType.fromInt(viewType);

        switch (viewTypeEnum) {
            case BLOCKED_FRIEND_ACCOUNT:
                // The row is inflated without being attached, because RecyclerView adds it itself.
                // The adapter's own context, not the parent's, goes to the holder for building its
                // dialogs.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_item, parent, false);
                holder = new BlockedFriendAccountViewHolder(context,accounts,view,viewInterface);
                break;
            case BLOCKED_SECONDARY_ACCOUNT:
                // Blocked secondary rows use their own layout, and their holder also paints the
                // row in the primary colour.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_account_item, parent, false);
                holder = new BlockedSecondaryAccountViewHolder(view,context,viewInterface,accounts);
                break;
                case NORMAL_FRIEND_ACCOUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_item, parent, false);
                holder = new NormalFriendAccountViewHolder(context,accounts,view,viewInterface);
                break;
            case NORMAL_SECONDARY_ACCOUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_item, parent, false);
                holder = new NormalSecondaryAccountViewHolder(view,context,accounts,viewInterface);
                break;
            case PARENT_ACCOUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_item, parent, false);
                holder = new ParentAccountViewHolder(view,context,accounts,viewInterface);
                break;
            case PRIMARY_ACCOUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.primary_account_item, parent, false);
                // The primary row holder is given only the view and context, not the list or the
                // view interface.
                holder = new PrimaryAccountViewHolder(view,context);
                break;
            case PENDING_ACCOUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_item, parent, false);
                holder = new PendingAccountViewHolder(view,context,accounts,viewInterface);
                break;
            case SECTION_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_view_holder, parent, false);
                holder = new SectionHeaderViewHolder(view);
                break;
        }


        // holder would stay null only for a type with no case, and all eight enum values have one.
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A holder's view type is the one it was created for, so each cast below matches the class
        // built in onCreateViewHolder.
        AssociatedAccountRecyclerViewType viewType = AssociatedAccountRecyclerViewType.fromInt(holder.getItemViewType());

        switch (viewType) {
            case BLOCKED_FRIEND_ACCOUNT:
                configureViewHolder((BlockedFriendAccountViewHolder) holder, position);
                break;
            case BLOCKED_SECONDARY_ACCOUNT:
                configureViewHolder((BlockedSecondaryAccountViewHolder) holder, position);
                break;
            case NORMAL_FRIEND_ACCOUNT:
                configureViewHolder((NormalFriendAccountViewHolder) holder, position);
                break;
            case NORMAL_SECONDARY_ACCOUNT:
                configureViewHolder((NormalSecondaryAccountViewHolder) holder, position);
                break;
            case PARENT_ACCOUNT:
                configureViewHolder((ParentAccountViewHolder) holder, position);
                break;
            case PRIMARY_ACCOUNT:
                configureViewHolder((PrimaryAccountViewHolder) holder, position);
                break;
            case PENDING_ACCOUNT:
                configureViewHolder((PendingAccountViewHolder) holder, position);
                break;
            case SECTION_HEADER:
                configureViewHolder((SectionHeaderViewHolder) holder, position);
                break;
        }

    }

    private void configureViewHolder(PendingAccountViewHolder holder, int position) {
        // Pending accounts use no stored name here. The device contact for the phone number is
        // shown, and a null contact name becomes No Name.
        PendingAccount account = (PendingAccount) accounts.get(position);
        holder.phone.setText(account.getPhone());

        PhoneContact phoneContact = new PhoneContact(context, account.getPhone());
        holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
    }


    private void configureViewHolder(SectionHeaderViewHolder holder, final int position) {
        SectionHeader sectionHeader = (SectionHeader) accounts.get(position);
        // The header and description come straight from the SectionHeader item.
        holder.getSectionHeaderName().setText(sectionHeader.getHeader());
        holder.getSectionHeaderDescription().setText(sectionHeader.getDescription());
    }


    private void configureViewHolder(PrimaryAccountViewHolder holder, int position) {
        SecondaryAccount account = (SecondaryAccount) accounts.get(position);
        holder.phone.setText(account.getPhone());
        // Primary rows never show a stored account name; getAccountName picks the text instead.
        getAccountName(account, holder);
    }

    /**
     * Shows the device contact's name for the phone number if there is one. Otherwise it shows the
     * value saved under the key name in the private user_data preferences, or Primary Account if
     * nothing was saved.
     */
    public void getAccountName(SecondaryAccount account, PrimaryAccountViewHolder holder) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        PhoneContact phoneContact = new PhoneContact(context, account.getPhone());
        if (phoneContact.getName() != null) {
            holder.name.setText(phoneContact.getName());
        } else {
            holder.name.setText(mSharedPreferences.getString("name", "Primary Account"));
        }
    }

    private void configureViewHolder(ParentAccountViewHolder holder, int position) {
        // This local variable named accounts shadows the list field, which is why the lookup uses
        // this.accounts.
        SecondaryAccount accounts = (SecondaryAccount) this.accounts.get(position);
        holder.phone.setText(accounts.getPhone());


        // getName must not be null, since isEmpty is called on it. A non-empty stored name wins;
        // otherwise the contact name is used, then No Name. For example, an account stored with an
        // empty name and no matching contact shows No Name.
        if (accounts.getName().isEmpty()) {
            PhoneContact phoneContact = new PhoneContact(context, accounts.getPhone());
            holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
        } else {
            holder.name.setText(accounts.getName());
        }

    }

    private void configureViewHolder(NormalSecondaryAccountViewHolder holder, int position) {
        SecondaryAccount accounts = (SecondaryAccount) this.accounts.get(position);
        holder.phone.setText(accounts.getPhone());

        // Same naming rule as parent rows: stored name, then contact name, then No Name.
        if (accounts.getName().isEmpty()) {
            PhoneContact phoneContact = new PhoneContact(context, accounts.getPhone());
            holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
        } else {
            holder.name.setText(accounts.getName());
        }

    }

    private void configureViewHolder(NormalFriendAccountViewHolder holder, int position) {
        FriendAccount account = (FriendAccount) accounts.get(position);
        holder.phone.setText(account.getPhone());


        // Same naming rule: stored name first, then contact name, then No Name. getName must be
        // non-null.
        if (account.getName().isEmpty()) {
            PhoneContact phoneContact = new PhoneContact(context, account.getPhone());
            holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
        } else {
            holder.name.setText(account.getName());
        }

    }

    private void configureViewHolder(BlockedFriendAccountViewHolder holder, int position) {
        FriendAccount account = (FriendAccount) accounts.get(position);
        holder.phone.setText(account.getPhone());

        // Blocked friends follow the same naming rule as normal friends.
        if (account.getName().isEmpty()) {
            PhoneContact phoneContact = new PhoneContact(context, account.getPhone());
            holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
        } else {
            holder.name.setText(account.getName());
        }

    }

    private void configureViewHolder(BlockedSecondaryAccountViewHolder holder, int position) {
        SecondaryAccount account = (SecondaryAccount) accounts.get(position);
        holder.phone.setText(account.getPhone());


        // Same naming rule as the other secondary rows.
        if (account.getName().isEmpty()) {
            PhoneContact phoneContact = new PhoneContact(context, account.getPhone());
            holder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
        } else {
            holder.name.setText(account.getName());
        }


    }


}
