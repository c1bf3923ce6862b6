/*
 * Holds an image together with its width, height and rotation, built either from a Bitmap or from
 * an android.media.Image. The Bitmap form takes its size from the bitmap, with rotation 0 and
 * format -1. The Image form takes its size and rotation from the caller, uses format 35, and keeps
 * the Image inside a g_2 that getPlanes2 reads back.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.compose.ui.text.platform.g_2;

import checks.Checks;

public final class RotatedImage {
   public volatile Bitmap bitmap;
   public final int width;
   public final int height;
   public final int rotationDegrees;
   public final int format;
   public final Matrix matrix;
   public volatile g_2 imageProxy;

   public RotatedImage(Bitmap source) {
      Checks.checkNotNull(source);
      this.bitmap = source;
      this.width = source.getWidth();
      this.height = source.getHeight();
      checkRotation(0);
      this.rotationDegrees = 0;
      this.format = -1;
      this.matrix = null;
   }

   /**
    * Accepts exactly 0, 90, 180 and 270. Values such as -90 or 360 pass false to
    * Checks.checkArgument.
    */
   public static void checkRotation(int rotation) {
      boolean valid = false;
      if (rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
         valid = true;
      }

      Checks.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", valid);
   }

    public final Image.Plane[] getPlanes2() {
        // Returns null for Bitmap-built instances, whose imageProxy is never set. Otherwise field
        // b is cast back to the Image stored at construction.
        return imageProxy == null ? null : ((Image) imageProxy.b).getPlanes();
    }

    public RotatedImage(Image image, int width, int height, int rotationDegrees) {
        imageProxy = new g_2(22, image);
        this.width = width;
        this.height = height;
        checkRotation(rotationDegrees);
        this.rotationDegrees = rotationDegrees;
        this.format = 35;
        this.matrix = null;
    }
}
