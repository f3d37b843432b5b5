/*
 * Checks NewUserRedPacketDialog on a fresh device and through its result callback. The first test
 * waits for it on the tab main(3) opens and checks the opening sound and the delayed close
 * control. It then opens the packet through a rewarded ad. The second test shows the dialog
 * directly and records the (success, value) pair passed back for a success, a server refusal and a
 * close.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import com.bratano.sports.R
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer

class NewUserRedPacketDialogTest : DialogTest() {
    @Test
    fun newDeviceOnHomeTab() {
        val played = sounds()
        val a = main(3)
        val d = a.supportFragmentManager.shown<NewUserRedPacketDialog>()
        later(200)
        // Exactly one sound is created, the packet sound, and it has played to its end within 200
        // ms.
        assertEquals(listOf(R.raw.sound_packet to ShadowMediaPlayer.State.END), played.map { it.sourceResId to it.state })
        assertEquals(0, dev.points)
        val close = d.binding.closeLayout.root
        assertEquals(View.INVISIBLE, close.visibility)
        // The close control stays invisible until about six seconds of looper time have passed.
        later(6000)
        assertEquals(View.VISIBLE, close.visibility)
        val ads = FAdsRewardedVideo.shows
        d.binding.packetLayout.openButton.performClick()
        await { !d.isAdded }
        assertEquals(ads + 1, FAdsRewardedVideo.shows)
        assertEquals(listOf(3000, true, 3000), listOf(dev.points, d.succeeded, d.redPacketValue))
    }

    @Test
    fun dismissResults() {
        val a = main()
        val res = mutableListOf<Pair<Boolean, Int>>()
        fun open() = NewUserRedPacketDialog(7L, {}, { ok, v -> res += ok to v }).also { it.show(a.supportFragmentManager, null) }
            .let { a.supportFragmentManager.shown<NewUserRedPacketDialog>() }
        open().binding.packetLayout.openButton.performClick()
        await { res.size == 1 }
        server.fail("envelope/newuser", "x")
        open().binding.packetLayout.openButton.performClick()
        await { res.size == 2 }
        val d = open()
        later(6000)
        d.binding.closeLayout.root.performClick()
        settle()
        // A success reports the 3000 awarded, a refused open reports false with 0, and closing
        // reports true with 0.
        assertEquals(listOf(true to 3000, false to 0, true to 0), res)
    }
}
