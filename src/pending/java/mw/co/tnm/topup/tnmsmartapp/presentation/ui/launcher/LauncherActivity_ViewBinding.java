/*
 * Connects LauncherActivity's annotated fields to the views in its layout and routes Continue
 * clicks to checkNumberStatus. The binding holds the activity until unbind, which clears the
 * fields and the click listener and may run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View view7f08006f;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // Binding against the window's decor view requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.launcherLayout = Utils.findRequiredViewAsType(source, R.id.launcherLayout, "field 'launcherLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue' and method 'checkNumberStatus'");
    target.buttonContinue = Utils.castView(view, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    view7f08006f = view;
    // The debouncing listener ignores a repeat tap delivered before it re-enables, limiting
    // duplicate status checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkNumberStatus();
      }
    });
    target.tINumber = Utils.findRequiredViewAsType(source, R.id.tINumber, "field 'tINumber'", TextInputLayout.class);
    target.eTNumber = Utils.findRequiredViewAsType(source, R.id.eTNumber, "field 'eTNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launcherLayout = null;
    target.buttonContinue = null;
    target.tINumber = null;
    target.eTNumber = null;

    // The button is kept separately so its listener can still be removed after the fields are
    // cleared.
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
