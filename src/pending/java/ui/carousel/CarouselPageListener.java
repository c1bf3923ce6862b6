/*
 * Page listener for a carousel that reacts only to scroll-state changes and ignores scrolling and
 * selection. It compares each new state with the one it stored last in the carousel, then stores
 * the new state.
 */
package ui.carousel;

import com.synnapps.carouselview.CarouselView;

public final class CarouselPageListener implements pager.PageChangeListener {
    public final CarouselView carousel;

    public CarouselPageListener(CarouselView view) {
        this.carousel = view;
    }

    @Override // pager.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
        // Fires only on a change from state 1 straight to state 2. v0 selects b() over a().
        if (this.carousel.x0 == 1 && state == 2) {
            if (this.carousel.v0) {
                this.carousel.b();
            } else {
                this.carousel.a();
            }
        }
        // Stored after the check, so the check sees the previous state and the next call sees this
        // one.
        this.carousel.x0 = state;
    }

    @Override // pager.PageChangeListener
    public final void onPageSelected(int position) {
    }
}
