package k.f.e;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the HTTP library's cookie store (not served): an OkHttp CookieJar kept in a file,
 * one cookie a line.
 */
public class a implements CookieJar {
    private final File file;
    private Map<String, Cookie> cookies;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        for (Cookie cookie : list) {
            cookies.put(cookie.domain() + cookie.path() + ";" + cookie.name(), cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : cookies.values()) {
            if (cookie.persistent()) {
                lines.append("https://").append(cookie.domain()).append('\n').append(cookie).append('\n');
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // the cookies stay in memory
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private void load() {
        if (cookies != null) {
            return;
        }
        cookies = new LinkedHashMap<>();
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            for (int i = 0; i + 1 < lines.size(); i += 2) {
                Cookie cookie = Cookie.parse(HttpUrl.get(lines.get(i)), lines.get(i + 1));
                if (cookie != null) {
                    cookies.put(cookie.domain() + cookie.path() + ";" + cookie.name(), cookie);
                }
            }
        } catch (Exception ignored) {
            // no file yet
        }
    }
}
