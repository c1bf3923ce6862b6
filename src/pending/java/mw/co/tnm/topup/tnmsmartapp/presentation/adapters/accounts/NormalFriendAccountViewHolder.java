/*
 * Holds one friend-account row in a list of mixed account objects and turns a tap on it into a
 * block or remove request. The constructor binds the row's views and registers the holder as the
 * row's click listener. onClick finds the tapped entry in the shared accounts list, stores it in
 * clickedAccount and shows an options menu with Block and Remove. The chosen index goes to
 * showPasswordDialog, which asks for a password and passes the stored account's phone and the
 * typed text to the view interface. clickedAccount must be set by onClick before either password
 * callback can run.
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

public class NormalFriendAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.iconThumbnail)
    ImageView icon;
    @BindView(R.id.tvPhoneNumber)
    TextView phone;
    @BindView(R.id.tvName)
    TextView name;
    /**
     * Public, and looked up directly by id instead of through the binder.
     */
    public RelativeLayout viewForeground;

    /**
     * The same list the holder indexes by adapter position. Its entries are plain Objects, so each
     * click checks the type before casting.
     */
    private final List<Object> accounts;
    private final Context context;
    /**
     * Set on each accepted click and read later by the password dialog callbacks, so it always
     * refers to the most recently tapped friend row.
     */
    private FriendAccount clickedAccount;
    private final AccountsViewInterface viewInterface;
    Unbinder unbinder;

    public NormalFriendAccountViewHolder(Context context, List<Object> accounts,
                                         View itemView, AccountsViewInterface viewInterface) {
        super(itemView);
        this.context = context;
        this.accounts = accounts;
        this.viewInterface = viewInterface;
        viewForeground = itemView.findViewById(R.id.view_foreground);
        // Fills icon, phone and name; the returned Unbinder is kept so those references can be
        // cleared later.
        unbinder = ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, not at bind time, so it stays correct after items
        // above this row are inserted or removed.
        int pos = getAdapterPosition();

        // NO_POSITION means the row is no longer tied to an adapter slot, for example while it is
        // being removed, so the click is ignored.
        if (pos != RecyclerView.NO_POSITION) {

            // An entry of another type at this index is skipped rather than cast, which avoids a
            // ClassCastException.
            if (!FriendAccount.class.isInstance(accounts.get(pos))) return;
            clickedAccount = (FriendAccount) accounts.get(pos);

            // The index ii follows the order of the add calls below: 0 is Block and 1 is Remove.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialogg, ii, itemTt) -> {
                showPasswordDialog(ii, dialogg);
            });
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Block")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_block)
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
     * Index 0 leads to the block prompt and any other index leads to the remove prompt. For
     * example, tapping Remove gives ii = 1, which takes the else branch and calls
     * removeBlockedFriendAccount. Each branch first dismisses the options menu, so only the
     * password prompt stays on screen.
     */
    private void showPasswordDialog(int ii, MaterialDialog dialog) {
        if(ii == 0){
            dialog.dismiss();
            new MaterialDialog.Builder(context)
                    .title("Block Account")
                    .content("To block account please enter your password below:")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialogInterface, sequence) -> viewInterface.blockAccount(clickedAccount.getPhone(), sequence.toString())).show();
        }else{
            dialog.dismiss();
            new MaterialDialog.Builder(context)
                    .title("Remove Account")
                    .content("To remove account please enter your password below:")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialogInterface, sequence) -> viewInterface.removeBlockedFriendAccount(clickedAccount.getPhone(), sequence.toString())).show();
        }
    }
}
