package unnamed;

/**
 * An event that an EventListener is told of.
 */
public interface Event {
}
