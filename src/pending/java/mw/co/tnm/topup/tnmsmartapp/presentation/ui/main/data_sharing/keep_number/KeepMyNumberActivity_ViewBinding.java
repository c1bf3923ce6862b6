/*
 * Binds KeepMyNumberActivity to its layout for ButterKnife. The constructor looks up six required
 * views by ID into the activity's fields. It also attaches click listeners that forward
 * btnKeepNumber to keepNumber and validityLayout to openVality. It keeps the two clickable views
 * so that unbind can detach their listeners, and unbind then clears every field it set.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class KeepMyNumberActivity_ViewBinding implements Unbinder {
  private KeepMyNumberActivity target;

  private View keepNumberButton;

  private View validityLayout;

  public KeepMyNumberActivity_ViewBinding(KeepMyNumberActivity target) {
    // Binds against the activity's whole decor view, so the layout must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public KeepMyNumberActivity_ViewBinding(final KeepMyNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is of another type; the
    // quoted string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.layoutKeepNumber = Utils.findRequiredViewAsType(source, R.id.layoutKeepNumber, "field 'layoutKeepNumber'", LinearLayout.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
    target.imgValidity = Utils.findRequiredViewAsType(source, R.id.imgValidity, "field 'imgValidity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnKeepNumber, "method 'keepNumber'");
    keepNumberButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls keepNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.keepNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.validityLayout, "method 'openVality'");
    validityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openVality();
      }
    });
  }

  @Override
  public void unbind() {
    KeepMyNumberActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.editTextPhone = null;
    target.layoutKeepNumber = null;
    target.imgContacts = null;
    target.imgValidity = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    keepNumberButton.setOnClickListener(null);
    keepNumberButton = null;
    validityLayout.setOnClickListener(null);
    validityLayout = null;
  }
}
