/** Stand-in for the media picker library's result (not served): request code and picked items. */
package com.quexin.pickmedialib;

import java.util.List;

public class y {
    private final int code;
    private final List<t> items;

    y(int code, List<t> items) {
        this.code = code;
        this.items = items;
    }

    public boolean d() {
        return !items.isEmpty();
    }

    public int b() {
        return code;
    }

    public List<t> c() {
        return items;
    }
}
