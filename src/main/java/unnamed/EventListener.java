package unnamed;

/**
 * Listener for {@link Event}s.
 */
public interface EventListener {

    /**
     * Invoked when an event is published.
     */
    void onEvent(Event event);
}
