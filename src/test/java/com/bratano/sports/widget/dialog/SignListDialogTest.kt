/*
 * Opens the sign list from the profile header and checks the seven daily awards. It signs in with
 * a double click that must count once, then doubles the reward through the ad dialog. Showing that
 * dialog again and doubling a second time only shows a toast and leaves points at 200.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import android.widget.ImageView
import com.bratano.sports.R
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignListDialogTest : DialogTest() {
    private fun img(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun signInOnceThenDouble() {
        val a = main()
        a.tap(R.id.tv_sign)
        val d = a.supportFragmentManager.shown<SignListDialog>()
        val b = d.binding
        val days = listOf(b.tvDate1, b.tvDate2, b.tvDate3, b.tvDate4, b.tvDate5, b.tvDate6, b.tvDate7)
        await { b.tvDate7.text.isNotEmpty() }
        assertEquals("[100, 200, 300, 400, 500, 600, 1000]", days.map { it.text }.toString())
        // Days 1 and 2 share an icon before signing and differ after it, so day 1 is marked as
        // done.
        assertEquals(img(b.ivCheckin1), img(b.ivCheckin2))
        b.btnSign.performClick()
        b.btnSign.performClick()
        val s = d.childFragmentManager.shown<SignInDouebleDialog>()
        await { b.tvTotalPoints.text == "1" }
        assertEquals(1, dev.signTotal)
        assertEquals(100, dev.points)
        assertNotEquals(img(b.ivCheckin1), img(b.ivCheckin2))

        val ads = FAdsRewardedVideo.shows
        s.binding.doubleButton.performClick()
        // The double dialog hides its root at once, before the ad finishes.
        assertEquals(View.GONE, s.binding.root.visibility)
        await { !s.isAdded }
        assertEquals(ads + 1, FAdsRewardedVideo.shows)
        assertEquals(200, dev.points)
        s.show(d.childFragmentManager, null)
        settle()
        s.binding.doubleButton.performClick()
        await { !s.isAdded }
        // The repeat double is refused by the server, and its message reaches a toast.
        assertEquals("今日已领取双倍", ShadowToast.getTextOfLatestToast())
        assertEquals(200, dev.points)
    }
}
