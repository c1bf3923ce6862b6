/*
 * Wires PolicyActivity's toolbar and wbPrivacy fields to views found under the window's decor
 * view, or under a given root, and clears them again on unbind.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    public PolicyActivity_ViewBinding(PolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wbPrivacy = Utils.findRequiredViewAsType(source, R.id.wbPrivacy, "field 'wbPrivacy'", WebView.class);
    }

    @Override
    public void unbind() {
        PolicyActivity target = this.target;
        // A second unbind throws; target is nulled before the fields are, so any later call fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.wbPrivacy = null;
    }
}
