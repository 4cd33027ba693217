/*
 * Mutable holder of a text colour and size, both 0 until set. The typeface is always
 * Typeface.DEFAULT.
 */
package unnamed;

import android.graphics.Typeface;

/** Colour, size in pixels and typeface of the text that the widget renderer draws into bitmaps. */
public class TextStyle {
    private int color;
    private float size;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
