/*
 * Drives ItemTouchHelper drag and swipe for a RecyclerView, with the switches, thresholds,
 * animation times and swipe directions kept in public fields that are read on each callback.
 * Movement directions come from the layout manager and are narrowed per holder when it implements
 * SwipeViewHolder. During a swipe, only such a holder's content view is moved and drawn, while its
 * start or end action view is shown behind it depending on the swipe's sign; clearView resets
 * both. Selection, swipes and moves are reported to the SwipeListener, which can veto a move.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A {@link ItemTouchHelper.Callback} implementation that provides functionality required by a {@link
 * RecyclerView} including drag and swipe events. View holders that implement {@link
 * SwipeViewHolder} get the swipe actions.
 */
public class SwipeItemCallback extends ItemTouchHelper.Callback {

  /**
   * Called without null checks from onSwiped, onMove and onSelectedChanged, so it must be set
   * before the helper is attached.
   */
  public SwipeListener listener;

  public boolean enableSwipe;
  public boolean enableDrag;
  public boolean enableLongPressDrag;
  public long dragAnimationDuration;
  public long swipeAnimationDuration;
  /**
   * Fraction of the item's size that a swipe must pass to count, 0.5 by default; moveThreshold
   * works the same way for drag targets.
   */
  public float swipeThreshold;
  public float moveThreshold;
  /**
   * Swipe directions for list layouts. -1, or any value of 0 or below, keeps the defaults, and
   * grids ignore this field.
   */
  public int flags;

  public SwipeItemCallback(SwipeListener listener) {
    super();
    this.listener = listener;
    enableSwipe = false;
    enableDrag = false;
    enableLongPressDrag = false;
    dragAnimationDuration = 300L;
    swipeAnimationDuration = 400L;
    swipeThreshold = .5f;
    moveThreshold = .5f;
    flags = -1;
  }

