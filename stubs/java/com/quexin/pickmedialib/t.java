/** Stand-in for the media picker library's picked item (not served): a Uri resolved lazily to a path. */
package com.quexin.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class t {
    private final Uri uri;

    t(Uri uri) {
        this.uri = uri;
    }

    public String l() {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = w.appContext;
        if ("content".equals(uri.getScheme()) && context != null) {
            String column = MediaStore.MediaColumns.DATA;
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(column);
                    String path = index >= 0 ? cursor.getString(index) : null;
                    if (path != null && !path.isEmpty()) {
                        return path;
                    }
                }
            } catch (RuntimeException e) {
                // fall back to the uri's string form
            }
        }
        return uri.toString();
    }
}
