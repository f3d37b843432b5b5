/*
 * Robolectric tests for the two-option answer rows of VideoAdapter. bind puts one VideoResponse
 * into a RecyclerView on a fresh activity, with a callback that records whether the pick was right
 * and then answers with accept. Each test clicks an option, then checks the item's answer flags,
 * the colour and icon of the picked option, the guide hand and whether both options are locked.
 */
package com.renrora.video.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.*
import com.renrora.video.R
import com.renrora.video.databinding.VideoItemLayoutBinding
import com.renrora.video.entity.VideoResponse
import com.utils.library.ui.adapter.BindingViewHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoAdapterTest {
    /**
     * Handed back through the adapter's done callback; false makes the adapter refuse the pick.
     */
    private var accept = true
    private val asked = mutableListOf<Boolean>()

    private fun bind(topRight: Boolean): Pair<VideoResponse, VideoItemLayoutBinding> {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The fourth argument is the flag used as topRight: when it is true, the top option is the
        // right one.
        val item = VideoResponse("Q", "A", "B", topRight)
        // The callback records the ok value it is given and answers at once with accept.
        val adapter = VideoAdapter { ok, _, done -> asked += ok; done(accept) }
        val rv = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); this.adapter = adapter }
        a.setContentView(rv)
        adapter.setItems(listOf(item))
        // Idling the main looper lays out the list so that position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return item to (rv.findViewHolderForAdapterPosition(0) as BindingViewHolder<VideoItemLayoutBinding>).binding
    }

    @Test
    fun answerColoursPickMarksItemAndLocksBothOptions() {
        // Covers all four pairs of right option and pick. For example, topRight=false with
        // pickTop=true is wrong, so the top option turns #FDE8E8 and shows result_error.
        for ((topRight, pickTop) in listOf(true to true, false to true, false to false, true to false)) {
            val (item, b) = bind(topRight)
            val opt = if (pickTop) b.questionBgTop else b.questionBgBottom
            val icon = if (pickTop) b.topRightIcon else b.bottomRightIcon
            opt.performClick()
            val right = topRight == pickTop
            assertEquals(right, asked.last())
            assertTrue(item.answer)
            assertEquals(right, item.correct)
            assertEquals(Color.parseColor(if (right) "#E4F7EA" else "#FDE8E8"), (opt.background as GradientDrawable).colors!![0])
            assertEquals(if (right) R.mipmap.result_right else R.mipmap.result_error, shadowOf(icon.drawable).createdFromResId)
            assertEquals(View.VISIBLE, icon.visibility)
            // The icon of the option not picked stays hidden.
            assertEquals(View.GONE, (if (pickTop) b.bottomRightIcon else b.topRightIcon).visibility)
            assertEquals(View.GONE, b.guidHand1.visibility)
            assertFalse(b.questionBgTop.isEnabled || b.questionBgBottom.isEnabled)
        }
    }

    @Test
    fun refusedAnswerChangesNothing() {
        // When refused, the adapter still asks once with ok=true. It leaves the item unanswered,
        // keeps both options enabled, shows no icon and keeps the guide hand visible.
        accept = false
        val (item, b) = bind(true)
        b.questionBgTop.performClick()
        assertEquals(listOf(true), asked)
        assertFalse(item.answer)
        assertTrue(b.questionBgTop.isEnabled && b.questionBgBottom.isEnabled)
        assertEquals(View.GONE, b.topRightIcon.visibility)
        assertEquals(View.VISIBLE, b.guidHand1.visibility)
    }
}
