/*
 * Handles taps on the parent-account row. onClick takes the tapped entry from the shared list as a
 * SecondaryAccount, stores it and shows a one-item menu offering Activate. Choosing that item
 * leads to showPasswordDialog, which asks for confirmation and, on the positive button, passes the
 * stored phone to the view interface's activateAccount.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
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
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;

public class ParentAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPhoneNumber)
    TextView phone;
    @BindView(R.id.tvName)
    TextView name;
    Unbinder unbinder;
    public RelativeLayout viewForeground;

    /**
     * The initial empty list is always replaced by the constructor argument.
     */
    private List<Object> accounts = new ArrayList<>();
    private Context context;
    private SecondaryAccount clickedAccount;
    private AccountsViewInterface viewInterface;

    public ParentAccountViewHolder(View itemView, Context context, List<Object> accounts, AccountsViewInterface viewInterface) {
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

        int pos = getAdapterPosition();
        // A row without an adapter slot reports NO_POSITION and is ignored.
        if (pos != RecyclerView.NO_POSITION) {

            // The parent row's entry must be a SecondaryAccount; any other type ends the click
            // without showing the menu.
            if (!SecondaryAccount.class.isInstance(accounts.get(pos))) return;
            clickedAccount = (SecondaryAccount) accounts.get(pos);

            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialogg, ii, itemTt) -> {
                // The index is not passed on, because the menu holds only the Activate entry.
                showPasswordDialog(dialogg);
            });
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Activate")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_activate)
                    .build());

            new MaterialDialog.Builder(context)
                    .title("Account Options")
                    .adapter(adapter, null)
                    .show();
        }
    }

    /**
     * Dismisses the menu and confirms activation. Only the positive button acts, and it reads
     * clickedAccount, which onClick set just before.
     */
    private void showPasswordDialog(MaterialDialog dialog) {
        dialog.dismiss();
        new MaterialDialog.Builder(context)
                .title("Activate Account")
                .content("Are you sure you want to switch to the selected number?")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .negativeText("Cancel")
                .positiveText("Ok")
                .onPositive((dialogInterface, action) -> viewInterface.activateAccount(clickedAccount.getPhone()))
                .show();
    }

}
