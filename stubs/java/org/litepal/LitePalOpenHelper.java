/** Stand-in for LitePal (not served): opens the single "litepal.db" database. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the single "litepal.db"; tables are created lazily per model class. */
final class LitePalOpenHelper extends SQLiteOpenHelper {
    LitePalOpenHelper(Context context) {
        super(context, "litepal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are created on first use by LitePal.table(...)
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // missing columns are added on first use by LitePal.table(...)
    }
}
