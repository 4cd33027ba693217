/*
 * Hides the difference between horizontal and vertical layout. Layout code can then ask for start,
 * end, size and padding along one axis of a RecyclerView.LayoutManager, while the "InOther"
 * methods measure the cross axis. Two anonymous subclasses map these calls onto left/right/width
 * or top/bottom/height. The instance keeps a scratch Rect for transformed bounds, and a saved
 * total space so a caller can measure how much the usable space changed between saveTotalSpace and
 * getTotalSpaceChange.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Sentinel for "no total space saved yet". getTotalSpaceChange compares against
     * Integer.MIN_VALUE directly, so the two must stay equal.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch rectangle shared by the transformed start and end methods. Each call overwrites it,
     * so a value must be read before the next call.
     */
    public final Rect tmpRect = new Rect();
    public int lastTotalSpace = INVALID_SIZE;

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // For example, a width of 1080 with right padding 48 gives 1032.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            }

            @Override
            public int getEndPadding() {
                return this.layoutManager.getPaddingRight();
            }

            @Override
            public int getStartAfterPadding() {
                return this.layoutManager.getPaddingLeft();
            }

            @Override
            public int getMode() {
                // The width MeasureSpec mode, i.e. how the main-axis size is constrained.
                return this.layoutManager.getWidthMode();
            }

            @Override
            public int getContainerSize() {
                return this.layoutManager.getWidth();
            }

            @Override
            public int getDecoratedEnd(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Adding the right margin to the decorated right edge gives the outer edge.
                // getDecoratedStart subtracts the left margin, so the two enclose decorations and
                // margins alike.
                return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
            }

            // Both margins are counted. For example, getDecoratedMeasuredWidth(view) = 200 with
            // margins 8 and 12 gives 220.
            @Override
            public int getDecoratedMeasurement(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                // Cross-axis size: the decorated height plus the top and bottom margins.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
            }

            // For example, a width of 1080 and paddings 32 and 48 give 1080 - 32 - 48 = 1000.
            @Override
            public int getTotalSpace() {
                return (this.layoutManager.getWidth() - this.layoutManager.getPaddingRight()) - this.layoutManager.getPaddingLeft();
            }

            @Override
            public void offsetChildren(int amount) {
                // Moves every child by amount pixels along x.
                this.layoutManager.offsetChildrenHorizontal(amount);
            }

            @Override
            public int getModeInOther() {
                return this.layoutManager.getHeightMode();
            }

            // getTransformedBoundingBox fills tmpRect, and only the edge for this axis is read from it.
            @Override
            public int getTransformedEnd(View view) {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.right;
            }

            @Override
            public int getTransformedStart(View view) {
                // Passing true includes item decoration insets in the box, which also reflects the
                // view's transform.
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.left;
            }
        };
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // For example, a height of 1920 with bottom padding 24 gives 1896.
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndPadding() {
                return this.layoutManager.getPaddingBottom();
            }

            @Override
            public int getStartAfterPadding() {
                return this.layoutManager.getPaddingTop();
            }

            @Override
            public int getMode() {
                // The height MeasureSpec mode, i.e. how the main-axis size is constrained.
                return this.layoutManager.getHeightMode();
            }

            @Override
            public int getContainerSize() {
                return this.layoutManager.getHeight();
            }

            @Override
            public int getDecoratedEnd(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Outer bottom edge: the decorated bottom plus the bottom margin, paired with
                // getDecoratedStart, which subtracts the top margin.
                return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Main-axis size: the decorated height plus both vertical margins, e.g. 300 + 8 +
                // 8 = 316.
                return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Cross-axis size: the decorated width plus the left and right margins.
                return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
            }

            // For example, a height of 1920 and paddings 0 and 24 give 1896.
            @Override
            public int getTotalSpace() {
                return (this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom()) - this.layoutManager.getPaddingTop();
            }

            @Override
            public void offsetChildren(int amount) {
                // Moves every child by amount pixels along y.
                this.layoutManager.offsetChildrenVertical(amount);
            }

            @Override
            public int getModeInOther() {
                return this.layoutManager.getWidthMode();
            }

            @Override
            public int getTransformedEnd(View view) {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                // Fills the shared tmpRect, including decoration insets, and reads only its bottom
                // edge.
                return this.tmpRect.bottom;
            }

            @Override
            public int getTransformedStart(View view) {
                this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
                return this.tmpRect.top;
            }
        };
    }

    /**
     * Only RecyclerView.HORIZONTAL and VERTICAL are accepted. Any other value throws
     * IllegalArgumentException.
     */
    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation == RecyclerView.HORIZONTAL) {
            return createHorizontalHelper(layoutManager);
        }
        if (orientation == RecyclerView.VERTICAL) {
            return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    /**
     * The manager is kept so subclass methods can query it on each call, which means results
     * follow its current size and padding.
     */
    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // Difference between the current total space and the one saved by saveTotalSpace(); 0 if none was saved.
    public int getTotalSpaceChange() {
        return Integer.MIN_VALUE == this.lastTotalSpace ? 0 : getTotalSpace() - this.lastTotalSpace;
    }

    /**
     * For example, saving 1000 and later reading a total space of 1200 makes getTotalSpaceChange
     * return 200.
     */
    public void saveTotalSpace() {
        this.lastTotalSpace = getTotalSpace();
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    /**
     * Size on the axis perpendicular to the layout direction, margins included.
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    /**
     * The whole container size along the axis, including padding, unlike getTotalSpace.
     */
    public abstract int getContainerSize();

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract int getModeInOther();

    public abstract int getMode();

    public abstract int getEndPadding();

    public abstract int getTotalSpace();

    public abstract int getTransformedEnd(View view);

    public abstract int getTransformedStart(View view);

    public abstract void offsetChildren(int amount);
}
