package k;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import k.f.b.b;
import okio.ByteString;

/**
 * Stand-in for the HTTP library's cache settings (not served): h(dir, size, mode) turns the answer
 * cache on, j(keys...) names query parameters left out of the cache key. Answers are kept one file
 * each under dir; the oldest files go when the folder grows past size bytes.
 */
public final class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    public static void h(File cacheDir, long size, b cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static boolean isExcluded(String key) {
        return excludedKeys.contains(key);
    }

    public static boolean readsOnFailure() {
        return mode == b.REQUEST_NETWORK_FAILED_READ_CACHE && dir != null;
    }

    public static void put(String cacheKey, String body) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try {
            Files.write(file(cacheKey).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        File[] files = dir.listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** The last answer kept for the key, or null. */
    public static String get(String cacheKey) {
        File f = file(cacheKey);
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static File file(String cacheKey) {
        return new File(dir, ByteString.encodeUtf8(cacheKey).md5().hex());
    }
}
