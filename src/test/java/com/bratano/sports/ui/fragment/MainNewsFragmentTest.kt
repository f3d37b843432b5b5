/*
 * RewardTabTest holds the countdown tests that the news and video tabs share. It is parameterised
 * by tab index, server task kind, points awarded, a hook that reads the no-task message and a hook
 * that claims a reward. The remaining seconds are read by reflection from CountDownView's private
 * remain field. Time moves through idle(), which advances the main looper's clock, so timed
 * behaviour is checked without real waiting.
 */
package com.bratano.sports.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.galmera.clibrary.widget.CountDownView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The reward countdown of the news and video tabs. */
abstract class RewardTabTest<F : Fragment>(
    private val index: Int, private val kind: String, private val pts: Int, private val cls: Class<F>,
    private val noTask: (F) -> String, private val claim: suspend (F, Long) -> Unit
) : AppTest() {
    private val dev get() = server.device(ApiRequestService.INSTANCES.deviceId)
    /**
     * Holds the server's monitor while reading, as the other task-map accesses in these tests do.
     */
    private fun task() = synchronized(server) { dev.tasks[kind]?.taskId }
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun CountDownView.remain() = javaClass.getDeclaredField("remain").let { it.isAccessible = true; it.getInt(this) }

    @Test
    fun countdownFromServerClaimsAtZeroAndLoadsNextTaskStoppingWhilePaused() {
        val (c, f) = tab(index, cls)
        val cd = f.requireView().findViewById<CountDownView>(R.id.count_down_view)
        await { (cd.getChildAt(1) as TextView).text == "$pts" && task() != null }
        val first = task()
        idle(2)
        val left = cd.remain()
        // Two simulated seconds in, the counter must be running and below 30 for news or 15 for
        // video.
        assertTrue(left in 1 until (if (kind == "NEWS") 30 else 15))
        c.pause()
        idle(60)
        // While paused, sixty idle seconds must leave the counter unchanged.
        assertEquals(left, cd.remain())
        var n = 0
        // Each resume followed by six idle seconds lowers the counter. n caps this at nine rounds,
        // so a stalled countdown cannot loop forever.
        while (cd.remain() > 0 && n++ < 9) { c.pause().resume(); idle(6) }
        // At zero the tab claims its reward: the device earns the tab's points, and a new task id
        // replaces the first.
        await { dev.points == pts && task() != null && task() != first }
    }

    @Test
    fun noTaskMessageReloadsOnlyWhileResumed() {
        val (c, f) = tab(index, cls)
        await { task() != null }
        settle()
        synchronized(server) { dev.tasks.clear() }
        // A reward failure with an unrelated message must not load a new task.
        server.fail("task/reward", "other")
        runBlocking { claim(f, 1) }
        settle()
        assertNull(task())
        // The no-task message does not reload a task while paused. After resume, the same reply
        // fetches a new one.
        server.fail("task/reward", noTask(f))
        c.pause()
        runBlocking { claim(f, 1) }
        settle()
        assertNull(task())
        c.resume()
        runBlocking { claim(f, 1) }
        await { task() != null }
    }
}

class MainNewsFragmentTest : RewardTabTest<MainNewsFragment>(1, "NEWS", 50, MainNewsFragment::class.java,
    { it.mViewmodel.defaultText }, { f, id -> f.mViewmodel.fetchTaskReward(id) })
