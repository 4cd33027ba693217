/*
 * Stores the PopConfig in BasePopActivity's static callbacks field, so the last configure call
 * wins for all pop-ups.
 */
package unnamed;

/** Sets up the pop-ups with the app's configuration: their buttons call its callbacks. */
public class PopStateManager {
    public static void configure(PopConfig config) {
        BasePopActivity.callbacks = config;
    }
}