  /**
   * Any holder may be dropped over any other; moves are filtered later in onMove.
   */
  @Override
  public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
      RecyclerView.ViewHolder target) {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return enableSwipe;
  }

  public boolean isDragEnabled() {
    return enableDrag;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return enableLongPressDrag;
  }

  @Override
  public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
    return swipeThreshold;
  }

  @Override
  public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
    return moveThreshold;
  }

  @Override
  public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
      float animateDy) {
    // Drags (animationType 8) use dragAnimationDuration (300 ms by default); swipes use
    // swipeAnimationDuration (400 ms).
    return animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG
        ? dragAnimationDuration
        : swipeAnimationDuration;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder bViewHolder) {

    int dragFlags;
    int swipeFlags;

    // direction bits: 1 up, 2 down, 4 left, 8 right
    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Grids drag in all four directions (1|2|4|8 = 15) and never swipe. A vertical list drags up
    // and down (3) and swipes left and right (12). A horizontal one does the reverse.
    if (layoutManager instanceof GridLayoutManager
        || layoutManager instanceof StaggeredGridLayoutManager) {
      dragFlags = 15;
      swipeFlags = 0;
    } else if (RecyclerViewUtils.getOrientation(recyclerView) != RecyclerView.HORIZONTAL) {
      dragFlags = 3;
      // With flags = 4, a vertical list swipes left only.
      swipeFlags = flags > 0 ? flags : 12;
    } else {
      dragFlags = 12;
      swipeFlags = flags > 0 ? flags : 3;
    }

    if (bViewHolder instanceof SwipeViewHolder) {
      SwipeViewHolder viewHolder = (SwipeViewHolder) bViewHolder;
      // A holder can turn off drag or swipe for itself, but can never add directions.
      dragFlags = viewHolder.isDraggable() ? dragFlags : 0;
      swipeFlags = viewHolder.isSwipeable() ? swipeFlags : 0;
    }

    // packs the drag and swipe flags into movement flags
    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Swipes on other holders are never reported to the listener.
    if (viewHolder instanceof SwipeViewHolder) {
      // 只有内容视图已经被移动时才通知滑动
      SwipeViewHolder swipeViewHolder = (SwipeViewHolder) viewHolder;
      View mContentView = swipeViewHolder.getContentView();
      // The listener is told only if the content view has been translated along either axis.
      // Otherwise the swipe is dropped silently.
      if (mContentView.getTranslationX() != 0 || mContentView.getTranslationY() != 0) {
        listener.onItemSwiped(viewHolder.getAdapterPosition(), direction);
      }
    }
  }

  @Override
  public boolean onMove(
      RecyclerView recyclerView,
      RecyclerView.ViewHolder source,
      RecyclerView.ViewHolder target) {

    // Both values are adapter positions. A veto returns false, so the helper keeps the item in
    // place and reports no move.
    if (!listener.canMoveItem(source.getAdapterPosition(), target.getAdapterPosition())) {
      return false;
    }

    listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // The listener hears every state change, idle included, before the holder does.
    listener.onActionStateChanged(viewHolder, actionState);
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      if (viewHolder instanceof SwipeViewHolder) {
        SwipeViewHolder itemViewHolder = (SwipeViewHolder) viewHolder;
        itemViewHolder.onItemSelected(viewHolder.getAdapterPosition(), actionState);
        // At swipe start, the default selection handling goes to the content view, matching
        // onChildDraw, which moves only that view.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
          ItemTouchHelper.Callback
              .getDefaultUIUtil()
              .onSelected(itemViewHolder.getContentView());
        }
      }
    } else {
      // For non-idle states super is not called, so a holder that is not a SwipeViewHolder gets no
      // default selection handling.
      super.onSelectedChanged(viewHolder, actionState);
    }
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Alpha, and the translation and elevation that the default drawing gave a dragged item, are
    // reset for every holder. Passing 0 then hides both action views, since it matches neither 4
    // nor 8.
    viewHolder.itemView.setAlpha(1.0f);
    super.clearView(recyclerView, viewHolder);
    // Only SwipeViewHolder content views need their own reset, since onSelected and onDraw were
    // applied to them rather than to itemView.
    if (viewHolder instanceof SwipeViewHolder) {
      SwipeViewHolder itemViewHolder = (SwipeViewHolder) viewHolder;
      ItemTouchHelper.Callback
          .getDefaultUIUtil()
          .clearView(itemViewHolder.getContentView());
      setActionViewVisibility(itemViewHolder, 0);
      // The holder is told last, after its views are back at rest.
      itemViewHolder.onItemClear(viewHolder.getAdapterPosition());
    }
  }

  @Override
  public void onChildDraw(
      Canvas canvas,
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      float dX,
      float dY,
      int actionState,
      boolean isCurrentlyActive) {
    // Drags and all other states fall through to the default drawing of the whole item.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      if (viewHolder instanceof SwipeViewHolder) {
        SwipeViewHolder itemViewHolder = (SwipeViewHolder) viewHolder;
        View contentView = itemViewHolder.getContentView();
        // RightView and LeftView visibility toggle
        float offset = dY != 0 ? dY : dX;
        // A nonzero vertical offset wins over the horizontal one. For dX = -30 and dY = 0 the
        // offset is negative, which gives 4, so only the start action view shows.
        final int ACTION_STATE_RIGHT = 8;
        final int ACTION_STATE_LEFT = 4;
        int actionState2 =
            offset > 0
                ? ACTION_STATE_RIGHT
                : offset < 0
                    ? ACTION_STATE_LEFT
                    : 0;
        setActionViewVisibility(itemViewHolder, actionState2);

        // The default drawing is applied to the content view instead of itemView, and super is
        // skipped, so the action views stay fixed underneath while the content slides.
        ItemTouchHelper.Callback
            .getDefaultUIUtil()
            .onDraw(
                canvas,
                recyclerView,
                contentView,
                dX,
                dY,
                actionState,
                isCurrentlyActive);
        return;
      }
    }
    super.onChildDraw(
        canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Action views that are absent are skipped.
   */
  public static void setActionViewVisibility(SwipeViewHolder holder, int actionState) {
    // 4: left, 8: right
    if (holder.getActionViewStart() != null) {
      holder
          .getActionViewStart()
          .setVisibility(actionState == 4 ? View.VISIBLE : View.GONE);
    }
    if (holder.getActionViewEnd() != null) {
      holder
          .getActionViewEnd()
          .setVisibility(actionState == 8 ? View.VISIBLE : View.GONE);
    }
  }

  // --------------------------------
  // Inner Interface and Classes.
  // --------------------------------

  public interface SwipeViewHolder {

    View getContentView();

    View getActionViewStart();

    View getActionViewEnd();

    void onItemSelected(int adapterPosition, int actionState);

    boolean isSwipeable();

    boolean isDraggable();

    void onItemClear(int adapterPosition);
  }

  /**
   * Callbacks for SwipeListener.
   */
  public interface SwipeListener {

    void onItemSwiped(int position, int direction);

    boolean canMoveItem(int fromPosition, int toPosition);

    boolean onItemMoved(int fromPosition, int toPosition);

    void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
  }
}
