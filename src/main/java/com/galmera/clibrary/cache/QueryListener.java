/*
 * Receives the asynchronous result of the ID query, records it as a tracking event, stores it
 * through CacheUtil, and passes the stored value to the callback.
 */
package com.galmera.clibrary.cache;

import cn.shuzilm.core.Listener;

import com.galmera.clibrary.StringDecoder;
import com.galmera.clibrary.bi.NetTractEventObject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

final class QueryListener implements Listener {
    final Function1 callback;

    @Override
    public final void handler(String result) {
        NetTractEventObject.INSTANCE.tractEventJson(StringDecoder.decode(""), MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), result != null ? result : "")));
        CacheUtil.cacheString(result != null ? result : "");
        // The callback gets the value read back from the cache, not the raw result; for example, a
        // null result is cached as "" and then read back as "".
        this.callback.invoke(CacheUtil.getCachedString());
    }

    QueryListener(Function1 callback) {
        this.callback = callback;
    }
}
