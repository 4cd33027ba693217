package unnamed;

/**
 * A model that a ModelBinder binds onto a ViewHolder.
 */
public interface Model {
}
