package k.f.i;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import k.e_2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP library's GET request (not served): b(Class) runs it on an I/O thread and
 * parses the JSON answer with Gson. With the cache on, a good answer is kept and a failed request
 * is answered from the last good answer to the same request.
 */
public final class r extends p {

    r(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(fetch(), type)).subscribeOn(Schedulers.io());
    }

    private String fetch() throws IOException {
        HttpUrl.Builder url = HttpUrl.get(baseUrl() + path).newBuilder();
        StringBuilder cacheKey = new StringBuilder(path);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            String value = String.valueOf(entry.getValue());
            url.addQueryParameter(entry.getKey(), value);
            if (!e_2.isExcluded(entry.getKey())) {
                cacheKey.append('&').append(entry.getKey()).append('=').append(value);
            }
        }
        Request request = new Request.Builder().url(url.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            String body = response.body().string();
            if (debug) {
                Log.d("RxHttp", request.url() + " -> " + body);
            }
            e_2.put(cacheKey.toString(), body);
            return body;
        } catch (IOException e) {
            String cached = e_2.readsOnFailure() ? e_2.get(cacheKey.toString()) : null;
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
