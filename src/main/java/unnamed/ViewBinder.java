package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds onto a ViewHolder of type VH; ModelBinder adds the model.
 */
public interface ViewBinder<VH extends RecyclerView.ViewHolder> {
}
