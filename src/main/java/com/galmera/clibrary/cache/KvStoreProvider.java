/*
 * Companion accessor that returns the single KvStore held in KvStore's lazy field, creating it on
 * the first call.
 */
package com.galmera.clibrary.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KvStoreProvider {
    private KvStoreProvider() {
    }

    public final KvStore getInstance() {
        return (KvStore) KvStore.getLazyInstance().getValue();
    }

    public /* synthetic */ KvStoreProvider(DefaultConstructorMarker marker) {
        this();
    }
}
