/*
 * Timer task that, on each run, posts a z_2 object built from this task through the carousel's Q
 * field instead of acting on the carousel from the timer thread.
 */
package ui.carousel;

import androidx.work.z_2;

import com.synnapps.carouselview.CarouselView;

import java.util.TimerTask;

public final class CarouselAutoScrollTask extends TimerTask {
    public final CarouselView carousel;

    public CarouselAutoScrollTask(CarouselView view) {
        this.carousel = view;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.carousel.Q.post(new z_2(5, this));
    }
}
