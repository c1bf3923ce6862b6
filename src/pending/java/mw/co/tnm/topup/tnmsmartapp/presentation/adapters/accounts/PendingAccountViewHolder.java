/*
 * Handles taps on a pending-account row. onClick stores the tapped PendingAccount and offers
 * Finish Adding or Remove. showPasswordDialog either opens the verification screen for that
 * account's phone or asks the view interface to remove the pending account directly, without a
 * password prompt.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.PendingAccount;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account.VerifyAccountActivity;

public class PendingAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPhoneNumber)
    TextView phone;
    @BindView(R.id.tvName)
    TextView name;
    Unbinder unbinder;
    public RelativeLayout viewForeground;

    private List<Object> accounts = new ArrayList<>();
    private Context context;
    private PendingAccount pendingAccount;
    private AccountsViewInterface viewInterface;
    /**
     * Stores the position of the latest click; it is updated each time the row is tapped.
     */
    int pos;

    public PendingAccountViewHolder(View itemView, Context context, List<Object> accounts, AccountsViewInterface viewInterface) {
        super(itemView);

        this.context = context;
        this.accounts = accounts;
        this.viewInterface = viewInterface;

        viewForeground = itemView.findViewById(R.id.view_foreground);
        unbinder = ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        pos = getAdapterPosition();
        // NO_POSITION means the row has lost its adapter slot, so the click is ignored.
        if (pos != RecyclerView.NO_POSITION) {

            // Entries that are not PendingAccount are skipped before the cast.
            if (!PendingAccount.class.isInstance(accounts.get(pos))) return;
            pendingAccount = (PendingAccount) accounts.get(pos);

            // Create the list to provide the options.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialogg, ii, itemTt) -> {
                // The index ii follows the order of the add calls: 0 is Finish Adding and 1 is
                // Remove.
                showPasswordDialog(dialogg, ii);
            });
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Finish Adding")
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
     * For index 0, the phone travels to VerifyAccountActivity under the extra key
     * "PendingAccountNumber", so the receiving screen must read that same key. Any other index
     * removes the account immediately. In both branches the menu is dismissed afterwards.
     */
    private void showPasswordDialog(MaterialDialog dialog, int ii) {
        if (ii == 0) {
            Intent intent = new Intent(context, VerifyAccountActivity.class);
            intent.putExtra("PendingAccountNumber", pendingAccount.getPhone());
            context.startActivity(intent);
            dialog.dismiss();
        } else {
            viewInterface.removePendingAccount(pendingAccount.getPhone());
            dialog.dismiss();
        }
    }

}
