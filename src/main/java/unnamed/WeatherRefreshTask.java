/*
 * Never instantiated: only the class itself, and so its simple name, is used.
 */
package unnamed;

/**
 * Names the ongoing notification's minute task in TickerManager (NotificationService.RefreshCallback
 * uses this class's simple name as its key).
 */
public final class WeatherRefreshTask {
    private WeatherRefreshTask() {
    }
}
