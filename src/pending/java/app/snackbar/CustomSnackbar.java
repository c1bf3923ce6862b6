/*
 * Builds a snackbar from a starting view and lets its timeout follow accessibility settings. make
 * climbs from the anchor to a parent, inflates one of two layouts chosen by theme attributes, sets
 * the message and starts with duration -2. updateTimeout turns that duration into a timeout and
 * writes it, under a lock, into the records held by the BillerItemBinding singleton.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.config.BillerItemBinding;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.GraphicOverlay;

public final class CustomSnackbar extends BaseSnackbar {
   public final AccessibilityManager accessibilityManager;
   /**
    * Theme attributes read in make. Both must resolve to a resource for the first layout to be
    * chosen.
    */
   public static final int[] ACTION_ATTRS = new int[]{2130969571, 2130969573};
   /**
    * When set, this adds to the timeout flags on API 29 and above. On older versions it makes the
    * timeout -2 if touch exploration is on.
    */
   public boolean hasAccessibilityTouch;

    public static CustomSnackbar make(GraphicOverlay anchor, CharSequence text) {
      ViewGroup fallback = null;
      View view = anchor;

      // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout passed
      while(true) {
         boolean isRoot;
         if (!(view instanceof CoordinatorLayout)) {
            check: {
               if (view instanceof FrameLayout) {
                  if (view.getId() == 16908290) {
                     isRoot = true;
                     break check;
                  }

                  fallback = (ViewGroup)view;
               }

               isRoot = false;
            }
         } else {
            isRoot = true;
         }

         // Example: the anchor sits in FrameLayout A, inside a LinearLayout, inside FrameLayout B,
         // whose parent is not a View. The walk records A and then B, stops at the non-View
         // parent, and the snackbar attaches to B.
         if (isRoot) {
            fallback = (ViewGroup)view;
            break;
         }

         if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
               view = (View)parent;
            } else {
               view = null;
            }
         }

         if (view == null) {
            break;
         }
      }

      // This is reached only when the walk met no CoordinatorLayout and no FrameLayout at all.
      if (fallback == null) {
         throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
      } else {
         Context context = fallback.getContext();
         LayoutInflater inflater = LayoutInflater.from(context);
         TypedArray array = context.obtainStyledAttributes(ACTION_ATTRS);
         int actionTextColorAlpha = array.getResourceId(0, -1);
         int backgroundOverlayColorAlpha = array.getResourceId(1, -1);
         array.recycle();
         // The two ids are -1 when their attribute is unset in the theme, which selects the second
         // layout.
         int resId = actionTextColorAlpha != -1 && backgroundOverlayColorAlpha != -1 ? 2131558664 : 2131558561;
         SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resId, fallback, false);
         // The same inflated layout serves as both the content view and the content callback.
         CustomSnackbar snackbar = new CustomSnackbar(context, fallback, content, content);
         ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
         snackbar.duration = -2;
         return snackbar;
      }
   }

    public final void updateTimeout() {
      BillerItemBinding binding = BillerItemBinding.getInstance();

      // A duration of -2 passes through unchanged; any other value is adjusted below.
      int accessibilityManagerTimeout = -2;
      if (this.duration != -2) {
          if (Build.VERSION.SDK_INT >= 29) {
              // The flags are 3, or 7 when hasAccessibilityTouch is set.
              accessibilityManagerTimeout = this.accessibilityManager.getRecommendedTimeoutMillis(
                      this.duration,
                      3 | (this.hasAccessibilityTouch ? 4 : 0));
          } else {
              // Example: a duration of 3000 on API 28 stays 3000, unless hasAccessibilityTouch is
              // set and touch exploration is on, in which case it becomes -2.
              accessibilityManagerTimeout = !this.hasAccessibilityTouch || !this.accessibilityManager.isTouchExplorationEnabled() ? this.duration : -2;
          }
      }
        SnackbarCallback callback = this.callback;

         synchronized(binding.root) {
            if (binding.isCurrent(callback)) {
               ((SnackbarRecord)binding.currentRecord).duration = accessibilityManagerTimeout;
               ((Handler)binding.handler).removeCallbacksAndMessages((SnackbarRecord)binding.currentRecord);
               // Old pending messages for this record are removed before it is rescheduled, so
               // only the new timeout applies.
               binding.scheduleTimeout((SnackbarRecord)binding.currentRecord);
            } else {
               SnackbarRecord next = (SnackbarRecord)binding.nextRecord;
               // A cleared weak reference never matches, so the next record is replaced by a new
               // one.
               if (next != null && callback != null && next.callback.get() == callback) {
                  ((SnackbarRecord)binding.nextRecord).duration = accessibilityManagerTimeout;
               } else {
                  binding.nextRecord = new SnackbarRecord(accessibilityManagerTimeout, callback);
               }

               SnackbarRecord current = (SnackbarRecord)binding.currentRecord;
               // showNext runs when nothing is showing or when cancelRecord(current, 4) returns
               // false.
               if (current == null || !binding.cancelRecord(current, 4)) {
                  binding.currentRecord = null;
                  binding.showNext();
               }
            }
         }
      }

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
      super(context, parent, content, contentViewCallback);
      this.accessibilityManager = (AccessibilityManager)parent.getContext().getSystemService("accessibility");
   }
}
