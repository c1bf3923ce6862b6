/*
 * On the owning activity's context becoming available, casts the owner to one of two session
 * screens by variant and sets its injected flag the first time. A variant paired with the wrong
 * activity class throws ClassCastException inside the callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class SessionsInjector implements OnContextAvailableListener {
  /**
   * 0 selects ConfirmSessionLogoutActivity; every other value, negative included, selects
   * SessionsActivity.
   */
  public final int variant;

  public final BaseActivity owner;

  public SessionsInjector(BaseActivity owner, int variant) {
    this.variant = variant;
    this.owner = owner;
  }

  // Marks the activity as injected once; its component is only checked, nothing is injected.
  @Override
  public final void onContextAvailable(Context context) {
    switch (variant) {
      case 0:
        {
          ConfirmSessionLogoutActivity activity = (ConfirmSessionLogoutActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((ConfirmSessionLogoutEvents) activity.generatedComponent()).getClass();
          }
          return;
        }
      default:
        {
          SessionsActivity activity = (SessionsActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((SessionsDestination) activity.generatedComponent()).getClass();
          }
          return;
        }
    }
  }
}
