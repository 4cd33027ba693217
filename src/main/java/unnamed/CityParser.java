package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser {
    /**
     * Returns null for a null object. A missing lat or lng becomes NaN through optDouble.
     */
    public static LocationInfo parseCity(Context context, String str, JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        LocationInfo locationInfo = new LocationInfo(context, false);
        locationInfo.latitude = jSONObject.optDouble("lat");
        locationInfo.longitude = jSONObject.optDouble("lng");
        locationInfo.displayName = jSONObject.optString("long_name");
        locationInfo.name = jSONObject.optString("city_name");
        locationInfo.shortName = jSONObject.optString("show_name");
        // With an empty city_name, long_name fills both name and shortName, replacing any
        // show_name.
        if (TextUtils.isEmpty(locationInfo.name)) {
            locationInfo.name = locationInfo.displayName;
            locationInfo.shortName = locationInfo.name;
        }
        return locationInfo;
    }

    /**
     * Returns null for malformed JSON, a status other than OK (compared case-insensitively), or a
     * missing data key. A data value that is not an array also gives null.
     */
    public static List<LocationInfo> parseCities(Context context, String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject(str2);
            String optString = jSONObject.optString("status");
            if (!TextUtils.isEmpty(optString) && optString.toLowerCase().equals("OK".toLowerCase())) {
                if (jSONObject.has("data")) {
                    return parseCityArray(context, str, jSONObject.optJSONArray("data"));
                }
            }
        } catch (JSONException unused) {
        }
        return null;
    }

    /**
     * Entries that are not objects are skipped. An empty array gives an empty list, not null.
     */
    public static List<LocationInfo> parseCityArray(Context context, String str, JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        ArrayList<LocationInfo> arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            LocationInfo parseCity = parseCity(context, str, jSONArray.optJSONObject(i));
            if (parseCity != null) {
                arrayList.add(parseCity);
            }
        }
        return arrayList;
    }
}
