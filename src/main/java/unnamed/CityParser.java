/*
 * Turns a JSON search response into LocationInfo objects. parseCities accepts the body only when
 * "status" equals "OK" ignoring case and a "data" key is present. Otherwise, or on malformed JSON,
 * it returns null. Each array entry goes through parseCity, and entries that are not objects are
 * dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser {
    public static LocationInfo parseCity(Context context, String query, JSONObject city) {
        if (city == null) {
            return null;
        }
        LocationInfo locationInfo = new LocationInfo(context, false);
        // optDouble yields NaN for a missing key, and optString yields an empty string.
        locationInfo.latitude = city.optDouble("lat");
        locationInfo.longitude = city.optDouble("lng");
        locationInfo.displayName = city.optString("long_name");
        locationInfo.name = city.optString("city_name");
        locationInfo.shortName = city.optString("show_name");
        // An empty city_name makes both name and shortName take long_name, so show_name is
        // discarded in that case.
        if (TextUtils.isEmpty(locationInfo.name)) {
            locationInfo.name = locationInfo.displayName;
            locationInfo.shortName = locationInfo.name;
        }
        return locationInfo;
    }

    public static List<LocationInfo> parseCities(Context context, String query, String response) {
        try {
            JSONObject root = new JSONObject(response);
            String status = root.optString("status");
            // The status is lower-cased on both sides, so "ok" and "Ok" are accepted too.
            if (!TextUtils.isEmpty(status) && status.toLowerCase().equals("OK".toLowerCase())) {
                if (root.has("data")) {
                    return parseCityArray(context, query, root.optJSONArray("data"));
                }
            }
        } catch (JSONException unused) {
        }
        return null;
    }

    public static List<LocationInfo> parseCityArray(Context context, String query, JSONArray cities) {
        if (cities == null) {
            return null;
        }
        // An empty array gives an empty list rather than null, which callers can use to tell "no
        // results" from a failed parse.
        ArrayList<LocationInfo> locations = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            // optJSONObject returns null for non-object entries, which parseCity passes back as
            // null, so they are skipped.
            LocationInfo location = parseCity(context, query, cities.optJSONObject(i));
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }
}
