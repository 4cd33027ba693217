package unnamed;

/**
 * A request that a BitmapProcessor turns into a Bitmap.
 */
public interface ImageRequest {
}
