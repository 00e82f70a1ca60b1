/** Stand-in for Anko (not served): startActivity with extras taken from kotlin.Pair values. */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.io.Serializable;
import kotlin.Pair;

/** Starts an activity with extras taken from key/value pairs. */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
            Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        if (params != null) {
            for (Pair<String, ?> pair : params) {
                String key = pair.getFirst();
                Object value = pair.getSecond();
                // boxed numbers, booleans and strings are Serializable; the Bundle keeps them as they are
                if (value == null || value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                } else {
                    throw new IllegalArgumentException("Intent extra " + key + " has unsupported type "
                            + value.getClass().getName());
                }
            }
        }
        ctx.startActivity(intent);
    }
}
