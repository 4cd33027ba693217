/*
 * Extends org.json's JSONObject so that its Object and double put paths store -999.0 in place of a
 * NaN or infinite number instead of throwing. Other numbers are stored as doubles.
 */
package com.weather.sdk.weatherdata.core.db;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject that stores -999 in place of infinite or NaN numbers.
 */
public class SafeJsonObject extends JSONObject {

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        if ( !( value instanceof Number ) ) {
            return super.put(name, value);
        }

        // The test runs on the double form, so only floating boxed values can be NaN or infinite;
        // integer types always take the else branch.
        double f = ((Number)value).doubleValue();
        if ( ( Double.isInfinite(f) || Double.isNaN(f) )) {
            return super.put(name, -999.0);
        } else {
            return super.put(name, f);
        }
    }

    @Override
    public JSONObject put(String name, double value) throws JSONException {
        if ( ( Double.isInfinite(value) || Double.isNaN(value) )) {
            value = -999.0;
        }
        return super.put(name, value);
    }
}
