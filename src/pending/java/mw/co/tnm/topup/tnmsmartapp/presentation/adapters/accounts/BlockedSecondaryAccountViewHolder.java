/*
 * Row holder for a blocked secondary account, drawn on the primary colour, that offers a single
 * Remove option when tapped. Choosing it closes the list and shows a password prompt. On Ok, the
 * account's phone number and the typed password go to AccountsViewInterface.removeAccount. The
 * account is read from the shared list by adapter position at the moment of the tap.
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

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;

public class BlockedSecondaryAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPhoneNumber)TextView phone;
    @BindView(R.id.tvName)TextView name;

    /**
     * Set on each tap and read when the password is submitted.
     */
    private SecondaryAccount secondaryAccount;
    private Context context;
    private AccountsViewInterface viewInterface;
    private List<Object> accounts;
    public RelativeLayout viewForeground;
    Unbinder unbinder;

    /**
     * The parameter named View hides the View class inside this constructor, so the calls made on
     * it below act on the row view.
     */
    BlockedSecondaryAccountViewHolder(View View, Context context, AccountsViewInterface viewInterface
            , List<Object> accounts) {
        super(View);
        this.context = context;
        this.viewInterface = viewInterface;
        this.accounts = accounts;
        // Gives each blocked secondary row the primary colour as its background.
        View.setBackgroundResource(R.color.colorPrimary);
        viewForeground = (RelativeLayout) this.itemView.findViewById(R.id.view_foreground);
        // Binding uses itemView, which is the same view passed to super.
        unbinder = ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();

        // Taps on a row without an adapter position, such as one being removed, are ignored.
        if (position != RecyclerView.NO_POSITION) {
            secondaryAccount = (SecondaryAccount) accounts.get(position);
            // With only one option, any choice leads to the password prompt, and the index is not
            // used.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
                showPasswordDialog(dialog);
            });


            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Remove")
                    .icon(R.drawable.ic_trash)
                    .backgroundColor(Color.WHITE)
                    .build());
            new MaterialDialog.Builder(context)
                    .title("Restricted Account")
                    .adapter(adapter, null)
                    .show();
        }
    }

    private void showPasswordDialog(MaterialDialog dialog) {
        // The option list closes before the prompt opens.
        dialog.dismiss();
        new MaterialDialog.Builder(context)
                .title("Remove Account")
                .content("To remove account please enter your password below:")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .negativeText("Cancel")
                .positiveText("Ok")
                .input("Password", "", (dialog1, input) -> {
                    // Sends the phone number of the account captured at tap time, together with
                    // the password exactly as typed.
                    viewInterface.removeAccount(secondaryAccount.getPhone(), input.toString());
                }).show();
    }
}
