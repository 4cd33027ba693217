package unnamed;

/**
 * An item that an ItemRegistry holds.
 */
public interface RegistryItem {
}
