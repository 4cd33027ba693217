/*
 * Interpolates Lottie point keyframes in a straight line between a keyframe's start and end
 * points, unless the base class's valueCallback supplies a point. getLinearProgress feeds that
 * callback the uninterpolated progress through the current keyframe.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointAnimator extends PointKeyframeAnimation {

    /**
     * Overwritten and returned by every getValue call, so a caller that needs to keep a value must
     * copy it before the next call.
     */
    public final PointF tempPoint = new PointF();

    public PointAnimator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;

        // A non-null value from valueCallback takes the place of interpolation.
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        // Start (0, 0) and end (10, 20) at progress 0.5 give (5, 10).
        tempPoint.set(start.x + (end.x - start.x) * keyframeProgress,
                start.y + (end.y - start.y) * keyframeProgress);

        return tempPoint;
    }

    /**
     * Progress through the current keyframe without its interpolator, as the library computes it
     * in its package-private getLinearCurrentKeyframeProgress: 0 for a static keyframe.
     */
    public float getLinearProgress() {
        Keyframe<PointF> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // A keyframe spanning progress 0.2 to 0.6 gives 0.5 at overall progress 0.4.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }
}
