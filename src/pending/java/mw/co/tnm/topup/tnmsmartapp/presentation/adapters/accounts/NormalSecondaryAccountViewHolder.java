/*
 * Handles taps on a secondary-account row. onClick takes the tapped SecondaryAccount from the
 * shared list, remembers it in clickedAccount and shows a menu with Activate, Rename and Remove.
 * showPasswordDialog maps the chosen index to one of three dialogs: a confirmation, a rename form
 * or a password prompt. Each of them reports the remembered account's phone to the view interface.
 * getLinearLayout builds the rename form and stores its two text fields in newName and password,
 * so the Rename button callback can read them. getLayoutParams supplies the fields' margins.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsViewInterface;

public class NormalSecondaryAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPhoneNumber)
    TextView phone;
    @BindView(R.id.tvName)
    TextView name;
    Unbinder unbinder;
    public RelativeLayout viewForeground;

    /**
     * Shared with the adapter and indexed by adapter position. It may hold entries that are not
     * SecondaryAccount.
     */
    private List<Object> accounts;
    private Context context;
    /**
     * Set in onClick and read by every dialog callback in showPasswordDialog.
     */
    private SecondaryAccount clickedAccount;
    private AccountsViewInterface viewInterface;
    /**
     * Replaced each time the rename form is built; the Rename callback reads the pair created most
     * recently.
     */
    private EditText newName;
    private EditText password;

    public NormalSecondaryAccountViewHolder(View itemView, Context context, List<Object> accounts, AccountsViewInterface viewInterface) {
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

        // A row that has lost its adapter slot gives NO_POSITION, and the click is then ignored.
        if (pos != RecyclerView.NO_POSITION) {

            // Non-SecondaryAccount entries are skipped before the cast, so a mismatched entry
            // cannot throw.
            if (!SecondaryAccount.class.isInstance(accounts.get(pos))) return;
            clickedAccount = (SecondaryAccount) accounts.get(pos);

            // The index ii follows the order of the add calls: 0 is Activate, 1 is Rename and 2 is
            // Remove.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialogg, ii, itemTt) -> {
                showPasswordDialog(ii, dialogg);
            });
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Activate")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_activate)
                    .build());
            adapter.add(new MaterialSimpleListItem.Builder(context)
                    .content("Rename")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_edit)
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
     * Every branch dismisses the options menu before opening its own dialog.
     */
    private void showPasswordDialog(int ii, MaterialDialog dialog) {
        if (ii == 0) {
            dialog.dismiss();
            // Activation asks only for confirmation. The positive button sends the phone alone,
            // and no typed text is read.
            new MaterialDialog.Builder(context)
                    .title("Activate Account")
                    .content("Are you sure you want to switch to the selected number?")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .onPositive((dialogInterface, action) -> viewInterface.activateAccount(clickedAccount.getPhone()))
                    .show();
        } else if (ii == 1) {
            dialog.dismiss();
            // Two inputs are needed, so this dialog uses a custom view built by getLinearLayout.
            // The password and newName fields are assigned during that call, before the button can
            // be pressed.
            new AlertDialog.Builder(context)
                    .setTitle("Rename Account")
                    .setMessage("Please enter account's new name and your password below:")
                    .setView(getLinearLayout())
                    .setPositiveButton("Rename", (dialogInterface, i) -> {
                        // The arguments are passed as phone, then password, then the new name.
                        // Swapping the last two would send the name as the password.
                        viewInterface.renameAccount(clickedAccount.getPhone(), password.getText().toString(), newName.getText().toString());
                    })
                    .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.cancel())
                    .create().show();
        }else {
            // Index 2, and any other index, falls through to removal with a password prompt.
            dialog.dismiss();
            new MaterialDialog.Builder(context)
                    .title("Remove Account")
                    .content("To remove account please enter your password below:")
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialogInterface, sequence) -> viewInterface.removeAccount(clickedAccount.getPhone(), sequence.toString())).show();
        }
    }

    /**
     * Builds a vertical form with the name field above the password field, in the order they are
     * added. The new EditTexts are stored in fields so the dialog callback can read their text
     * later.
     */
    private LinearLayout getLinearLayout() {
        password = new EditText(context);
        password.setHint("Password");
        newName = new EditText(context);
        newName.setHint("Name");

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(newName);
        linearLayout.addView(password);

        newName.setLayoutParams(getLayoutParams(55));
        newName.setInputType(InputType.TYPE_CLASS_TEXT);

        password.setLayoutParams(getLayoutParams(55));
        // Setting the input type alone does not hide the text; the transformation method on the
        // next line is what masks the typed characters.
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return linearLayout;
    }

    /**
     * Returns params that fill the parent, with the given margin on the left and right and a fixed
     * 20 on the top and bottom. For example, getLayoutParams(55) gives margins of 55, 20, 55 and
     * 20 pixels.
     */
    private LinearLayout.LayoutParams getLayoutParams(int margin) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, 20, margin, 20);
        return layoutParams;
    }
}
