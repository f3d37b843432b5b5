package com.bratano.sports

import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.galmera.clibrary.cache.LiveDataBus
import com.oart.tt.ui.FAdsStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rewardserver.RewardServer
import java.util.concurrent.Executor

/** Shared setup: a fresh rewards-server replacement on 127.0.0.1 for every test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: RewardServer

    /**
     * As in a new process: ads answer, the login channel holds no result from an earlier test, and Lottie holds
     * no load of one. Lottie loads run on the main looper, so a test sees them end on every machine alike.
     */
    @Before
    fun startServer() {
        FAdsStandIn.failing = false
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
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
