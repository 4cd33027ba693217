/*
 * A SQLiteOpenHelper over one table in geo_location.db at version 1, with no upgrade steps.
 * queryLocation brackets its lookup with GeoLocationManager's beginRequestByCache and then either
 * requestByCacheSuccess or requestByCacheError, so the cache step is reported even on a miss.
 * saveLocation appends a new row on every call, and the newest-first query picks the latest save.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weather.sdk.weatherdata.geo.GeoLocationManager;

/**
 * The location cache: places found for device fixes, kept in SQLite. A fix is answered from the
 * newest place saved within 0.03° of it, in the same locale, and younger than the manager's cache
 * max age.
 */
public class GeoLocationDb extends SQLiteOpenHelper {
    private static final String TABLE = "geo_location";

    public GeoLocationDb(Context context) {
        super(context, "geo_location.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (latitude REAL, longitude REAL, locale TEXT, name TEXT,"
                + " display_name TEXT, short_name TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public GeoLocation queryLocation(GeoPoint point) {
        GeoLocationManager manager = GeoLocationManager.getInstance();
        manager.beginRequestByCache(point);
        // Rows saved before now minus getCacheMaxAge are left out: with a one-hour max age, a row
        // saved 61 minutes ago is skipped.
        long oldest = System.currentTimeMillis() - manager.getCacheMaxAge();
        GeoLocation location = null;
        // The match is a square of ±0.03 degrees around the point, so latitude 45.76 matches rows
        // strictly between 45.73 and 45.79. Ordering by time DESC with a limit of 1 returns only
        // the newest match.
        Cursor cursor = getReadableDatabase().query(TABLE, null,
                "locale = ? AND abs(latitude - ?) < 0.03 AND abs(longitude - ?) < 0.03 AND time >= ?",
                new String[]{point.locale, String.valueOf(point.latitude), String.valueOf(point.longitude), String.valueOf(oldest)},
                null, null, "time DESC", "1");
        // The finally block closes the cursor even if a column read throws.
        try {
            if (cursor.moveToFirst()) {
                location = new GeoLocation();
                location.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
                location.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
                location.locationName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                location.address = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                location.placeName = cursor.getString(cursor.getColumnIndexOrThrow("short_name"));
                // A cached hit is marked successful by setting errorCode to 0 and clearing the
                // message; saveable keeps its default of false.
                location.errorCode = 0;
                location.errorMessage = null;
            }
        } finally {
            cursor.close();
        }
        if (location == null) {
            manager.requestByCacheError(-1, "no cached location");
        } else {
            manager.requestByCacheSuccess(location);
        }
        return location;
    }

    public void saveLocation(GeoLocation location) {
        ContentValues values = new ContentValues();
        values.put("latitude", location.latitude);
        values.put("longitude", location.longitude);
        // The locale comes from a GeoPoint built from the saved coordinates, and it must equal the
        // locale queryLocation later compares for the row to be found.
        values.put("locale", new GeoPoint(location.latitude, location.longitude).locale);
        values.put("name", location.locationName);
        values.put("display_name", location.address);
        values.put("short_name", location.placeName);
        values.put("time", System.currentTimeMillis());
        // Every call adds a row; older rows for the same place stay and are passed over by the
        // time-ordered query.
        getWritableDatabase().insert(TABLE, null, values);
    }
}
