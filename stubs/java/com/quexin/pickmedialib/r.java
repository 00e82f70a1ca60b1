/** Stand-in for the media picker library's file helper (not served): make a folder. */
package com.quexin.pickmedialib;

import java.io.File;

public class r {
    public static boolean b(String dir) {
        if (dir == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.isDirectory();
    }
}
