/*
 * Reads and writes one cached string in the shared KvStore, and runs library start-up. init must
 * run before any KvStore access, because MMKV is initialized there and the store opens its MMKV
 * instance lazily on first use.
 */
package com.galmera.clibrary.cache;

import android.content.Context;

import com.galmera.clibrary.StringDecoder;
import com.galmera.clibrary.net.okcore.ApiRequestService;
import com.tencent.mmkv.MMKV;

public abstract class CacheUtil {
    public static final String getCachedString() {
        // Mask 2 selects the empty-string fallback, so a missing or empty stored value gives "".
        return KvStore.getString$default(KvStore.Companion.getInstance(), StringDecoder.decode(""), null, 2, null);
    }

    public static final void cacheString(String value) {
        // The value is logged at error level under LogUtil's default tag before it is stored.
        LogUtil.error$default(StringDecoder.decode("") + value, null, 2, null);
        KvStore.Companion.getInstance().putString(StringDecoder.decode(""), value);
    }

    public static final void init(Context context) {
        MMKV.initialize(context);
        ApiRequestService.Companion.setApp(context.getApplicationContext());
    }
}
