/*
 * Checks ReceiveRedPacketDialog from the home float and when built directly. From the float it
 * shows the 500 already credited. The action button then plays an ad and takes more once: the
 * extra becomes +1, the summary rises from 10.05 to 20.05, and the server refuses any later take.
 * When built directly, opening after the ad credits 300 points and 0.03 cash and reports (true, 0)
 * on receive.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import com.bratano.sports.R
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Test

class ReceiveRedPacketDialogTest : DialogTest() {
    @Test
    fun redBubbleResultThenTakesMoreOnceAndTimersStopWithTheDialog() {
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
        assertEquals("+1", r.extraRewardText.text)
        assertEquals("+500", r.pointsRewardText.text)
        assertEquals("20.05元", r.summaryText.text)
        assertEquals(500, dev.points)
        // Exactly one bubble has been collected, and its id is reused for the refused repeat
        // request.
        val id = dev.collected.keys.single()
        assertEquals("奖励已领取", refused { ApiRequestService.INSTANCES.bubbleConnector.requestTakeMore(id, {}, it) })
        r.actionButton.performClick()
        settle()
        assertEquals(false, d.isAdded)
        // Runs five seconds of pending timers after dismissal, so any timer that outlives the
        // dialog fires inside this test.
        later(5000)
    }

    @Test
    fun packetOpensOnceAfterTheAd() {
        val a = main()
        val res = mutableListOf<Pair<Boolean, Int>>()
        val d = ReceiveRedPacketDialog().apply { configure(null, { g, t -> res += g to t }, null) }
        hiddenAsset { d.show(a.supportFragmentManager, "") }
        d.binding.packetLayout.openButton.performClick()
        await { d.binding.receiveLayout.pointsText.text == "300" }
        assertEquals(0.03, dev.cash, 1e-9)
        d.binding.receiveLayout.receiveButton.performClick()
        settle()
        assertEquals(listOf(true to 0), res)
        // A second packet request is refused once the packet has been taken.
        assertEquals("红包已领取", refused { ApiRequestService.INSTANCES.evenlopeConnector.requestRedPacket(null, {}, it) })
    }
}
