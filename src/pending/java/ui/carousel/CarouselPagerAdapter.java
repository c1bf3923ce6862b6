/*
 * Page adapter tied to one carousel view and one context, both fixed when it is built.
 */
package ui.carousel;

import android.content.Context;

import com.synnapps.carouselview.CarouselView;

public final class CarouselPagerAdapter extends pager.PageAdapter {
    public final CarouselView carouselView;
    public final Context context;

    public CarouselPagerAdapter(CarouselView view, Context context) {
        this.carouselView = view;
        this.context = context;
    }
}
