package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import all.uqitew.management.entity.ApiConfig;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the HTTP library's request builder (not served): n(path) starts a GET request on the
 * base address, d(key, value) adds a query parameter. The base address is ApiConfig.baseUrl unless
 * the system property "rxhttp.baseUrl" points it elsewhere (the start command points it at a
 * server on this machine).
 */
public abstract class p {
    public static final String BASE_URL_PROPERTY = "rxhttp.baseUrl";

    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String path;
    final Map<String, Object> query = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Debug: each request and its answer go to the log. */
    public static void p(boolean debugMode, boolean segmentPrint) {
        debug = debugMode;
    }

    public static p n(String path) {
        return new r(path);
    }

    public p d(String key, Object value) {
        query.put(key, value);
        return this;
    }

    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl);
    }
}
