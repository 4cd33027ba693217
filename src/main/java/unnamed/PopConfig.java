package unnamed;

/**
 * What PopManager.init is given: the app's callbacks, which the pop-ups and the notification taps
 * call. The application is one (WeatherBaseApplication).
 */
public interface PopConfig extends AppCallbacks {
}
