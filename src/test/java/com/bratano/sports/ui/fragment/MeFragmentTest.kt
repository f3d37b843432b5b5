/*
 * Opens MainActivity on the profile tab with chosen modules and checks where each header view and
 * list item leads: a dialog, another tab or a started activity. go() clicks, settles and runs a
 * probe. If a step throws, go() returns the exception's message, so a failing step shows up in the
 * compared list instead of stopping the test. reset() clears FAdsStandIn.failing and re-enables
 * every module after each test, because the module flags outlive a test.
 */
package com.bratano.sports.ui.fragment

import android.view.View
import android.widget.TextView
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.ui.MainActivity
import com.galmera.clibrary.cache.LogUtil
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import com.oart.tt.ui.FAdsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class MeFragmentTest : AppTest() {
    private lateinit var c: ActivityController<MainActivity>
    private lateinit var a: MainActivity
    private lateinit var f: MeFragment

    private fun open(video: Boolean = true, news: Boolean = true) {
        ModuleManager.setModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW, video)
        ModuleManager.setModuleEnable(ModuleId.NEWS, news)
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        a = c.get()
        a.selectTab(me())
        await { a.supportFragmentManager.fragments.any { it is MeFragment } }
        f = a.supportFragmentManager.fragments.filterIsInstance<MeFragment>()[0]
        await { v(R.id.tv_cash_detail).text.isNotEmpty() && v(R.id.tv_cash).text.isNotEmpty() }
    }

    @After
    fun reset() {
        FAdsStandIn.failing = false
        ModuleId.values().forEach { ModuleManager.setModuleEnable(it, true) }
    }

    /**
     * The profile tab is at index 5 with the video module on and at index 4 with it off.
     */
    private fun me() = if (ModuleManager.isModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW)) 5 else 4
    private fun v(id: Int) = f.requireView().findViewById<TextView>(id)
    /**
     * Records the tab the click reached, then returns to the profile tab so the next click finds
     * its views.
     */
    private fun tab(): String { val i = a.currentTabIndex(); a.selectTab(me()); settle(); return "tab$i" }
    /**
     * Throws when the click started nothing, and go() then records the exception instead.
     */
    private fun started() = shadowOf(a).nextStartedActivity.component!!.className.substringAfterLast('.')
    /**
     * The last fragment whose class name ends in Dialog, or null when none is attached.
     */
    private fun dialog(): String? = a.supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName.endsWith("Dialog") }?.javaClass?.simpleName
    private fun go(click: () -> Any, then: () -> Any?): Any? =
        runCatching { click(); settle(); then() }.getOrElse { it.message }
    // ReceiveRedPacketDialog loads a Lottie animation whose asset name is hidden: its failure ends the test
    private fun hiddenLottie(click: () -> Unit) {
        assertEquals("Unable to parse composition", runCatching { click(); await { false } }.exceptionOrNull()?.message)
        assertEquals("ReceiveRedPacketDialog", dialog())
    }
    private fun item(p: Int) {
        val rv = f.binding.recyclerView
        // The adapter position is p + 1, so p = 0 is the second adapter item. Scrolling and
        // settling first ensure the holder is laid out; otherwise the lookup returns null and !!
        // throws.
        rv.scrollToPosition(p + 1); settle()
        rv.findViewHolderForAdapterPosition(p + 1)!!.itemView.performClick()
    }

    @Test
    fun headerShowsServerFiguresAndEachViewActs() {
        server.defaults.points = 1234; server.defaults.cash = 0.5
        open()
        assertEquals(listOf("1234", "0.5"), listOf(v(R.id.tv_points).text.toString(), v(R.id.tv_cash).text.toString()))
        val got = listOf(
            R.id.tv_withdraw to ::dialog, R.id.tv_wallet to ::dialog, R.id.tv_sign to ::dialog,
            R.id.layout_news to ::tab, R.id.layout_video to ::tab, R.id.layout_daily_task to ::tab,
            R.id.layout_interactive to ::started, R.id.layout_drainage to ::started, R.id.tv_setting to ::started
        ).map { (id, then) -> go({ v(id).performClick() }, then) }
        // With both modules on, news leads to tab 1, video to tab 0 and the daily task to tab 3.
        assertEquals(listOf<Any?>("WithdrawalsDialog", "WalletDialog", "SignListDialog", "tab1", "tab0", "tab3",
            "WebAdsActivity", "WebAdsActivity", "SettingActivity"), got)
        // Runs last because the Lottie failure ends the test.
        hiddenLottie { v(R.id.layout_red_packet).performClick() }
    }

    @Test
    fun programItemsDoWhatTheirBranchSays() {
        server.defaults.cash = 0.3
        open()
        val got = listOf(0 to ::dialog, 2 to ::tab, 3 to ::tab, 4 to ::tab, 5 to ::dialog, 6 to ::started, 7 to ::started)
            .map { (p, then) -> go({ item(p) }, then) }
        assertEquals(listOf<Any?>("SignListDialog", "tab1", "tab0", "tab3", "WithdrawalsDialog", "WebAdsActivity", "WebAdsActivity"), got)
        hiddenLottie { item(1) }
    }

    @Test
    fun withdrawNeedsThirtyCentsAndJumpsFollowModules() {
        // 0.29 is one cent under the 0.3 threshold, so withdrawing shows a toast and opens no
        // dialog.
        server.defaults.cash = 0.29
        open(video = false)
        assertEquals(View.GONE, v(R.id.layout_video).visibility)
        v(R.id.tv_withdraw).performClick(); settle()
        assertEquals(listOf(1, null), listOf(ShadowToast.shownToastCount(), dialog()))
        // Without the video module the tabs shift down: news is tab 0 and the daily task is tab 2.
        assertEquals(listOf("tab0", "tab2"), listOf(R.id.layout_news, R.id.layout_daily_task).map { go({ v(it).performClick() }, ::tab) })
        ModuleManager.setModuleEnable(ModuleId.NEWS, false)
        // With news off as well, both news entries stay on tab 4, the profile tab, and together
        // they add one toast.
        assertEquals(listOf("tab4", "tab4"), listOf({ v(R.id.layout_news).performClick() }, { item(2) }).map { go(it, ::tab) })
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun interstitialOnEverySecondResume() {
        open()
        LogUtil.setEnabled(true)
        FAdsStandIn.failing = true
        // Logging is enabled so the InterstitialAdListener tag records output. The log count grows
        // only on the first and third resume, one interstitial attempt for every second resume.
        val shown = (1..4).map { c.pause().resume(); settle(); ShadowLog.getLogsForTag("InterstitialAdListener").size }
        assertEquals(listOf(1, 1, 2, 2), shown)
    }
}
