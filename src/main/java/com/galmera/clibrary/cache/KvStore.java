package com.galmera.clibrary.cache;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KvStore {
    public static final KvStoreProvider Companion = new KvStoreProvider(null);

    private final MMKV kv;

    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, KvStoreInitializer.INSTANCE);

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static /* synthetic */ boolean getBoolean$default(KvStore kvStore, String str, boolean z, int mask, Object obj) {
        if ((mask & 2) != 0) {
            z = false;
        }
        return kvStore.getBoolean(str, z);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Boolean bool;
        MMKV kv = this.kv;
        return (kv == null || (bool = kv.decodeBool(key, defaultValue)) == null) ? defaultValue : Boolean.valueOf(bool.booleanValue());
    }

    public final void putBoolean(String key, boolean value) {
        MMKV kv = this.kv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static /* synthetic */ int getInt$default(KvStore kvStore, String str, int i, int mask, Object obj) {
        if ((mask & 2) != 0) {
            i = 0;
        }
        return kvStore.getInt(str, i);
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

    public static /* synthetic */ String getString$default(KvStore kvStore, String str, String str2, int mask, Object obj) {
        if ((mask & 2) != 0) {
            str2 = "";
        }
        return kvStore.getString(str, str2);
    }

    public final String getString(String key, String defaultString) {
        MMKV kv = this.kv;
        String decodeString = kv != null ? kv.decodeString(key, defaultString) : null;
        return (decodeString == null || decodeString.length() == 0) ? defaultString : decodeString;
    }

    public final void putString(String key, String value) {
        MMKV kv = this.kv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    private KvStore(MMKV mMKV) {
        this.kv = mMKV;
    }

    public /* synthetic */ KvStore(MMKV mMKV, DefaultConstructorMarker marker) {
        this(mMKV);
    }
}
