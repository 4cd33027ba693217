/*
 * Reads a RecyclerView's orientation from its layout manager, with vertical as the default.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class RecyclerViewUtils {
    /**
     * The orientation of the list's layout manager: 0 horizontal, 1 vertical. Lists without a
     * linear or staggered layout manager count as vertical.
     */
    public static int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        // A null or custom layout manager reaches this default.
        return RecyclerView.VERTICAL;
    }
}
