/*
 * Runs when the owning activity's context becomes available and, by an integer variant, casts the
 * owner to one of four account screens, setting its injected flag the first time. The owner and
 * variant are fixed at construction, so each listener serves a single screen. A variant that does
 * not match the owner's real class fails with a ClassCastException when the callback runs, not
 * when the listener is built.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class AccountsInjector implements OnContextAvailableListener {
  /**
   * 0 selects AccountsActivity, 1 AddAssAccountActivity and 2 AddPhoneNumberActivity; any other
   * value, negative ones included, falls to ConfirmAccountActivity.
   */
  public final int variant;

  public final BaseActivity owner;

  public AccountsInjector(BaseActivity owner, int variant) {
    this.variant = variant;
    this.owner = owner;
  }

  // Marks the activity as injected once; its component is only checked, nothing is injected.
  @Override
  public final void onContextAvailable(Context context) {
    switch (variant) {
      case 0:
        {
          AccountsActivity activity = (AccountsActivity) owner;
          // Once the flag is set, later callbacks skip the component cast, so a repeat context
          // event does no further work.
          if (!activity.injected) {
            activity.injected = true;
            ((AccountsEvents) activity.generatedComponent()).getClass();
          }
          return;
        }
      case 1:
        {
          AddAssAccountActivity activity = (AddAssAccountActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((AccountsDestination) activity.generatedComponent()).getClass();
          }
          return;
        }
      case 2:
        {
          AddPhoneNumberActivity activity = (AddPhoneNumberActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((AddPhoneNumberEvents) activity.generatedComponent()).getClass();
          }
          return;
        }
      default:
        {
          ConfirmAccountActivity activity = (ConfirmAccountActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((ConfirmAccountEvents) activity.generatedComponent()).getClass();
          }
          return;
        }
    }
  }
}
