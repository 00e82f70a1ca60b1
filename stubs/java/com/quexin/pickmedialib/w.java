/** Stand-in for the media picker library's contract (not served): the system picker via ACTION_GET_CONTENT. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;
import java.util.ArrayList;
import java.util.List;

public class w extends ActivityResultContract<x, y> {
    /** Application context used by t to resolve content: paths. */
    static Context appContext;
    private x request = new x();

    @Override
    public Intent createIntent(Context context, x input) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        request = input != null ? input : new x();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(request.type);
        if (request.max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public y parseResult(int resultCode, Intent intent) {
        List<t> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < request.max; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(new t(uri));
                    }
                }
            }
            if (items.isEmpty() && intent.getData() != null) {
                items.add(new t(intent.getData()));
            }
        }
        return new y(request.code, items);
    }
}
