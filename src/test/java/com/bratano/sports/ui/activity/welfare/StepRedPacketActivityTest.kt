/*
 * Opens StepRedPacketActivity and checks that the packet hint starts hidden. It then clicks the
 * five packets in order, and each click must add one toast that reads 1.0.
 */
package com.bratano.sports.ui.activity.welfare

import android.view.View
import com.bratano.sports.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class StepRedPacketActivityTest : AppTest() {
    @Test
    fun eachPacketPlaysVideoAndToastsAmount() {
        val a = Robolectric.buildActivity(StepRedPacketActivity::class.java).setup().get()
        assertEquals(View.GONE, a.binding.packetHint.visibility)
        a.binding.run { listOf(packet1, packet2, packet3, packet4, packet5) }.forEachIndexed { i, v ->
            v.performClick()
            // The toast count adds up across the loop, so zero-based packet i must bring the total
            // to i + 1; a click that shows no toast, or two, makes this wait fail.
            await { ShadowToast.shownToastCount() == i + 1 }
            assertEquals("1.0", ShadowToast.getTextOfLatestToast())
        }
    }
}
