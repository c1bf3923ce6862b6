/*
 * Fills the btnTags button of a BundleTagsVH from its item view. unbind clears it again and throws
 * if the bindings were already cleared.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BundleTagsAdapter$BundleTagsVH_ViewBinding implements Unbinder {
    private BundleTagsAdapter.BundleTagsVH target;

    public BundleTagsAdapter$BundleTagsVH_ViewBinding(BundleTagsAdapter.BundleTagsVH target, View source) {
        this.target = target;

        target.btnTags = Utils.findRequiredViewAsType(source, R.id.btnTags, "field 'btnTags'", Button.class);
    }

    @Override
    public void unbind() {
        BundleTagsAdapter.BundleTagsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind hits the check above.
        this.target = null;

        target.btnTags = null;
    }
}
