/** Stand-in for the video player library's player manager (not served): tracks the current player. */
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static f_2 instance;
    private NiceVideoPlayer current;

    private f_2() {
    }

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /** Releases the current player, if any, and forgets it. */
    public void b() {
        if (current != null) {
            NiceVideoPlayer player = current;
            current = null;
            player.release();
        }
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }
}
