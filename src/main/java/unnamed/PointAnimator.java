package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimator extends KeyframeAnimator<PointF> {

    /**
     * Reused on every call: the returned point changes on the next getValue, so callers must copy
     * it to keep it.
     */
    public final PointF tempPoint = new PointF();

    public PointAnimator(List<KeyframeValue<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public PointF getValue(KeyframeValue<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;

        // A non-null value from valueProvider takes the place of interpolation.
        if (valueProvider != null) {
            PointF value = valueProvider.provide(keyframe.startFrame, keyframe.endFrame, start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        // Linear interpolation: start (0,0), end (10,20) and progress 0.25 give (2.5,5).
        tempPoint.set(start.x + (end.x - start.x) * keyframeProgress,
                start.y + (end.y - start.y) * keyframeProgress);

        return tempPoint;
    }
}
