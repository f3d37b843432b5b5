/*
 * Thin wrapper over one MMKV instance. The instance is created once through a synchronized Kotlin
 * Lazy that runs KvStoreInitializer, and callers reach it through KvStoreProvider.getInstance.
 * Each getter returns the supplied default when the MMKV handle is null, and each setter does
 * nothing in that case. The static $default methods put in the stated default when bit 2 of the
 * mask is set.
 */
package com.galmera.clibrary.cache;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KvStore {
    /**
     * Companion accessor through which callers get the shared instance.
     */
    public static final KvStoreProvider Companion = new KvStoreProvider(null);

    /**
     * Can be null; every getter and setter checks it before use.
     */
    private final MMKV kv;

    /**
     * SYNCHRONIZED mode means concurrent first calls create at most one KvStore.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, KvStoreInitializer.INSTANCE);

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static /* synthetic */ boolean getBoolean$default(KvStore kvStore, String key, boolean defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return kvStore.getBoolean(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Boolean bool;
        MMKV kv = this.kv;
        // The null check covers a null kv; for an absent key, decodeBool itself returns
        // defaultValue.
        return (kv == null || (bool = kv.decodeBool(key, defaultValue)) == null) ? defaultValue : bool.booleanValue();
    }

    public final void putBoolean(String key, boolean value) {
        MMKV kv = this.kv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static /* synthetic */ int getInt$default(KvStore kvStore, String key, int defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return kvStore.getInt(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        Integer integer;
        MMKV kv = this.kv;
        return (kv == null || (integer = kv.decodeInt(key, defaultValue)) == null) ? defaultValue : integer.intValue();
    }

    public final void putInt(String key, int value) {
        MMKV kv = this.kv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static /* synthetic */ String getString$default(KvStore kvStore, String key, String defaultString, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultString = "";
        }
        return kvStore.getString(key, defaultString);
    }

    public final String getString(String key, String defaultString) {
        MMKV kv = this.kv;
        String value = kv != null ? kv.decodeString(key, defaultString) : null;
        // Unlike the other getters, a stored empty string is also replaced by the default, so
        // putString(key, "") reads back as defaultString.
        return (value == null || value.length() == 0) ? defaultString : value;
    }

    public final void putString(String key, String value) {
        MMKV kv = this.kv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    /**
     * Private, so instances come only from KvStoreInitializer through the synthetic constructor
     * below.
     */
    private KvStore(MMKV kv) {
        this.kv = kv;
    }

    public /* synthetic */ KvStore(MMKV kv, DefaultConstructorMarker marker) {
        this(kv);
    }
}
