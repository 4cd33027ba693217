package unnamed;

/**
 * Temporary, screens branch only: lets WeatherWarnActivity build until the alerts branch lands
 * PopManager in the build (EventTracker is PopManager under another name; alerts points its callers
 * at PopManager.dismiss). Delete when merging that.
 */
public class EventTracker {
    public enum EventType { AQI, WEATHER_CONDITION }

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(EventType type) {
    }
}
