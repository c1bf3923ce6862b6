/*
 * Handles taps on a list row holding a disabled beneficiary. A tap looks up the item at the
 * holder's current adapter position in the list, and if that item is a Disabled entry it stores it
 * and opens a two-option menu. The first option asks for a yes/no confirmation and then passes the
 * stored phone to addBeneficiary. Any other option asks for a password and passes the phone and
 * the typed text to deleteBeneficiary. selectedBeneficiary is written on the tap and read later by
 * the dialog callbacks, so it always refers to the last row tapped through this holder.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Disabled;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListItem;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.DataSharingViewInterface;

/**
 * Beneficiary View Holder for disabled beneficiaries
 */
class DisabledBeneficiaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.iconThumbnail)
    ImageView icon;

    @BindView(R.id.tvPhoneNumber)
    TextView phone;

    @BindView(R.id.tvName)
    TextView name;

    /**
     * Set in onClick before the menu is shown; the follow-up callbacks read it only when the user
     * answers.
     */
    private Disabled selectedBeneficiary;

    /**
     * Indices match adapter positions. It can hold types other than Disabled, which onClick skips.
     */
    private List<Object> beneficiaries;

    private DataSharingViewInterface viewInterface;

    /**
     * Disabled Beneficiary View holder constructor
     * @param itemView View
     * @param beneficiaries all beneficiaries list
     * @param viewInterface data sharing view
     */
    public DisabledBeneficiaryViewHolder(
            @NonNull View itemView, List<Object> beneficiaries, DataSharingViewInterface viewInterface) {

        super(itemView);

        this.beneficiaries = beneficiaries;
        this.viewInterface = viewInterface;

        // Fills icon, phone and name from itemView. The click path below does not use them.
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        final int position = getAdapterPosition();

        // NO_POSITION means the row is being removed or the data changed since layout, so indexing
        // the list with it would fail or pick the wrong entry.
        if(position != RecyclerView.NO_POSITION) {

            // A tap on a row that holds anything other than a Disabled entry does nothing.
            if (!Disabled.class.isInstance(beneficiaries.get(position))) return;

            selectedBeneficiary = (Disabled) beneficiaries.get(position);

            // The callback's index is the tapped item's place in the menu: 0 is Activate and 1 is
            // Delete, which follows the order of the add calls below.
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) ->
                    showPasswordDialog(index, dialog, view));

            adapter.add(new MaterialSimpleListItem.Builder(view.getContext())
                    .content("Activate")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_activate)
                    .build());

            adapter.add(new MaterialSimpleListItem.Builder(view.getContext())
                    .content("Delete")
                    .icon(R.drawable.ic_trash)
                    .backgroundColor(Color.WHITE)
                    .build());

            new MaterialDialog.Builder(view.getContext())
                    .title("Select Option")
                    .adapter(adapter, null)
                    .show();
        }
    }

    /**
     * Despite the name, only a non-zero index asks for a password. Index 0 shows a plain yes/no
     * confirmation. Both branches close the option menu before opening the next dialog.
     */
    private void showPasswordDialog(int index, MaterialDialog dialog, View view) {

        // Activate beneficiary
        if (index == 0) {
            dialog.dismiss();

            // Only tapping Yes calls addBeneficiary, with the phone of the entry stored at tap
            // time.
            new MaterialDialog.Builder(view.getContext())
                    .title("Activate Beneficiary")
                    .content("Are you sure you want to activate the selected beneficiary?")
                    .negativeText("No")
                    .positiveText("Yes")
                    .onPositive((inputDialog, which) ->
                            viewInterface.addBeneficiary(selectedBeneficiary.getBeneficiaryPhone()))
                    .show();

            // Delete beneficiary
        } else {
            dialog.dismiss();
            // The input is masked as a password. On Ok, the typed text and the stored phone go to
            // deleteBeneficiary.
            new MaterialDialog.Builder(view.getContext())
                    .title("Delete Beneficiary")
                    .content("To delete beneficiary please enter your password below:")
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (inputDialog, input) ->

                            viewInterface.deleteBeneficiary(
                                    selectedBeneficiary.getBeneficiaryPhone(), input.toString()))
                    .show();
        }
    }
}
