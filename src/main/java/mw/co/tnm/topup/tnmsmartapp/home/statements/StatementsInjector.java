package mw.co.tnm.topup.tnmsmartapp.home.statements;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StatementsInjector implements OnContextAvailableListener {
  public final StatementsActivity activity;

  public StatementsInjector(StatementsActivity activity) {
    this.activity = activity;
  }

  // Marks the activity as injected once; its component is only checked, nothing is injected.
  @Override
  public final void onContextAvailable(Context context) {
    StatementsActivity target = activity;
    // The flag is set first, so a second call skips the check even if the first one threw.
    if (!target.injected) {
      target.injected = true;
      ((StatementsEvents) target.generatedComponent()).getClass();
    }
  }
}
