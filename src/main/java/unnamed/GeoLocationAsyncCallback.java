/*
 * Separate methods let an implementation handle success, failure and the shared end apart.
 */
package unnamed;

/**
 * Result of GeoLocationManager.getGeoLocationAsync: onSuccess or onError, then onComplete.
 */
public interface GeoLocationAsyncCallback {
    void onSuccess(GeoLocation location);

    void onError(int errorCode, String errorMessage);

    void onComplete();
}
