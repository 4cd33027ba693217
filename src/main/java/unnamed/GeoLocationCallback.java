/*
 * Each step has a Begin method followed by a Success or Error method. The device fix yields a
 * GeoPoint, which the cache and geocoding steps receive when they begin, while the IP step begins
 * with none. onRequestEnd gets the final GeoLocation.
 */
package unnamed;

/**
 * Listener registered on GeoLocationManager, told of each step of a lookup: the device fix
 * (LatLng), the cache, reverse geocoding (Geo), the IP fallback, and the end.
 */
public interface GeoLocationCallback {
    void onRequestBegin();

    void onRequestLatLngBegin();

    void onRequestLatLngSuccess(GeoPoint geoPoint);

    void onRequestLatLngError(int errorCode, String errorMessage);

    void onRequestByCacheBegin(GeoPoint geoPoint);

    void onRequestByCacheSuccess(GeoLocation location);

    void onRequestByCacheError(int errorCode, String errorMessage);

    void onRequestByGeoBegin(GeoPoint geoPoint);

    void onRequestByGeoSuccess(GeoLocation location);

    void onRequestByGeoError(int errorCode, String errorMessage);

    void onRequestByIpBegin();

    void onRequestByIpSuccess(GeoLocation location);

    void onRequestByIpError(int errorCode, String errorMessage);

    void onRequestEnd(GeoLocation location);
}
