/*
 * Tests the splash start button. On success it opens MainActivity and the test server marks the
 * device connected; failures and notices end in alert dialogs. tap builds a fresh SplashActivity,
 * taps start, and checks that the activity's own dialog is showing. It then waits until some other
 * dialog is newest or the activity finishes, and returns the newest dialog.
 */
package com.bratano.sports.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.galmera.clibrary.net.okcore.ApiRequestService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : AppTest() {
    private lateinit var a: SplashActivity

    private fun tap(): Dialog {
        a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tv_start_app).performClick()
        assertTrue(SplashActivity.getDialog(a).isShowing)
        // !== compares identity, so the wait ends as soon as any newer dialog takes the place of
        // the activity's own.
        await { ShadowDialog.getLatestDialog() !== SplashActivity.getDialog(a) || a.isFinishing }
        assertFalse(SplashActivity.getDialog(a).isShowing)
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text() = findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun startButtonPullsConfigConnectsAndOpensMain() {
        tap()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(server.device(ApiRequestService.INSTANCES.deviceId).connected)
    }

    @Test
    fun failuresShowKillAppDialog() {
        // Makes the config endpoint fail with "down", which the dialog shows after a fixed prefix.
        server.fail("config", "down")
        var d = tap()
        assertEquals("配置拉取失败:down", d.text())
        (d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(a.isFinishing)
        // Each fault is cleared before the next is set, so every tap meets exactly one; a variant
        // mismatch shows not_safe_tip.
        server.fail("config", null)
        server.fail("user/connect", "no connect")
        assertEquals("no connect", tap().text())
        server.fail("user/connect", null)
        server.device(ApiRequestService.INSTANCES.deviceId).variant = "other"
        assertEquals(a.getString(com.utils.library.R.string.not_safe_tip), tap().text())
        // The last failing activity must not have started another.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun noticeShowsYesCancelAlertAndStops() {
        server.defaults.notice = "maintenance"
        val d = tap() as androidx.appcompat.app.AlertDialog
        assertEquals("maintenance", d.text())
        assertEquals(a.getString(com.galmera.clibrary.R.string.text_yes), d.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(a.getString(com.galmera.clibrary.R.string.text_cancel), d.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // Cancel only closes the alert: the activity stays and nothing new starts.
        assertFalse(d.isShowing || a.isFinishing)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
