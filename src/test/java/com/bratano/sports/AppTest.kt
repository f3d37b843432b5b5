package com.bratano.sports

import android.os.Looper
import com.galmera.clibrary.cache.LiveDataBus
import com.oart.tt.ui.FAdsStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardserver.RewardServer

/** Shared setup: a fresh rewards-server replacement on 127.0.0.1 for every test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: RewardServer

    /** As in a new process: ads answer, the login channel holds no result from an earlier test. */
    @Before
    fun startServer() {
        FAdsStandIn.failing = false
        (LiveDataBus::class.java.getDeclaredField("liveDataMap").apply { isAccessible = true }
            .get(LiveDataBus.getInstance()) as MutableMap<*, *>).remove("")
        server = RewardServer().apply { start() }
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds, letting the app's HTTP calls come back. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    /** Lets pending HTTP replies and posted work run. */
    fun settle() {
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
