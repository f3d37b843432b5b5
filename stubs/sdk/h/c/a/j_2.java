// Stand-in for the video proxy cache library's cache (obfuscated name kept): its folder and size limit.
package h.c.a;

import java.io.File;

public final class j_2 {
    public final File cacheRoot;
    public final long maxCacheSize;

    j_2(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }
}
