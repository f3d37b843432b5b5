/*
 * The factory that the lazy KvStore singleton runs once. It opens the MMKV instance whose ID comes
 * from StringDecoder and wraps it in a new KvStore.
 */
package com.galmera.clibrary.cache;

import com.galmera.clibrary.StringDecoder;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KvStoreInitializer extends Lambda<KvStore> implements Function0<KvStore> {
    public static final KvStoreInitializer INSTANCE = new KvStoreInitializer();

    KvStoreInitializer() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final KvStore invoke() {
        return new KvStore(MMKV.mmkvWithID(StringDecoder.decode("")), null);
    }
}
