/*
 * Feeds a RecyclerView from one mixed list of section headers, active beneficiaries and disabled
 * beneficiaries. getItemViewType picks a kind for each position from its object's class and
 * returns that kind's ordinal. onCreateViewHolder turns the ordinal back into a
 * BundleSharingRecyclerViewType to inflate the matching layout and holder. onBindViewHolder casts
 * to the matching configureViewHolder overload. Beneficiary rows show the phone and a contact name
 * looked up from it, with "No Name" when none is found. Both beneficiary holders receive the same
 * list and the DataSharingViewInterface so their own click handling can act on it.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Active;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Disabled;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneContact;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.SectionHeader;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.SectionHeaderViewHolder;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.DataSharingViewInterface;

public class BeneficiariesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds SectionHeader, Active and other objects. Any object that is neither SectionHeader nor
     * Active is treated as a Disabled row.
     */
    private List<Object> beneficiaries;
    private Context context;
    private DataSharingViewInterface viewInterface;

    public BeneficiariesAdapter(List<Object> beneficiaries, Context context, DataSharingViewInterface viewInterface) {
        this.beneficiaries = beneficiaries;
        this.context = context;
        this.viewInterface = viewInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, and fromInt maps it back to the
        // constant.
        BundleSharingRecyclerViewType recyclerViewType = BundleSharingRecyclerViewType.fromInt(viewType);

        RecyclerView.ViewHolder viewHolder = null;
        switch (recyclerViewType) {
            case ACTIVE_BENEFICIARY:
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_item, parent, false);
                viewHolder = new ActiveBeneficiaryViewHolder(view, beneficiaries, viewInterface);
                break;
            case DISABLED_BENEFICIARY:
                final View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.disabled_beneficiary_item, parent, false);
                viewHolder = new DisabledBeneficiaryViewHolder(view2, beneficiaries, viewInterface);
                break;
            case SECTION_HEADER:
                final View sectionHeaderLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_view_holder, parent, false);
                viewHolder = new SectionHeaderViewHolder(sectionHeaderLayoutView);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own view type keeps each cast in step with the holder type
        // that onCreateViewHolder built.
        BundleSharingRecyclerViewType recyclerViewType = BundleSharingRecyclerViewType.fromInt(holder.getItemViewType());
        switch (recyclerViewType) {
            case ACTIVE_BENEFICIARY:
                ActiveBeneficiaryViewHolder beneficiaryViewHolder = (ActiveBeneficiaryViewHolder) holder;
                configureViewHolder(beneficiaryViewHolder, position);
                break;
            case DISABLED_BENEFICIARY:
                DisabledBeneficiaryViewHolder disabledBeneficiaryViewHolder = (DisabledBeneficiaryViewHolder) holder;
                configureViewHolder(disabledBeneficiaryViewHolder, position);
                break;
            case SECTION_HEADER:
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
                configureViewHolder(sectionHeaderViewHolder, position);
                break;
        }
    }

    private void configureViewHolder(ActiveBeneficiaryViewHolder viewHolder, int position) {
        // Active rows show the phone, a human-readable expiry time and a contact name.
        Active beneficiary = (Active) beneficiaries.get(position);

        viewHolder.phone.setText(beneficiary.getBeneficiaryPhone());
        viewHolder.tvExpiryTime.setText(beneficiary.getExpires_at_for_humans());

        PhoneContact phoneContact = new PhoneContact(context, beneficiary.getBeneficiaryPhone());
        // Falls back to "No Name" when the contact lookup gives a null name.
        viewHolder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
    }

    private void configureViewHolder(DisabledBeneficiaryViewHolder viewHolder, int position) {
        // getItemViewType sends every non-header, non-Active object here, so an object that is not
        // a Disabled would throw ClassCastException.
        Disabled beneficiary = (Disabled) beneficiaries.get(position);

        viewHolder.phone.setText(beneficiary.getBeneficiaryPhone());
        PhoneContact phoneContact = new PhoneContact(context, beneficiary.getBeneficiaryPhone());
        viewHolder.name.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
    }

    private void configureViewHolder(SectionHeaderViewHolder viewHolder, int position) {
        SectionHeader sectionHeader = (SectionHeader) beneficiaries.get(position);

        viewHolder.getSectionHeaderName().setText(sectionHeader.getHeader());
        viewHolder.getSectionHeaderDescription().setText(sectionHeader.getDescription());
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no other method indexes into it.
        return (beneficiaries != null) ? beneficiaries.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks SectionHeader first, then Active, and treats anything else as disabled. For
        // example, the list [SectionHeader, Active, Disabled] gives types 2, 0 and 1, which are
        // the ordinals of SECTION_HEADER, ACTIVE_BENEFICIARY and DISABLED_BENEFICIARY.
        return (beneficiaries.get(position) instanceof SectionHeader) ? BundleSharingRecyclerViewType.SECTION_HEADER.ordinal() : (beneficiaries.get(position) instanceof Active ? BundleSharingRecyclerViewType.ACTIVE_BENEFICIARY.ordinal() : BundleSharingRecyclerViewType.DISABLED_BENEFICIARY.ordinal());
    }
}
