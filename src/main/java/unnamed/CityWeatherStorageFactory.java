/*
 * Implements ContentDao over the LitePal table named after CityWeatherMiddleware. insert and
 * update turn ContentValues into a CityWeatherMiddleware row and save it through LitePal, while
 * query and delete go straight to the SQLiteDatabase from LitePal.getDatabase(). fromCursor
 * reverses the mapping, rebuilding CityWeather objects from the four columns. create ignores its
 * context and returns a new instance each call, and init only opens the database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.weather.sdk.weatherdata.core.db.CityWeatherMiddleware;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's city store: rows of CityWeatherMiddleware (columns cityid, citydata, weatherdata,
 * iscurrent) in the LitePal database, written from and read into the provider's ContentValues and
 * Cursors.
 */
public class CityWeatherStorageFactory implements ContentDao<CityWeather> {
    private static final String TABLE = CityWeatherMiddleware.class.getSimpleName();

    public static CityWeatherStorageFactory create(Context context) {
        return new CityWeatherStorageFactory();
    }

    @Override
    public void init(Context context) {
        LitePal.getDatabase();
    }

    /** A cityid of -1 takes the new row's id; any other id replaces that city's row. */
    @Override
    public CityWeather insert(Context context, ContentValues values) {
        CityWeatherMiddleware row = fromValues(values);
        // The row is saved once so it exists before resetId runs, then saved again so that any
        // field resetId changes is written as well.
        if (row.cityId == -1) {
            row.save();
            row.resetId();
            row.save();
        } else {
            // LitePal's saveOrUpdate updates the rows whose cityid matches, or inserts the row
            // when none does.
            row.saveOrUpdate("cityid = ?", String.valueOf(row.cityId));
        }
        return row.createCityWeather(context);
    }

    /**
     * Writes the values to the matching rows. Only the location city (id 0) is added as a row when
     * none matches: a city deleted while its weather was being fetched stays deleted.
     */
    @Override
    public int update(Context context, ContentValues values, String selection, String[] selectionArgs) {
        // The values must include cityid, since the Integer it returns is unboxed for this
        // comparison. For example, cityid 5 with no matching row returns 0 without writing, while
        // cityid 0 with no row goes on to saveOrUpdate and is inserted.
        if (values.getAsInteger(CityWeatherMiddleware.DB_COLUMN_NAME_CITYID) != 0
                && DatabaseUtils.queryNumEntries(LitePal.getDatabase(), TABLE, selection, selectionArgs) == 0) {
            return 0;
        }
        // saveOrUpdate takes the where clause followed by its arguments in one varargs array, so
        // the selection and its args are packed into one list; a null selectionArgs leaves just
        // the clause.
        List<String> conditions = new ArrayList<>();
        conditions.add(selection);
        if (selectionArgs != null) java.util.Collections.addAll(conditions, selectionArgs);
        // The result is 1 when LitePal reports a successful save and 0 otherwise, not the number
        // of rows changed.
        return fromValues(values).saveOrUpdate(conditions.toArray(new String[0])) ? 1 : 0;
    }

    @Override
    public Cursor query(String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return LitePal.getDatabase().query(TABLE, projection, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public int delete(Context context, String selection, String[] selectionArgs) {
        return LitePal.getDatabase().delete(TABLE, selection, selectionArgs);
    }

    /** The cities of the cursor's rows, closing it; none for a null cursor. */
    public List<CityWeather> fromCursor(Context context, Cursor cursor) {
        List<CityWeather> cities = new ArrayList<>();
        // Rows are read forward from the cursor's current position, and getColumnIndexOrThrow
        // throws if the projection left out one of the four columns.
        if (cursor == null) return cities;
        while (cursor.moveToNext()) {
            CityWeatherMiddleware row = new CityWeatherMiddleware();
            row.cityId = cursor.getInt(cursor.getColumnIndexOrThrow(CityWeatherMiddleware.DB_COLUMN_NAME_CITYID));
            row.cityData = cursor.getString(cursor.getColumnIndexOrThrow(CityWeatherMiddleware.DB_COLUMN_NAME_CITYDATA));
            row.weatherData = cursor.getString(cursor.getColumnIndexOrThrow(CityWeatherMiddleware.DB_COLUMN_NAME_WEATHERDATA));
            row.isCurrent = cursor.getInt(cursor.getColumnIndexOrThrow(CityWeatherMiddleware.DB_COLUMN_NAME_IS_CURRENT));
            cities.add(row.createCityWeather(context));
        }
        // Closed here, so callers must not use the cursor afterwards.
        cursor.close();
        return cities;
    }

    private static CityWeatherMiddleware fromValues(ContentValues values) {
        CityWeatherMiddleware row = new CityWeatherMiddleware();
        row.cityId = values.getAsInteger(CityWeatherMiddleware.DB_COLUMN_NAME_CITYID);
        row.cityData = values.getAsString(CityWeatherMiddleware.DB_COLUMN_NAME_CITYDATA);
        row.weatherData = values.getAsString(CityWeatherMiddleware.DB_COLUMN_NAME_WEATHERDATA);
        row.isCurrent = values.getAsInteger(CityWeatherMiddleware.DB_COLUMN_NAME_IS_CURRENT);
        return row;
    }
}
