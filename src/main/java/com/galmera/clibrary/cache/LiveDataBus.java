/*
 * Process-wide registry that maps string keys to StickyLiveData channels, reached through
 * SingletonHolder. The first request for a key creates its channel, and later requests return the
 * same object.
 */
package com.galmera.clibrary.cache;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class LiveDataBus {
    /**
     * A plain HashMap, so concurrent first lookups of a key from several threads are not
     * synchronized.
     */
    private final Map<String, StickyLiveData<Object>> liveDataMap = new HashMap();

    LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return SingletonHolder.instance;
    }

    public MutableLiveData<Object> getLiveData(String key) {
        return getTypedLiveData(key, Object.class);
    }

    public <T> MutableLiveData<T> getTypedLiveData(String key, Class<T> cls) {
        if (!this.liveDataMap.containsKey(key)) {
            this.liveDataMap.put(key, new StickyLiveData());
        }
        // cls only fixes T for the caller. Because of the unchecked cast, the same key asked for
        // with two different types returns the same object.
        return (MutableLiveData<T>) this.liveDataMap.get(key);
    }
}
