/*
 * Keeps an AssAccountItemBinding for a row and hands its root field to the FavouriteHolderBase
 * constructor.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing;

public final class BundleSharingViewHolder
        extends app.grouped.FavouriteHolderBase {

    public final AssAccountItemBinding binding;

    public BundleSharingViewHolder(AssAccountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
