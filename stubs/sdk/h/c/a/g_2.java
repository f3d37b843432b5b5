// Stand-in for the video proxy cache library's builder (obfuscated names kept): c sets the size limit, a builds.
package h.c.a;

import android.content.Context;

import java.io.File;

public final class g_2 {
    private final File cacheRoot;
    private long maxCacheSize = 512L * 1024 * 1024;

    public g_2(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public g_2 c(long maxSize) {
        maxCacheSize = maxSize;
        return this;
    }

    public j_2 a() {
        cacheRoot.mkdirs();
        return new j_2(cacheRoot, maxCacheSize);
    }
}
