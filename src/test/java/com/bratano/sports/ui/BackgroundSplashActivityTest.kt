package com.bratano.sports.ui

import com.bratano.sports.AppTest
import com.oart.tt.ui.FAdsStandIn
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class BackgroundSplashActivityTest : AppTest() {
    @Test
    fun finishesWhenSplashAdClosesOrFails() {
        for (fail in listOf(false, true)) {
            FAdsStandIn.failing = fail
            val a = Robolectric.buildActivity(BackgroundSplashActivity::class.java).setup().get()
            settle()
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d is SimpleProgressDialog && d in ShadowDialog.getShownDialogs() && !d.isShowing && a.isFinishing)
        }
    }

    @After
    fun adsOn() { FAdsStandIn.failing = false }
}
