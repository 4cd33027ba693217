package unnamed;

import android.graphics.Bitmap;

/**
 * Single-method contract that turns an ImageRequest into the resulting Bitmap.
 */
public interface BitmapProcessor {

    /**
     * process the given request and return the resulting bitmap.
     */
    Bitmap process(ImageRequest request);
}
