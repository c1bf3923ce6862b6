/*
 * Row holder for a blocked friend account that offers Unblock and Remove in a list dialog when
 * tapped. Choosing either option closes the list and opens a password prompt. On Ok, the account's
 * phone number and the typed password go to AccountsViewInterface, either to unblockAccount or to
 * removeBlockedFriendAccount. The account acted on is the one read from the shared list by adapter
 * position at the moment of the tap.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.FriendAccount;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;

public class BlockedFriendAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Set on each tap and read later by the password dialog callbacks, so it holds the row tapped
     * most recently.
     */
    private FriendAccount clickedAccount;

    @BindView(R.id.iconThumbnail)ImageView icon;
    @BindView(R.id.tvPhoneNumber)TextView phone;
    @BindView(R.id.tvName)TextView name;

    /**
     * Looked up by id directly rather than bound by ButterKnife.
     */
    RelativeLayout viewForeground;

    private final Context context;
    private final AccountsViewInterface viewInterface;
    /**
     * The adapter's own list, shared by reference, so a position read at tap time indexes the
     * current items.
     */
    private final List<Object> accounts;
    Unbinder unbinder;

    public BlockedFriendAccountViewHolder(Context context, List<Object> accounts,View view, AccountsViewInterface viewInterface) {
        super(view);
        this.context = context;
        this.accounts = accounts;
        viewForeground = (RelativeLayout)view.findViewById(R.id.view_foreground);
        // Fills the @BindView fields from the row view; the returned Unbinder is kept so they can
        // be cleared.
        unbinder = ButterKnife.bind(this, view);
        this.viewInterface = viewInterface;

        // The whole row is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // NO_POSITION is reported when the row is being removed or the data has changed but not
        // yet been laid out, and the tap is then ignored.
        int position = getAdapterPosition();

        if (position != RecyclerView.NO_POSITION) {
            clickedAccount = (FriendAccount) accounts.get(position);
            // The list callback passes the chosen option's index. Indexes 0 and 1 follow the order
            // of the two add calls below, so reordering those calls swaps the actions.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog1, index, item) -> showPasswordDialog(index,dialog1));
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Unblock")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_activate)
                    .build());
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Remove")
                    .icon(R.drawable.ic_trash)
                    .backgroundColor(Color.WHITE)
                    .build());
            new MaterialDialog.Builder(context)
                    .title("Account Options")
                    .adapter(adapter, null)
                    .show();
        }
    }

    /**
     * Index 0 means Unblock; any other index is treated as Remove.
     */
    private void showPasswordDialog(int index, MaterialDialog dialog) {
        if(index == 0){
            // The option list is closed before the password prompt opens, so only one dialog is
            // showing at a time.
            dialog.dismiss();
            new MaterialDialog.Builder(context)
                    .title("Unblock Account")
                    .content("To unblock account please enter your password below:")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialog1, input) -> {
                        // The phone number captured at tap time and the password exactly as typed
                        // are passed on, with no checks in this class.
                        viewInterface.unblockAccount(clickedAccount.getPhone(),input.toString());
                    }).show();
        }else{
            dialog.dismiss();
            new MaterialDialog.Builder(context)
                    .title("Remove Account")
                    .content("To remove account please enter your password below:")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialog12, input) -> {
                        // Removal uses the phone number captured at tap time, just as unblocking
                        // does.
                        viewInterface.removeBlockedFriendAccount(clickedAccount.getPhone(),input.toString());
                    }).show();
        }
    }


}
