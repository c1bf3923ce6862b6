/*
 * Finds VerifyDeviceActivity's six bound views inside a source view and assigns them to its
 * fields, and unbind sets them to null again. The one-argument constructor uses the window's decor
 * view as the source. Only fields are bound here; no click handlers are attached.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class VerifyDeviceActivity_ViewBinding implements Unbinder {
  private VerifyDeviceActivity target;

  public VerifyDeviceActivity_ViewBinding(VerifyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDeviceActivity_ViewBinding(VerifyDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the layout must
    // contain all six views.
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.buttonVerify, "field 'btnVerify'", Button.class);
    target.verifyDeviceLayout = Utils.findRequiredViewAsType(source, R.id.verifyLayout, "field 'verifyDeviceLayout'", LinearLayout.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.TIcode, "field 'codeInput'", TextInputLayout.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.verifyIcon = Utils.findRequiredViewAsType(source, R.id.verifyIcon, "field 'verifyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyDeviceActivity target = this.target;
    // A binding may be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind fail at the check above.
    this.target = null;

    target.btnVerify = null;
    target.verifyDeviceLayout = null;
    target.codeInput = null;
    target.verificationCode = null;
    target.toolbar = null;
    target.verifyIcon = null;
  }
}
