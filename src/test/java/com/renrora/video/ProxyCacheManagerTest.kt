/*
 * Checks that the proxy cache singleton is built with a 1 GiB limit (1L shl 30 = 1,073,741,824
 * bytes) and that setting the application afterwards keeps the same instance.
 */
package com.renrora.video

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProxyCacheManagerTest {
    @Test
    fun builtOnceWithOneGigabyteAndReused() {
        val cache = ProxyCacheManager.INSTANCE.proxyCache
        assertEquals(1L shl 30, cache.maxCacheSize)
        ProxyCacheManager.INSTANCE.setApplication(RuntimeEnvironment.getApplication())
        assertSame(cache, ProxyCacheManager.INSTANCE.proxyCache)
    }
}
