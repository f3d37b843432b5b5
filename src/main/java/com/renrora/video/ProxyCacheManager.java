/*
 * Holds one lazily built proxy cache for the process, built from a static Application.
 * setApplication must run before the first getProxyCache call; otherwise building throws an
 * uninitialized-property exception naming "application".
 */
package com.renrora.video;

import android.app.Application;

import h.c.a.g_2;
import h.c.a.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manager for ProxyCache instance
 */
public final class ProxyCacheManager {
    private static j_2 proxyCache;
    public static Application application;

    public static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    private ProxyCacheManager() {}

    private final j_2 createProxyCache() {
        Application app = application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        g_2 builder = new g_2(app);
        builder.c(1073741824);
        return builder.a();
    }

    /**
     * Builds only on the first call; later calls return the same stored instance.
     */
    public final j_2 getProxyCache() {
        if (proxyCache == null) {
            proxyCache = createProxyCache();
        }
        return proxyCache;
    }

    /**
     * Stores the application used to build the cache.
     */
	public final void setApplication(Application application) {
        this.application = application;
	}
}
