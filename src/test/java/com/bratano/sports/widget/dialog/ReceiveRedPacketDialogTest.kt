package com.bratano.sports.widget.dialog

import android.view.View
import com.bratano.sports.R
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Test

class ReceiveRedPacketDialogTest : DialogTest() {
    @Test
    fun redBubbleResultThenClaimed() {
        val a = main(3)
        a.tap(R.id.iv_float)
        val d = a.supportFragmentManager.shown<ReceiveRedPacketDialog>()
        val r = d.binding.receiveLayout
        assertEquals(View.VISIBLE, r.root.visibility)
        assertEquals("500", r.pointsText.text)
        assertEquals("+0", r.extraRewardText.text)
        assertEquals("10.05元", r.summaryText.text)
        val ads = FAdsRewardedVideo.shows
        r.actionButton.performClick()
        await { r.hintText.visibility == View.GONE }
        assertEquals(ads + 1, FAdsRewardedVideo.shows)
        assertEquals("500", r.pointsText.text)
        r.actionButton.performClick()
        settle()
        assertEquals(false, d.isAdded)
    }

    @Test
    fun packetStateBlockedByHiddenLottieAsset() {
        val a = main()
        val res = mutableListOf<Pair<Boolean, Int>>()
        val d = ReceiveRedPacketDialog().apply { configure(null, { g, t -> res += g to t }, null) }
        hiddenAsset { d.show(a.supportFragmentManager, "") }
        d.binding.packetLayout.closeButton.performClick()
        settle()
        assertEquals(listOf(false to 0), res)
    }
}
