package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Allow binding of a {@link Model} onto a ViewHolder for RecyclerView.
 *
 * @param <VH> ViewHolder Type
 * @param <T> Model Type
 * @see ViewBinder
 */
public interface ModelBinder<VH extends RecyclerView.ViewHolder, T extends Model> extends ViewBinder<VH> {

    /**
     * Setter for {@link Model}
     *
     * @param model to be bound
     */
    void setModel(T model);

    /**
     * Getter for {@link Model}.
     *
     * @return bound model
     */
    T getModel();
}
