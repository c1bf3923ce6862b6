/*
 * Binds BundleSharingActivity's view fields by id from a root view and routes clicks on the enable
 * button to enableDataSharing. findRequiredView and findRequiredViewAsType fail when an id is
 * missing or has the wrong type, so every listed view must exist in the layout. unbind reverses
 * this: it nulls each field and removes the click listener, and it may run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BundleSharingActivity_ViewBinding implements Unbinder {
  private BundleSharingActivity target;

  /**
   * The enable button is kept here so unbind can detach its click listener.
   */
  private View enableDSView;

  public BundleSharingActivity_ViewBinding(BundleSharingActivity target) {
    // The window's decor view is used as the root, so the search covers the whole window content,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public BundleSharingActivity_ViewBinding(final BundleSharingActivity target, View view) {
    this.target = target;

    target.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.fabContacts, "field 'floatingActionButton'", FloatingActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rvBeneficiaries, "field 'recyclerView'", RecyclerView.class);
    target.noBeneficiaryLbl = Utils.findRequiredViewAsType(view, R.id.tvNoBeneficiary, "field 'noBeneficiaryLbl'", TextView.class);
    target.tvDisabled = Utils.findRequiredViewAsType(view, R.id.tvDisabled, "field 'tvDisabled'", TextView.class);
    // A single lookup serves both the enableDS field and the click handler, which is why the
    // description names both.
    View enableDSButton = Utils.findRequiredView(view, R.id.btnEnableDataSharing, "field 'enableDS' and method 'enableDataSharing'");
    target.enableDS = Utils.castView(enableDSButton, R.id.btnEnableDataSharing, "field 'enableDS'", Button.class);
    enableDSView = enableDSButton;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so one tap starts a
    // single password dialog.
    enableDSButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableDataSharing();
      }
    });
    target.enabledDataSharing = Utils.findRequiredViewAsType(view, R.id.enableDs, "field 'enabledDataSharing'", RelativeLayout.class);
    target.disabledDataSharing = Utils.findRequiredViewAsType(view, R.id.disabledDs, "field 'disabledDataSharing'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BundleSharingActivity target = this.target;
    // The target is nulled below, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionButton = null;
    target.recyclerView = null;
    target.noBeneficiaryLbl = null;
    target.tvDisabled = null;
    target.enableDS = null;
    target.enabledDataSharing = null;
    target.disabledDataSharing = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;

    enableDSView.setOnClickListener(null);
    enableDSView = null;
  }
}
