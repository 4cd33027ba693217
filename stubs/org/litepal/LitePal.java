/*
 * Stand-in for LitePal's org.litepal.LitePal (LitePal is not served by any registry): a small object
 * store over Android's SQLite. It reads assets/litepal.xml (dbname, version, mapping classes) and
 * creates one table per mapping class, named after the class, with a column per stored field.
 */
package org.litepal;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHelper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            String name = "litepal";
            int version = 1;
            final List<String> classes = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) name = value;
                    if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                    if ("mapping".equals(parser.getName())) classes.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml unreadable", e);
            }
            sHelper = new SQLiteOpenHelper(sContext, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // A raised version in litepal.xml changes nothing here, since only tables missing
                // when the database opens are created (CREATE TABLE IF NOT EXISTS) and a field
                // added to an already-created class gets no column; LitePal itself upgrades the
                // tables on a version change, adding and dropping columns to match the mapping
                // classes.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (String cls : classes) {
                        try {
                            createTable(db, Class.forName(cls));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : storedFields(type)) {
            Class<?> t = field.getType();
            sql.append(", ").append(field.getName().toLowerCase())
                    .append(t == String.class ? " TEXT" : t == float.class || t == double.class ? " REAL" : " INTEGER");
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) sql.append(" UNIQUE");
            if (column != null && !column.defaultValue().isEmpty()) {
                sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        db.execSQL(sql.append(")").toString());
    }

    /** The non-static fields of the class and its superclasses below DataSupport, less the ignored ones. */
    public static List<Field> storedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || (column != null && column.ignore())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
