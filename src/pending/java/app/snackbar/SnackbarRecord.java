/*
 * Queue entry that pairs a timeout with a weakly held callback, so a queued record does not keep
 * its callback reachable.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
   public final WeakReference callback;
   public int duration;
   public boolean paused;

   public SnackbarRecord(int duration, SnackbarCallback callback) {
      this.callback = new WeakReference<>(callback);
      this.duration = duration;
   }
}
