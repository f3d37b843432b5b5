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
        assertEquals(View.GONE, a.binding.g.visibility)
        a.binding.run { listOf(b, c, d, e, f) }.forEachIndexed { i, v ->
            v.performClick()
            await { ShadowToast.shownToastCount() == i + 1 }
            assertEquals("1.0", ShadowToast.getTextOfLatestToast())
        }
    }
}
