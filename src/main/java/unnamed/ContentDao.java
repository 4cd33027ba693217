/*
 * Generic data-access contract over Android content storage: init with a Context, then insert
 * ContentValues to get a T back, and update, query or delete rows by a selection with its
 * arguments.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public interface ContentDao<T> {
    void init(Context context);

    T insert(Context context, ContentValues entity);

    int update(Context context, ContentValues values, String selection,
               String[] selectionArgs);

    Cursor query(String[] projection, String selection, String[] selectionArgs,
                 String groupBy, String having, String orderBy);

    int delete(Context context, String selection, String[] selectionArgs);

}
