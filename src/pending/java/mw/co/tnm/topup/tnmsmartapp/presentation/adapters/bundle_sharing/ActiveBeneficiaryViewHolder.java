package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Active;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListItem;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.DataSharingViewInterface;

/**
 * Row holder for an active beneficiary. A tap on the row opens a menu with two actions, Deactivate
 * and Delete. The chosen action opens a password dialog, and its Ok button passes the
 * beneficiary's phone and the typed password to the DataSharingViewInterface. The holder shares
 * the adapter's beneficiary list and uses its adapter position to pick the tapped entry. That
 * entry is kept in selectedBeneficiary for the dialog callbacks that run later.
 */
public class ActiveBeneficiaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Same list object the adapter binds from, so an adapter position indexes the entry shown in
     * this row.
     */
    private List<Object> beneficiaries;
    /**
     * Set on each tap, then read when the password dialog's Ok runs, which is after this method
     * has returned.
     */
    private Active selectedBeneficiary;
    private DataSharingViewInterface viewInterface;

    @BindView(R.id.iconThumbnail)
    ImageView icon;

    @BindView(R.id.tvPhoneNumber)
    TextView phone;

    @BindView(R.id.tvName)
    TextView name;

    @BindView(R.id.tvExpiryTime)
    TextView tvExpiryTime;

    public ActiveBeneficiaryViewHolder(View itemView, List<Object> beneficiaries, DataSharingViewInterface dataSharingViewInterface) {
        super(itemView);

        this.beneficiaries = beneficiaries;
        this.viewInterface = dataSharingViewInterface;

        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = getAdapterPosition();

        // A holder that has been removed, or not yet laid out, reports NO_POSITION. Indexing the
        // list with it would fail, so the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION)
            return;

        // Only Active entries open the menu. A tap on any other kind of entry at this position
        // does nothing.
        if(Active.class.isInstance(beneficiaries.get(adapterPosition))){
            selectedBeneficiary = (Active) beneficiaries.get(adapterPosition);

            // The menu forwards the index of the tapped item, so the order of the adds below
            // decides which action each index triggers.
            MaterialSimpleListAdapter materialSimpleListAdapter = new MaterialSimpleListAdapter((dialog, index, item) -> showPasswordDialog(index, dialog, v));
            // Index 0, handled as deactivate in showPasswordDialog.
            materialSimpleListAdapter.add(new MaterialSimpleListItem.Builder(v.getContext())
                    .content("Deactivate")
                    .icon(R.drawable.ic_block)
                    .backgroundColor(Color.WHITE)
                    .build());
            // Index 1, which falls into the else branch and becomes delete.
            materialSimpleListAdapter.add(new MaterialSimpleListItem.Builder(v.getContext())
                    .content("Delete")
                    .icon(R.drawable.ic_trash)
                    .backgroundColor(Color.WHITE)
                    .build());
            new MaterialDialog.Builder(v.getContext())
                    .title("Select Option")
                    .adapter(materialSimpleListAdapter, null)
                    .show();
        }
    }

    /**
     * Index 0 asks for a password to deactivate. Every other index asks for one to delete. Both
     * branches dismiss the menu before opening the input dialog.
     */
    private void showPasswordDialog(int index, MaterialDialog dialog, View v){
        if(index == 0){
            dialog.dismiss();
            new MaterialDialog.Builder(v.getContext())
                    .title("Deactivate Beneficiary")
                    .content("To deactivate beneficiary please enter your password below:")
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialog1, input) -> {
                        // Sends the stored beneficiary's phone with the password as typed,
                        // including an empty string if the field was left blank.
                        viewInterface.removeBeneficiary(selectedBeneficiary.getBeneficiaryPhone(), input.toString());
                    }).show();
        } else{
            dialog.dismiss();
            new MaterialDialog.Builder(v.getContext())
                    .title("Delete Beneficiary")
                    .content("To delete beneficiary please enter your password below:")
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .input("Password", "", (dialog12, input)
                            -> {
                        // Same flow as deactivation, but it calls deleteBeneficiary instead.
                        viewInterface.deleteBeneficiary(selectedBeneficiary.getBeneficiaryPhone(), input.toString());
                    }).show();
        }
    }
}
