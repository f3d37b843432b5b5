/*
 * Checks that the background splash finishes whether ads succeed or fail, and that it starts only
 * when a running activity returns from the background.
 */
package com.bratano.sports.ui

import com.bratano.sports.AppTest
import com.bratano.sports.ui.activity.setting.AppInfoActivity
import com.oart.tt.ui.FAdsStandIn
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BackgroundSplashActivityTest : AppTest() {
    @Test
    fun finishesWhenSplashAdClosesOrFails() {
        for (fail in listOf(false, true)) {
            FAdsStandIn.failing = fail
            val a = Robolectric.buildActivity(BackgroundSplashActivity::class.java).setup().get()
            settle()
            val d = ShadowDialog.getLatestDialog()
            // The newest dialog must be the progress dialog, shown at some point but hidden now,
            // with the activity finishing.
            assertTrue(d is SimpleProgressDialog && d in ShadowDialog.getShownDialogs() && !d.isShowing && a.isFinishing)
        }
    }

    @Test
    fun startsWhenAppComesBackFromBackgroundOnly() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val c = Robolectric.buildActivity(AppInfoActivity::class.java).setup()
        // The first launch of AppInfoActivity must not open the splash.
        assertNull(app.nextStartedActivity)
        c.pause().stop()
        c.start().resume()
        assertEquals(BackgroundSplashActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    /**
     * Turns ads back on for whatever test runs next.
     */
    @After
    fun adsOn() { FAdsStandIn.failing = false }
}
