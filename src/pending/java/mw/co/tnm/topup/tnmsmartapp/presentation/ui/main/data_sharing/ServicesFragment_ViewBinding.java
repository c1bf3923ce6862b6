/*
 * Connects ServicesFragment to its inflated layout. The constructor looks up each required view,
 * assigns the image views, toolbar and rate layout to the fragment's fields, and sets click
 * listeners that call the fragment's open methods. The clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind must be called once: it
 * nulls the fragment's fields, removes every listener and drops the references, and a second call
 * throws.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the nine fields below serve the same
   * purpose.
   */
  private View rateLayoutView;

  private View bundleSharingLayoutView;

  private View assAccountsLayoutView;

  private View webTopUpLayoutView;

  private View dotOrgLayoutView;

  private View yangaLayoutView;

  private View keepMyNumberLayoutView;

  private View reportIncidentLayoutView;

  private View contactsLayoutView;

  private View faqsLayoutView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds one with the wrong
   * type, makes the constructor throw before the fragment is usable. The description strings name
   * the field or method for that error message.
   */
  public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own field before the
    // variable is overwritten.
    View view;
    target.imgBundleSharing = Utils.findRequiredViewAsType(source, R.id.imgBundleSharing, "field 'imgBundleSharing'", ImageView.class);
    target.imgAssNumbs = Utils.findRequiredViewAsType(source, R.id.imgAssNumbs, "field 'imgAssNumbs'", ImageView.class);
    target.imgYanga = Utils.findRequiredViewAsType(source, R.id.imgYanga, "field 'imgYanga'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgMyNumber = Utils.findRequiredViewAsType(source, R.id.imgMyNumber, "field 'imgMyNumber'", ImageView.class);
    target.imgIncident = Utils.findRequiredViewAsType(source, R.id.imgIncident, "field 'imgIncident'", ImageView.class);
    // rateLayout is the only view both stored on the fragment and given a click handler, so it is
    // found once and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rateLayout, "field 'rateLayout' and method 'openRating'");
    target.rateLayout = Utils.castView(view, R.id.rateLayout, "field 'rateLayout'", RelativeLayout.class);
    rateLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current one
    // has been handled, so a double tap calls openRating once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openRating();
      }
    });
    target.imgFaqs = Utils.findRequiredViewAsType(source, R.id.imgFaqs, "field 'imgFaqs'", ImageView.class);
    // These layouts are bound only for their clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.bundleSharingLayout, "method 'openBundleSharing'");
    bundleSharingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openBundleSharing();
      }
    });
    view = Utils.findRequiredView(source, R.id.assAccountsLayout, "method 'openAssociatedAccounts'");
    assAccountsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openAssociatedAccounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.webTopUpLayout, "method 'openWebTopUp'");
    webTopUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openWebTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.dotOrgLayout, "method 'openDotOrg'");
    dotOrgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDotOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.yangaLayout, "method 'openYanga'");
    yangaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openYanga();
      }
    });
    view = Utils.findRequiredView(source, R.id.keepMyNumberLayout, "method 'openKeepMyNumber'");
    keepMyNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openKeepMyNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportIncidentLayout, "method 'openReportIncident'");
    reportIncidentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openReportIncident();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactsLayout, "method 'openContacts'");
    contactsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.faqsLayout, "method 'openFaqs'");
    faqsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFaqs();
      }
    });
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of reaching the view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views bound above.
    target.imgBundleSharing = null;
    target.imgAssNumbs = null;
    target.imgYanga = null;
    target.toolbar = null;
    target.imgMyNumber = null;
    target.imgIncident = null;
    target.rateLayout = null;
    target.imgFaqs = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target fragment. A view that outlives this binding would otherwise still call into
    // it.
    rateLayoutView.setOnClickListener(null);
    rateLayoutView = null;
    bundleSharingLayoutView.setOnClickListener(null);
    bundleSharingLayoutView = null;
    assAccountsLayoutView.setOnClickListener(null);
    assAccountsLayoutView = null;
    webTopUpLayoutView.setOnClickListener(null);
    webTopUpLayoutView = null;
    dotOrgLayoutView.setOnClickListener(null);
    dotOrgLayoutView = null;
    yangaLayoutView.setOnClickListener(null);
    yangaLayoutView = null;
    keepMyNumberLayoutView.setOnClickListener(null);
    keepMyNumberLayoutView = null;
    reportIncidentLayoutView.setOnClickListener(null);
    reportIncidentLayoutView = null;
    contactsLayoutView.setOnClickListener(null);
    contactsLayoutView = null;
    faqsLayoutView.setOnClickListener(null);
    faqsLayoutView = null;
  }
}
