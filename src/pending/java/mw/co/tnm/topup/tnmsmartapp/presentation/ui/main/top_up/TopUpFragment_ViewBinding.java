/*
 * Binds TopUpFragment's two view fields and six click handlers to the fragment's inflated layout.
 * The constructor resolves each id in the given source view, stores the scroll layout and toolbar
 * on the fragment, and attaches debounced listeners that call the matching open method. Each
 * clickable view is also kept in a field of this class. unbind nulls the fragment's fields and
 * detaches all six listeners, and it may run only once per binding.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class TopUpFragment_ViewBinding implements Unbinder {
  private TopUpFragment target;

  private View view2131231116;

  private View view2131231320;

  private View view2131231169;

  private View view2131231007;

  private View view2131231394;

  private View view2131231255;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's inflated
   * view, which keeps the lookups limited to that layout.
   */
  public TopUpFragment_ViewBinding(final TopUpFragment target, View source) {
    this.target = target;

    View view;
    // The field named topUpLayout is bound to R.id.layoutTopUp; R.id.topUpLayout is a separate
    // view, and clicking it opens TopUpActivity below.
    target.topUpLayout = Utils.findRequiredViewAsType(source, R.id.layoutTopUp, "field 'topUpLayout'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.me2uLayout, "method 'openMe2uActivity'");
    view2131231116 = view;
    // Each listener captures the final target, so it keeps calling this fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMe2uActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.topUpLayout, "method 'openTopUp'");
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.pasavuteLayout, "method 'openPasavute'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPasavute();
      }
    });
    view = Utils.findRequiredView(source, R.id.internetLayout, "method 'openInternetBundles'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInternetBundles();
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout, "method 'openVoiceBundles'");
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVoiceBundles();
      }
    });
    view = Utils.findRequiredView(source, R.id.smsLayout, "method 'openSmsBundles'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSmsBundles();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topUpLayout = null;
    target.toolbar = null;

    // The listeners are detached and the view references dropped so that neither the views nor
    // this binding keep the fragment reachable.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
