/*
 * On the owning activity's context becoming available, casts the owner to one of two streaming
 * screens by variant and sets its injected flag once. Owner and variant must agree, or the cast
 * throws ClassCastException when the callback fires.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class StreamingInjector implements OnContextAvailableListener {
  /**
   * 0 selects StreamingActivity; any other value, negative included, selects StreamsActivity.
   */
  public final int variant;

  public final BaseActivity owner;

  public StreamingInjector(BaseActivity owner, int variant) {
    this.variant = variant;
    this.owner = owner;
  }

  // Marks the activity as injected once; its component is only checked, nothing is injected.
  @Override
  public final void onContextAvailable(Context context) {
    switch (variant) {
      case 0:
        {
          StreamingActivity activity = (StreamingActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((StreamingEvents) activity.generatedComponent()).getClass();
          }
          return;
        }
      default:
        {
          StreamsActivity activity = (StreamsActivity) owner;
          if (!activity.injected) {
            activity.injected = true;
            ((StreamsDestination) activity.generatedComponent()).getClass();
          }
          return;
        }
    }
  }
}
