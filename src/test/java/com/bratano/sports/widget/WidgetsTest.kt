/*
 * Checks custom views on their own, without MainActivity, by stepping the main looper one task at
 * a time. frames() runs n tasks. until() polls a condition between tasks and fails after 300
 * tries. Views come from real app layouts and are picked by id, so each one keeps its declared
 * attributes.
 */
package com.bratano.sports.widget

import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.galmera.clibrary.cache.KvStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val ctx get() = RuntimeEnvironment.getApplication()
    private fun <T : View> inflate(layout: Int, id: Int): T = LayoutInflater.from(ctx).inflate(layout, null).findViewById(id)
    private fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).runOneTask() }
    private fun until(c: () -> Boolean) {
        repeat(300) { if (c()) return; frames(1) }
        fail()
    }

    @Test
    fun popGoldBlinksThenPopsOnTap() {
        val v = inflate<PopGoldView>(R.layout.fragment_bonus, R.id.pop_gold1)
        // Waits until the idle animation has moved translationY past -45 before tapping.
        until { v.translationY > -45f }
        var taps = 0
        v.setClickListener { taps++ }
        v.visibility = View.VISIBLE
        v.performClick()
        assertEquals(1, taps)
        // The tap fades the view and lifts it past -120, then hides it.
        until { v.alpha < 0.8f && v.translationY < -120f }
        until { v.visibility == View.INVISIBLE }
        // After hiding, alpha is back to 1, and a few frames later translationY rests at -60,
        // ready to show again.
        assertEquals(1f, v.alpha)
        frames(20)
        assertEquals(-60f, v.translationY)
    }

    @Test
    fun scaleTextPulsesMarqueeFocusedSeekBarIgnoresTouches() {
        val s = ScaleText(ctx, null)
        until { s.scaleX > 1.05f }
        // stopScale freezes the pulse at its current scale instead of resetting it.
        s.stopScale()
        val x = s.scaleX
        frames(10)
        assertEquals(x, s.scaleX)
        assertTrue(TextViewMarquee(ctx, null).isFocused)
        val bar = inflate<NoScrolSeekBar>(R.layout.include_main_banner, R.id.step_progress)
        // Measured and laid out so that a touch at x = 390 falls inside the 400-wide bar. Progress
        // staying 0 shows that touches are ignored.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 40)
        bar.layout(0, 0, 400, 40)
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 390f, 20f, 0))
        assertEquals(0, bar.progress)
    }

    @Test
    fun redPacketProgressClearsStaleFlagAndDrawsNone() {
        val kv = KvStore.Companion.instance
        // Set to true so that updateAll must clear it. Reading it back with a default of true
        // shows the key now holds false rather than being absent.
        kv.putBoolean(StringDecoder.decode(""), true)
        val p = inflate<RedPacketProgress>(R.layout.fragment_main, R.id.red_packet_progress)
        p.updateAll()
        assertFalse(kv.getBoolean(StringDecoder.decode(""), true))
        assertEquals(0, p.findViewById<SeekBar>(R.id.step_progress).progress)
        assertEquals(R.drawable.step_box_todo, shadowOf(p.findViewById<View>(R.id.step_box1).background).createdFromResId)
        assertEquals(View.GONE, p.findViewById<View>(R.id.step_get2).visibility)
    }
}
