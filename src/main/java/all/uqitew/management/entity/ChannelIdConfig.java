/*
 * Maps the build's channel string resource to a fixed integer through a static lookup table filled
 * once, when the class loads.
 */
package all.uqitew.management.entity;

import all.uqitew.management.App;

import com.iazhh.oeanz.gh.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values;

    private ChannelIdConfig() {
    }

    static {
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei", 8),
                TuplesKt.to("vivo", 9),
                TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12),
                TuplesKt.to("tecent", 13),
                TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15),
                TuplesKt.to("baidu", 16),
                TuplesKt.to("meizu", 17)
        );
    }

    //获取对应值
    public static final Integer getValue() {
        // Reads R.string.channel from App.getInstance() on each call, so the App instance must
        // already exist. A channel string not in the table, including one that differs only in
        // case, returns null rather than a number.
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
