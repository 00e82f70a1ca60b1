/** Stand-in for LitePal (not served): static entry point of a small SQLite ORM (initialize, find by id, where(...).find). */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.litepal.crud.LitePalSupport;

/**
 * A tiny ORM on android.database.sqlite, in the single "litepal.db". One table per model class
 * (simple name, lower case) with "id INTEGER PRIMARY KEY AUTOINCREMENT" for its public Long id
 * plus one TEXT column per public non-static String field. Meant for the main thread.
 */
public final class LitePal {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<String> readyTables = new HashSet<>();

    private LitePal() { }

    /** Keeps the application context; the database is opened on first use. A new context closes the old one. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        Context next = app != null ? app : context;
        if (next != appContext) {
            appContext = next;
            if (db != null) {
                db.close();
            }
            db = null;
            readyTables.clear();
        }
    }

    /** The row with that id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[] {String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** conditions[0] is a where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Internal hook for {@link LitePalSupport#save()}; not meant to be called by the app. */
    public static synchronized boolean saveModel(LitePalSupport model) {
        Class<?> type = model.getClass();
        try {
            String table = table(type);
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                values.put("\"" + f.getName() + "\"", (String) f.get(model));
            }
            Field idField = type.getField("id");
            Long id = (Long) idField.get(model);
            if (id != null && db.update(table, values, "id = ?", new String[] {String.valueOf(id)}) > 0) {
                return true;
            }
            long rowId = db.insert(table, "id", values);
            if (rowId == -1) return false;
            idField.set(model, rowId);
            return true;
        } catch (ReflectiveOperationException | SQLException e) {
            return false;
        }
    }

    static synchronized <T> List<T> query(Class<T> type, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        String table = table(type);
        List<Field> fields = columns(type);
        Cursor cursor = db.query(table, null, where, args, null, null, "id");
        try {
            Field idField = type.getField("id");
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                idField.set(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    f.set(row, cursor.getString(cursor.getColumnIndexOrThrow(f.getName())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName() + " from its table", e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Quoted table name; opens the database and creates the table on first use. */
    private static String table(Class<?> type) {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (db == null) {
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        String quoted = "\"" + name + "\"";
        if (!readyTables.contains(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quoted)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                sql.append(", \"").append(f.getName()).append("\" TEXT");
            }
            db.execSQL(sql.append(')').toString());
            readyTables.add(name);
        }
        return quoted;
    }

    /** Public non-static String fields. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                fields.add(f);
            }
        }
        return fields;
    }
}
