/*
 * Looks up UpdatesActivity's views inside a source view, assigns them to its bound fields, and
 * routes update button clicks to updateNow. The one-argument constructor uses the window's decor
 * view as the source. unbind undoes all of this and can only run once per binding.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.updates;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class UpdatesActivity_ViewBinding implements Unbinder {
  private UpdatesActivity target;

  private View updateNowButtonView;

  public UpdatesActivity_ViewBinding(UpdatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatesActivity_ViewBinding(final UpdatesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.subTextView, "field 'subTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateNowButton, "method 'updateNow'");
    // The button is kept so unbind can detach its listener later.
    updateNowButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the store only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateNow();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatesActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.messageTextView = null;
    target.subTextView = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous class.
    updateNowButtonView.setOnClickListener(null);
    updateNowButtonView = null;
  }
}
