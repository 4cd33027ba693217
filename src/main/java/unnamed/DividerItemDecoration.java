/*
 * Spaces and draws dividers between RecyclerView items. getItemOffsets picks an Insets for each
 * child by its adapter view type (from marginsByPosition, else defaultMargins, else fallbackMargin
 * on every side), reads span index, span size and orientation from a GridLayoutManager or
 * StaggeredGridLayoutManager, and asks isFirstInGroup and isLastInGroup whether the item opens or
 * closes its group. It then fills outRect, and applyEdgeOffset adds dividerSize when the adapter
 * is a SectionedAdapter. Drawing happens in onDraw or onDrawOver, where drawVertical or
 * drawHorizontal paints the divider drawable along each chosen child's bottom or right edge. The
 * setters return this for chaining, and setDividerSize reads the Context given to the constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;
import java.util.List;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

       /**
        * Per-side margins in pixels, where a negative value means unset; the no-argument
        * constructor makes all four sides -1.
        */
       public static class Insets {
              public Insets(int value) {
                     this(value, value, value, value);
              }

              public Insets(int left, int top, int right, int bottom) {
                     this.left = left;
                     this.top = top;
                     this.right = right;
                     this.bottom = bottom;
              }

              public int left;
              public int top;
              public int right;
              public int bottom;

              public Insets() {
                     this(-1);
              }

              /**
               * A side set to 0 counts as set, so new Insets(0) yields zero offsets instead of
               * falling back to fallbackMargin; only an Insets with all four sides negative
               * reports none.
               */
              public final boolean hasMargins() {
                     return top >= 0 || left >= 0 || right >= 0 || bottom >= 0;
              }
       }

       public Context context;
       public Drawable divider;
       /**
        * View types that get a drawn divider; null or empty means every type.
        */
       public List<Integer> viewTypes;
       public boolean drawLast;
       /**
        * Starts with every side at -1, so unless it is changed, groups without an entry in
        * marginsByPosition end up with fallbackMargin.
        */
       public final Insets defaultMargins = new Insets();
       /**
        * How many of the last attached children, counted by child index rather than adapter
        * position, get no drawn divider; the default 1 leaves the last visible child without one.
        */
       public int skipEndCount = 1;
       /**
        * Used only by applyEdgeOffset: adapter positions within the last skipStartCount items get
        * an extra dividerSize, and the default 1 means the final item only.
        */
       public int skipStartCount = 1;
       public boolean includeBottomEdge;
       public boolean includeTopEdge;
       public boolean includeRightEdge;
       public boolean includeLeftEdge;

       public int fallbackMargin;
       /**
        * In pixels after setDividerSize converts from dp; it only adds offset space in
        * applyEdgeOffset, while drawn dividers take the drawable's intrinsic size.
        */
       public int dividerSize;

       /**
        * Keyed by the view type that getMargins receives as group, not by adapter position; may
        * stay null.
        */
       public SparseArray<Insets> marginsByPosition;

       public final Rect tempRect = new Rect();


       /**
        * Draws dividers on all edges.
        */
       public DividerItemDecoration setDrawAllEdges(boolean drawAllEdges) {
              this.includeBottomEdge = drawAllEdges;
              this.includeRightEdge = drawAllEdges;
              this.includeTopEdge = drawAllEdges;
              this.includeLeftEdge = drawAllEdges;
              return this;
       }

       public DividerItemDecoration setDividerSize(int dividerSize) {
              // Multiplies dp by display density and truncates: 1 at density 3 gives 3, and 1 at
              // density 1.5 gives 1.
              this.dividerSize = (int) (((float) dividerSize) * (context.getResources().getDisplayMetrics().density));
              return this;
       }

       public DividerItemDecoration(Context context) {
              this.context = context;
       }

       @Override
       public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
              // May be NO_POSITION (-1); isFirstInGroup then returns true because there is no
              // previous position.
              int position = parent.getChildAdapterPosition(view);
              RecyclerView.Adapter adapter = parent.getAdapter();

              // group stays 0 when the view has no adapter position.
              int group = 0;

              if (position != RecyclerView.NO_POSITION) {
                     group = adapter.getItemViewType(position);
              }

              Insets margins = getMargins(group);

              if (!margins.hasMargins()) {
                     // A group with no margins set gets fallbackMargin on every side.
                     margins = new Insets(fallbackMargin);
              }


              // Layouts other than the two grid managers use one column and are vertical.
              int orientation, columnIndex = 0, spanCount = 1, spanSize = 1;

              if (parent.getLayoutManager() instanceof GridLayoutManager) {
                     GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                     // In a vertical grid the span index is the column; in a horizontal one it is
                     // the row, and the same variable serves both.
                     columnIndex = lp.getSpanIndex();
                     spanSize = lp.getSpanSize();
                     GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
                     spanCount = layoutManager.getSpanCount();
                     orientation = layoutManager.getOrientation();

              } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                     StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                     columnIndex = lp.getSpanIndex();
                     StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) parent.getLayoutManager());
                     spanCount = layoutManager.getSpanCount();
                     // A full-span staggered item covers all spanCount spans, so the formulas
                     // below treat it as touching both outer sides.
                     spanSize = lp.isFullSpan() ? spanCount : 1;
                     orientation = layoutManager.getOrientation();
              } else {
                     orientation = RecyclerView.VERTICAL;
              }


              boolean isFirstInGroup = isFirstInGroup(position, adapter, columnIndex, group);

              boolean isLastInGroup = isLastInGroup(position, adapter, columnIndex, spanCount, spanSize, group);


              if (orientation == RecyclerView.VERTICAL) {
                     int left, right, top = 0, bottom = 0;
                     // Splits the side margins across columns so neighbouring cells share them.
                     // With spanCount 3, margin 30, column 1 and span 1, left = 1*30/3 = 10 and
                     // right = (3-1-1)*30/3 = 10. Integer division truncates.
                     left = includeLeftEdge ? (spanCount - columnIndex) * getLeft(margins) / spanCount : columnIndex * getLeft(margins) / spanCount;
                     // With includeLeftEdge and includeRightEdge, spanCount 3 and margin 30,
                     // column 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2
                     // gets 10 and 30, so the outer edges and each inner gap all total 30.
                     right = includeRightEdge ? ((columnIndex + spanSize - 1) + 1) * getRight(margins) / spanCount : (spanCount - (columnIndex + spanSize - 1) - 1) * getRight(margins) / spanCount;
                     // Only the first row of a group gets a top offset, and only with
                     // includeTopEdge; rows inside a group rely on the bottom offset of the row
                     // above.
                     if (isFirstInGroup) {
                            top = includeTopEdge ? getTop(margins) : 0;
                     }

                     // Every row gets a bottom offset except the last row of a group, which gets
                     // one only with includeBottomEdge.
                     if (isLastInGroup) {
                            bottom = includeBottomEdge ? getBottom(margins) : 0;
                     } else {
                            bottom = getBottom(margins);
                     }

                     outRect.set(left, top, right, bottom);

              } else {
                     // A horizontal layout swaps the axes: spans stack vertically, so top and
                     // bottom are split per span like left and right above, while left and right
                     // follow the group's first and last columns.
                     int left = 0, right, top, bottom;

                     top = includeTopEdge ? (spanCount - columnIndex) * getTop(margins) / spanCount : columnIndex * getTop(margins) / spanCount;
                     bottom = includeBottomEdge ? ((columnIndex + spanSize - 1) + 1) * getBottom(margins) / spanCount : (spanCount - (columnIndex + spanSize - 1) - 1) * getBottom(margins) / spanCount;
                     if (isFirstInGroup) {
                            left = includeLeftEdge ? getLeft(margins) : 0;
                     }

                     if (isLastInGroup) {
                            right = includeRightEdge ? getRight(margins) : 0;
                     } else {
                            right = getRight(margins);
                     }

                     outRect.set(left, top, right, bottom);
              }


              // Runs after outRect.set so its extra space adds to the margins instead of being
              // overwritten.
              applyEdgeOffset(outRect, adapter, position, orientation);

       }

       public final void applyEdgeOffset(Rect outRect, RecyclerView.Adapter adapter, int position, int orientation) {
              // Extra space is added only when dividerSize is positive and the adapter is a
              // SectionedAdapter. It is added once when the next position starts a section, and
              // once more for positions at or past adapter.getItemCount() - skipStartCount.
              if (dividerSize > 0 && adapter instanceof SectionedAdapter) {
                     SectionedAdapter recyclerViewAdapter = ((SectionedAdapter) adapter);
                     if (recyclerViewAdapter.startsSection(recyclerViewAdapter.itemTypeAt(position + 1))) {
                            if (orientation == RecyclerView.VERTICAL) {
                                   outRect.bottom += dividerSize;
                            } else {
                                   outRect.right += dividerSize;
                            }
                     }

                     // Both checks can match the same item, giving it twice dividerSize; with 10
                     // items and skipStartCount 1, only position 9 passes this one.
                     if (position >= adapter.getItemCount() - skipStartCount) {
                            //这是最后一行，请在其外侧再加上一个分隔符
                            if (orientation == RecyclerView.VERTICAL) {
                                   outRect.bottom += dividerSize;
                            } else {
                                   outRect.right += dividerSize;
                            }
                     }
              }
       }

       @Override
       public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
              if (divider != null) {
                     // Dividers are drawn here only when drawLast is false and in onDrawOver only
                     // when it is true, so each pass draws them once.
                     if (!drawLast) {
                            // Drawn in onDraw, the dividers sit beneath the item views.
                            drawDivider(c, parent);
                     }
              }
       }

       @Override
       public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
              if (divider != null) {
                     if (drawLast) {
                            // Drawn in onDrawOver, the dividers sit on top of the item views.
                            drawDivider(c, parent);
                     }
              }
       }

       public void drawDivider(Canvas c, RecyclerView parent) {
              // Nothing is drawn while no layout manager is attached.
              if (parent.getLayoutManager() == null) {
                     return;
              }

              // Vertical lists get horizontal lines along each child's bottom; any other
              // orientation gets vertical lines along each child's right.
              if (RecyclerViewUtils.getOrientation(parent) == RecyclerView.VERTICAL) {
                     drawVertical(c, parent);
              } else {
                     drawHorizontal(c, parent);
              }
       }

       @SuppressLint("NewApi")
       public void drawVertical(Canvas c, RecyclerView parent) {
              // save and restore bracket the clipRect, so the clip does not affect drawing after
              // this method.
              c.save();
              final int left;
              final int right;

              //noinspection AndroidLintNewApi, NewApi
              if (parent.getClipToPadding()) {
                     // With clipToPadding, the lines span only the padded content width and are
                     // clipped to the padded area; otherwise they span the full width.
                     left = parent.getPaddingLeft();
                     right = parent.getWidth() - parent.getPaddingRight();
                     c.clipRect(left, parent.getPaddingTop(), right,
                             parent.getHeight() - parent.getPaddingBottom());
              } else {
                     left = 0;
                     right = parent.getWidth();
              }

              final int childCount = parent.getChildCount();
              // If skipEndCount is at least the child count, the loop runs zero times and nothing
              // is drawn.
              for (int i = 0; i < childCount - skipEndCount; i++) {
                     final View child = parent.getChildAt(i);
                     final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
                     if (!shouldDrawFor(holder))
                            continue;
                     // The bounds include decoration offsets and layout margins, and the
                     // translation is added so a divider follows its item while it animates; the
                     // divider fills the last intrinsic-height pixels of that box.
                     parent.getDecoratedBoundsWithMargins(child, tempRect);
                     final int bottom = tempRect.bottom + Math.round(child.getTranslationY());
                     final int top = bottom - divider.getIntrinsicHeight();
                     divider.setBounds(left, top, right, bottom);
                     divider.draw(c);
              }
              c.restore();
       }

       @SuppressLint("NewApi")
       public void drawHorizontal(Canvas c, RecyclerView parent) {
              c.save();
              final int top;
              final int bottom;

              //noinspection AndroidLintNewApi, NewApi
              if (parent.getClipToPadding()) {
                     top = parent.getPaddingTop();
                     bottom = parent.getHeight() - parent.getPaddingBottom();
                     c.clipRect(parent.getPaddingLeft(), top,
                             parent.getWidth() - parent.getPaddingRight(), bottom);
              } else {
                     top = 0;
                     bottom = parent.getHeight();
              }

              final int childCount = parent.getChildCount();
              for (int i = 0; i < childCount - skipEndCount; i++) {
                     final View child = parent.getChildAt(i);
                     final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
                     if (!shouldDrawFor(holder))
                            continue;
                     // Mirrors drawVertical on the other axis: the divider takes the last
                     // intrinsic-width pixels before the child's decorated right edge, shifted by
                     // its X translation.
                     parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
                     final int right = tempRect.right + Math.round(child.getTranslationX());
                     final int left = right - divider.getIntrinsicWidth();
                     divider.setBounds(left, top, right, bottom);
                     divider.draw(c);
              }
              c.restore();
       }

       /**
        * Drawable for the divider
        */
       public DividerItemDecoration setDivider(int dividerId, Integer... types) {
              this.divider = ContextCompat.getDrawable(context, dividerId);
              // With no types passed the list is empty, so shouldDrawFor accepts every view type.
              this.viewTypes = Arrays.asList(types);
              return this;
       }

       /**
        * if true draws the divider on top of the view being divided
        */
       public DividerItemDecoration setDrawLast(boolean drawLast) {
              this.drawLast = drawLast;
              return this;
       }

       /**
        * Falls back to the shared defaultMargins object when marginsByPosition is null or has no
        * entry for group, so changing the returned Insets changes the defaults for all such
        * groups.
        */
       public final Insets getMargins(int group) {
              Insets insets = null;
              if (marginsByPosition != null) {
                     insets = marginsByPosition.get(group);
              }

              return insets == null ? defaultMargins : insets;
       }

       /**
        * An item starts a group when it has no previous position, when the previous item's type
        * differs, or when it is in the first row. topPosition is the item just before this row's
        * first cell: with spanIndex 2 at pos 5 it is 2, while at pos 2 the test pos > spanIndex
        * fails, so any first-row item counts as first.
        */
       public final boolean isFirstInGroup(int pos, RecyclerView.Adapter adapter, int spanIndex, int group) {
              int previousPosition = pos > 0 ? pos - 1 : -1;
              int topPosition = pos > spanIndex ? pos - (spanIndex + 1) : -1;

              return pos == 0
                      || previousPosition == -1
                      || group != adapter.getItemViewType(previousPosition)
                      || topPosition == -1
                      || group != adapter.getItemViewType(topPosition);
       }

       public final boolean isLastInGroup(int pos, RecyclerView.Adapter adapter, int spanIndex, int spanCount, int spanSize, int groupIndex) {
              int adapterItemCount = adapter.getItemCount();
              int endOfAdapterPos = adapterItemCount - 1;
              int nextPosition = pos < endOfAdapterPos ? pos + 1 : -1;
              // Looks ahead by spanCount / spanSize - spanIndex. For example, spanCount 3, spanSize
              // 1, spanIndex 1 at pos 4 checks position 6. A look-ahead past the end counts as
              // last.
              int bottomPosition = pos < adapterItemCount - ((spanCount / spanSize) - spanIndex) ? pos + ((spanCount / spanSize) - spanIndex) : -1;
              // For a full-span item, spanCount / spanSize is 1 and spanIndex is 0, so the
              // look-ahead is just pos + 1.
              return pos == endOfAdapterPos
                      || nextPosition == -1
                      || groupIndex != adapter.getItemViewType(nextPosition)
                      || bottomPosition == -1
                      || groupIndex != adapter.getItemViewType(bottomPosition);
       }

       /**
        * Return true if the divider decoration should be drawn for the view type
        */
       public boolean shouldDrawFor(RecyclerView.ViewHolder holder) {
              return viewTypes == null || viewTypes.isEmpty() || viewTypes.contains(holder.getItemViewType());
       }

       private static int getLeft(Insets insets) {
              return insets.left;
       }

       private static int getRight(Insets insets) {
              return insets.right;
       }

       private static int getTop(Insets insets) {
              return insets.top;
       }

       private static int getBottom(Insets insets) {
              return insets.bottom;
       }

}
