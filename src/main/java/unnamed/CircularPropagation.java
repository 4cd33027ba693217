/*
 * Computes transition start delays so views start in order of their distance from an epicenter,
 * scaled by the container's diagonal, the transition duration and a speed divisor. The epicenter
 * is the transition's own rectangle or, without one, the container's on-screen center including
 * its translation. The sign of the delay depends on which transition values are present and
 * whether the start view is visible.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public class CircularPropagation extends VisibilityPropagation {
    /**
     * Divides the duration, so a larger value shortens every delay. With 3, a view one full
     * diagonal away waits a third of the duration.
     */
    public float propagationSpeed = 3.0f;

    /**
     * Euclidean distance between two points. For example, (0,0) to (600,800) gives 1000.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    // Delay grows with the view's distance from the epicenter, relative to the container's diagonal.
    @Override
    public long getStartDelay(ViewGroup viewGroup, Transition transition, TransitionValues transitionValues, TransitionValues endValues) {
        int centerX;
        int centerY;
        // With neither start nor end values there is nothing to measure, so the delay is 0.
        if (transitionValues == null && endValues == null) {
            return 0;
        }
        // The sign is negative when only start values exist or the start view is visible.
        // Otherwise end values are measured and the delay is positive.
        int direction = 1;
        if (endValues == null || getViewVisibility(transitionValues) == View.VISIBLE) {
            direction = -1;
        } else {
            transitionValues = endValues;
        }
        // Reads the position recorded in whichever values were chosen above.
        int x = getViewX(transitionValues);
        int y = getViewY(transitionValues);
        Rect epicenter = transition.getEpicenter();
        if (epicenter != null) {
            centerX = epicenter.centerX();
            centerY = epicenter.centerY();
        } else {
            // The fallback center is the container's screen position plus half its size and its
            // translation, so it follows a moved container.
            int[] location = new int[2];
            viewGroup.getLocationOnScreen(location);
            centerX = Math.round((location[0] + (viewGroup.getWidth() / 2)) + viewGroup.getTranslationX());
            centerY = Math.round((location[1] + (viewGroup.getHeight() / 2)) + viewGroup.getTranslationY());
        }
        // Normalised distance, e.g. a view 500 px from the center in a 600x800 container gives 500
        // / 1000 = 0.5.
        float distance = distance(x, y, centerX, centerY) / distance(0.0f, 0.0f, viewGroup.getWidth(), viewGroup.getHeight());
        long duration = transition.getDuration();
        // A negative duration means none was set, so 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        // Continuing the example, 300 / 3 * 0.5 gives 50, or -50 when direction is -1.
        return Math.round(direction * duration / this.propagationSpeed * distance);
    }
}
