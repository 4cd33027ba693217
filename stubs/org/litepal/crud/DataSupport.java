/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served by any registry): a
 * stored object writes its fields to the table of its class (see LitePal), keyed by the row id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class DataSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the object, or updates its row when it was saved before. */
    public synchronized boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = getClass().getSimpleName();
        if (baseObjId > 0) {
            return db.update(table, values(), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values());
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    /**
     * Updates every row matching the conditions (a where clause and its arguments; none matches all
     * rows) with this object's values, or saves the object when no row matches.
     */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null) return save();
        SQLiteDatabase db = LitePal.getDatabase();
        String table = getClass().getSimpleName();
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        long firstId = 0;
        try (Cursor cursor = db.query(table, new String[]{"id"}, where, args, null, null, "id")) {
            if (cursor.moveToFirst()) firstId = cursor.getLong(0);
        }
        if (firstId == 0) return save();
        db.update(table, values(), where, args);
        baseObjId = firstId;
        return true;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            // Any value that is not null, a Boolean or a Number is stored as its toString() text,
            // so a java.util.Date goes in as text in an INTEGER column here, whereas LitePal
            // stores a Date as its time in milliseconds.
            for (Field field : LitePal.storedFields(getClass())) {
                String column = field.getName().toLowerCase();
                Object value = field.get(this);
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
