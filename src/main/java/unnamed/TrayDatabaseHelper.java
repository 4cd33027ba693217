/*
 * Opens or creates tray.db at schema version 1 through SQLiteOpenHelper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The older preferences database that DeviceIdentifier migrates ids from after an app update:
 * table TrayPreferences with a KEY and a VALUE column.
 */
public class TrayDatabaseHelper extends SQLiteOpenHelper {

    public TrayDatabaseHelper(Context context) {
        super(context, "tray.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when tray.db does not yet exist, on the first
        // getReadableDatabase or getWritableDatabase call. The constructor itself opens nothing.
        db.execSQL("CREATE TABLE TrayPreferences (KEY TEXT, VALUE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
