/** Stand-in for the media picker library's request (not served): type, maximum count and request code. */
package com.quexin.pickmedialib;

public class x {
    String type = "image/*";
    int max = 1;
    int code;

    public x q() {
        type = "image/*";
        return this;
    }

    public x s() {
        type = "video/*";
        return this;
    }

    public x j() {
        type = "audio/*";
        return this;
    }

    public x p(int max) {
        this.max = Math.max(1, max);
        return this;
    }

    public x r(int code) {
        this.code = code;
        return this;
    }
}
