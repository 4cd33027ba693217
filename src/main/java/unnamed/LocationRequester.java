/*
 * Builds parameters for three geo-server endpoints and sends them through HttpRequester. The first
 * parsed city of a reply becomes a GeoLocation. The geo and IP lookups bracket each request with
 * GeoLocationManager calls: a begin call first, then exactly one success or error call. Every
 * request carries the UI language and a source tag built by params.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.util.List;

/**
 * The geo server's requests: city search by name, reverse geocoding of a point and locating by
 * the client's IP. Replies have CityParser's form; a located place is its first entry. Geocoding
 * and IP lookups tell GeoLocationManager's listeners how they went, and return null on failure.
 */
public class LocationRequester {

    /**
     * The reply string is returned unparsed. The query is added to the params unchanged.
     */
    public static String requestAddressSearch(Context context, String encodedQuery, String source) {
        KeyValueStore params = params(context, source);
        params.putString("q", encodedQuery);
        return HttpRequester.getInstance(context).request(context, WeatherDataSource.CITY_SEARCH_URL, params);
    }

    public static GeoLocation requestLocationByGeo(Context context, GeoPoint point, String source) {
        GeoLocationManager manager = GeoLocationManager.getInstance();
        // The begin call comes before validation, so listeners see a start even for a point that
        // is rejected below with code -1.
        manager.beginRequestByGeo(point);
        if (!point.isValid()) {
            manager.requestByGeoError(-1, "no coordinates");
            return null;
        }
        KeyValueStore params = params(context, source);
        params.put("lat", point.latitude);
        params.put("lng", point.longitude);
        GeoLocation location = firstPlace(context, HttpRequester.getInstance(context).request(context, WeatherDataSource.GEOCODE_URL, params));
        // Null here covers any reply that parses to no places, whether the request failed or the
        // server found nothing; both report -2.
        if (location == null) {
            manager.requestByGeoError(-2, "no place for the coordinates");
            return null;
        }
        // Only geo results are marked saveable; the IP path leaves the flag as GeoLocation sets
        // it.
        location.saveable = true;
        manager.requestByGeoSuccess(location);
        return location;
    }

    public static GeoLocation requestLocationByIp(Context context, GeoPoint point, String source) {
        GeoLocationManager manager = GeoLocationManager.getInstance();
        manager.beginRequestByIp();
        // The point argument is not sent; this request carries only lang and source.
        GeoLocation location = firstPlace(context, HttpRequester.getInstance(context).request(context, WeatherDataSource.IP_LOCATION_URL, params(context, source)));
        if (location == null) {
            manager.requestByIpError(-2, "no place for the address");
            return null;
        }
        manager.requestByIpSuccess(location);
        return location;
    }

    private static KeyValueStore params(Context context, String source) {
        KeyValueStore params = new BasicKeyValueStore();
        // The language comes from the resources' configuration locale, for example "en" for an
        // English UI.
        params.putString("lang", context.getResources().getConfiguration().locale.getLanguage());
        // A null source falls back to GeoLocationManager.UNKNOWN_SOURCE, so the param is never
        // absent.
        params.putString("source", source == null ? GeoLocationManager.UNKNOWN_SOURCE : source);
        return params;
    }

    private static GeoLocation firstPlace(Context context, String reply) {
        List<LocationInfo> places = CityParser.parseCities(context, null, reply);
        // A null parser result and an empty one are both treated as no place found.
        if (places == null || places.isEmpty()) {
            return null;
        }
        // Only the first place is used; any later matches are dropped.
        LocationInfo place = places.get(0);
        GeoLocation location = new GeoLocation();
        location.locationName = place.name;
        location.address = place.displayName;
        location.placeName = place.shortName;
        location.latitude = place.latitude;
        location.longitude = place.longitude;
        // errorCode 0 with a null message marks the location as a success for listeners.
        location.errorCode = 0;
        location.errorMessage = null;
        return location;
    }
}
