/*
 * Scroller that ignores any duration a caller passes and runs every scroll for the time held in
 * scrollDuration.
 */
package ui.carousel;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class CarouselScroller extends Scroller {
    /**
     * Scroll length in milliseconds for every scroll. It is 0 until a caller assigns it.
     */
    public int scrollDuration;

    public CarouselScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * The duration argument is dropped, so a request for 250 still runs for scrollDuration.
     */
    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }
}
