/*
 * Fills the five view fields of AccountsActivity by looking up their ids in a root view, and
 * unbind sets the same fields back to null. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, and its error names the field it was filling.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AccountsActivity_ViewBinding implements Unbinder {
  private AccountsActivity target;

  @UiThread
  public AccountsActivity_ViewBinding(AccountsActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountsActivity_ViewBinding(AccountsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewManaging = Utils.findRequiredViewAsType(source, R.id.rvAccounts, "field 'recyclerViewManaging'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fabContacts, "field 'floatingActionButton'", FloatingActionButton.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.accountsLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountsActivity target = this.target;
    // A second unbind throws, because target is cleared to null before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewManaging = null;
    target.floatingActionButton = null;
    target.relativeLayout = null;
  }
}
