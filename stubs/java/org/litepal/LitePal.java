/** Stand-in for LitePal (not served): static entry point of a small SQLite ORM (initialize, find by id, where(...).find). */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.litepal.crud.LitePalSupport;

/**
 * A tiny ORM on android.database.sqlite. One table per model
 * class (simple name, lower case) with "id INTEGER PRIMARY KEY AUTOINCREMENT" plus one column per
 * public non-static String/int/long/boolean/float/double (or boxed) field. Meant for the main thread.
 */
public final class LitePal {
    private static Context appContext;
    private static LitePalOpenHelper helper;
    private static final Set<String> readyTables = new HashSet<>();

    private LitePal() { }

    /** Keeps the application context; the database is opened on first use. A new context drops the old helper. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        Context next = app != null ? app : context;
        if (next != appContext) {
            appContext = next;
            if (helper != null) {
                helper.close();
            }
            helper = null;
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
            SQLiteDatabase db = database();
            String table = table(db, type);
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                put(values, "\"" + f.getName() + "\"", f.get(model));
            }
            Field idField = idField(type);
            Object id = idField == null ? null : idField.get(model);
            if (id != null) {
                String[] idArg = {String.valueOf(id)};
                if (DatabaseUtils.queryNumEntries(db, table, "id = ?", idArg) > 0) {
                    return values.size() == 0 || db.update(table, values, "id = ?", idArg) > 0;
                }
            }
            long rowId = db.insert(table, "id", values);
            if (rowId == -1) return false;
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(model, t == long.class || t == Long.class ? (Object) rowId : (Object) (int) rowId);
            }
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    static synchronized <T> List<T> query(Class<T> type, String where, String[] args) {
        SQLiteDatabase db = database();
        List<T> rows = new ArrayList<>();
        Field idField = idField(type);
        List<Field> fields = columns(type);
        Cursor cursor = db.query(table(db, type), null, where, args, null, null, "id");
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                if (idField != null) read(cursor, idField, row);
                for (Field f : fields) {
                    read(cursor, f, row);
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

    private static SQLiteDatabase database() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (helper == null) {
            helper = new LitePalOpenHelper(appContext);
        }
        return helper.getWritableDatabase();
    }

    /** Quoted table name; creates the table (or adds missing columns) on first use. */
    private static String table(SQLiteDatabase db, Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        String quoted = "\"" + name + "\"";
        if (readyTables.contains(name)) return quoted;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quoted)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor info = db.rawQuery("PRAGMA table_info(" + quoted + ")", null);
        try {
            while (info.moveToNext()) {
                existing.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            info.close();
        }
        for (Field f : columns(type)) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quoted + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
        readyTables.add(name);
        return quoted;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** Public non-static fields with a supported type, except id. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !"id".equals(f.getName()) && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The public Long/long/Integer/int field named id, or null. */
    private static Field idField(Class<?> type) {
        try {
            Field f = type.getField("id");
            Class<?> t = f.getType();
            boolean ok = t == Long.class || t == long.class || t == Integer.class || t == int.class;
            if (!ok || Modifier.isStatic(f.getModifiers())) return null;
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof String) values.put(key, (String) v);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Float) values.put(key, (Float) v);
        else values.put(key, (Double) v);
    }

    /** Sets the field from its column; SQL NULL leaves primitives at their default and boxed/String fields null. */
    private static void read(Cursor cursor, Field f, Object row) throws IllegalAccessException {
        int i = cursor.getColumnIndex(f.getName());
        Class<?> t = f.getType();
        if (i < 0 || (cursor.isNull(i) && t.isPrimitive())) return;
        Object v;
        if (cursor.isNull(i)) v = null;
        else if (t == String.class) v = cursor.getString(i);
        else if (t == int.class || t == Integer.class) v = cursor.getInt(i);
        else if (t == long.class || t == Long.class) v = cursor.getLong(i);
        else if (t == boolean.class || t == Boolean.class) v = cursor.getLong(i) != 0;
        else if (t == float.class || t == Float.class) v = cursor.getFloat(i);
        else v = cursor.getDouble(i);
        f.set(row, v);
    }
}
