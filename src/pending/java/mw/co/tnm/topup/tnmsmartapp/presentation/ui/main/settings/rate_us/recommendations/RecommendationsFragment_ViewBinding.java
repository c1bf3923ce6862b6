/*
 * Wires RecommendationsFragment to its layout. The constructor looks up the seek bar and the Next
 * and Back buttons in the source view and routes their clicks to next() and back(). unbind
 * reverses this exactly once: it clears the fragment's field, removes both listeners and drops the
 * references. The button views are kept only so unbind can reach them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;

import mw.co.tnm.topup.tnmsmartapp.R;

public class RecommendationsFragment_ViewBinding implements Unbinder {
  private RecommendationsFragment target;

  private View nextButtonView;

  private View backButtonView;

  public RecommendationsFragment_ViewBinding(final RecommendationsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or has another type, so the
    // layout must contain all three views.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    nextButtonView = view;
    // The debouncing listener ignores a repeated click in quick succession, so one double tap does
    // not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationsFragment target = this.target;
    // A second unbind fails here instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
