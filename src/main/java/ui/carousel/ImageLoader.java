/*
 * Callback that fills an ImageView with the image for a given carousel position.
 */
package ui.carousel;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, int position);
}
