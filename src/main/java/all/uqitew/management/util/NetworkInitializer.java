/*
 * Configures the HTTP layer from the Application: builds an OkHttpClient with a cookie jar backed
 * by a file under the external cache directory and 10-second connect, read and write timeouts,
 * passes it to p.m, then calls p.p and sets a second cache file through k.e_2. If
 * getExternalCacheDir() returns null, File(File, String) treats each name as a relative path.
 */
package all.uqitew.management.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    /**
     * 配置网络信息
     *
     * @param application Application
     */
    public static void init(Application application) {
        //设置Cookie的持久化
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        //初始化网络客户端
        p.m(
                new OkHttpClient.Builder()
                        .cookieJar(new k.f.e.a(file))
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build());

        p.p(true, true);

        //开启缓存，策略为请求网络失败时读取缓存
        k.e_2.h(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000,
                b.REQUEST_NETWORK_FAILED_READ_CACHE
        );

        k.e_2.j("time");

    }
}
