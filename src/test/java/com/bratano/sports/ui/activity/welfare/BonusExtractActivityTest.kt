/*
 * Tests the bonus extract screen against the test server. open writes an extract count and the
 * logged-in flag to the key-value store and sets a bus value to false. It then starts
 * BonusExtractActivity with history bonus 2.5 and the given current bonus. The tests cover signing
 * in before extracting and the branches for low counts and low amounts.
 */
package com.bratano.sports.ui.activity.welfare

import com.bratano.sports.AppTest
import com.bratano.sports.ui.activity.launch
import com.bratano.sports.widget.dialog.TipDialog
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class BonusExtractActivityTest : AppTest() {
    private val store get() = KvStore.Companion.instance
    private val device get() = server.device(ApiRequestService.INSTANCES.deviceId)

    private fun open(now: Double, count: Int, loggedIn: Boolean): BonusExtractActivity {
        store.putInt("", count)
        store.putBoolean(ApiRequestService.KEY_LOGGED_IN, loggedIn)
        LiveDataBus.getInstance().getTypedLiveData("", Boolean::class.java).value = false
        return launch(BonusExtractActivity::class.java) {
            BonusExtractActivity.start(BonusShowResponse().apply { historyBonus = 2.5; nowHisBonus = now }, it)
        }
    }

    @Test
    fun extractSignsInFirstThenQueriesDeviceAndExtracts() {
        device.bonusOpen = 1.7
        val a = open(1.5, 4, false)
        assertEquals(listOf("2.5", "1.5", "4"), a.binding.run { listOf(historyBonus, nowBonus, extractCount) }.map { it.text.toString() })
        a.binding.extractButton.performClick()
        // The server holds 1.7; after extracting 1.5 the screen must show 0.2.
        await { a.binding.nowBonus.text == "0.2" }
        assertTrue(device.loggedIn && !a.progressDialog.isShowing)
        assertEquals(listOf("1.5", 1.5), listOf(ShadowToast.getTextOfLatestToast(), device.extracts[0]["cash"]))
    }

    @Test
    fun tipBelow4ToastBelow03VideoTaskAndDirectExtract() {
        // A count of 3 shows TipDialog, and its task button shows exactly one more rewarded video.
        var a = open(0.2, 3, false)
        a.binding.extractButton.performClick()
        settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("") is TipDialog)
        val shows = FAdsRewardedVideo.shows
        a.binding.taskButton.performClick()
        assertEquals(shows + 1, FAdsRewardedVideo.shows)
        // At count 4, 0.29 gives one toast and neither opens the progress dialog nor connects the
        // device.
        a = open(0.29, 4, false)
        a.binding.extractButton.performClick()
        settle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(a.progressDialog.isShowing || device.connected)
        // 0.3 while logged in still ends in the insufficient-bonus toast without connecting the
        // device.
        a = open(0.3, 4, true)
        a.binding.extractButton.performClick()
        settle()
        await { ShadowToast.getTextOfLatestToast() == "可提取分红不足" }
        assertFalse(a.progressDialog.isShowing || device.connected)
    }
}
