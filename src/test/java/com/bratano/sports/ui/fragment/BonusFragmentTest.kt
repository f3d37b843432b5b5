/*
 * Drives the bonus tab of MainActivity against the server's record for this device. Each test
 * first seeds or breaks that record, then calls open(), clicks views and compares them with the
 * record. open() waits until the network-filled views are ready, so clicks land on loaded data.
 * Backgrounds are identified by bg(), which matches the view's drawable constant state against a
 * fixed list of resources. Any background outside that list makes first() throw
 * NoSuchElementException.
 */
package com.bratano.sports.ui.fragment

import android.view.View
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.ui.MainActivity
import com.bratano.sports.ui.activity.WebAdsActivity
import com.bratano.sports.ui.activity.welfare.BonusExtractActivity
import com.bratano.sports.widget.dialog.ReceiveRedPacketDialog
import com.bratano.sports.widget.dialog.SignInDouebleDialog
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

class BonusFragmentTest : AppTest() {
    private lateinit var a: MainActivity
    private lateinit var f: BonusFragment
    private val b get() = f.binding
    /**
     * Read fresh on each access; tests set its fields before open(), so the first load sees them.
     */
    private val d get() = server.device(ApiRequestService.INSTANCES.deviceId)

    private fun open() {
        // Set before the activity is built, so the tab set is fixed when the pager is created.
        ModuleManager.setModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW, true)
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.selectTab(4)
        await { a.supportFragmentManager.fragments.any { it is BonusFragment } }
        f = a.supportFragmentManager.fragments.filterIsInstance<BonusFragment>()[0]
        // Waiting only for the fragment is not enough: the rate text, the last pop's take id and
        // the sign-in listener arrive later, and the tests click them at once.
        await { b.tvBonusRate.text.isNotEmpty() && b.popGold6.getTakeId() > 0 && b.tvSignIn.hasOnClickListeners() }
    }

    private fun shown(c: Class<*>) = a.supportFragmentManager.fragments.any { c.isInstance(it) }
    /**
     * Drawables inflated from the same resource share a constant state, so the first match names
     * the view's background resource.
     */
    private fun bg(v: View) = listOf(R.mipmap.day_record_bg, R.mipmap.day_record_bg_0, R.mipmap.day_record_bg_n,
        R.drawable.checkin_btn, R.drawable.checkin_btn_n).first { v.background.constantState == a.getDrawable(it)!!.constantState }
    private fun days() = listOf(b.ivDay1, b.ivDay2, b.ivDay3, b.ivDay4, b.ivDay5, b.ivDay6, b.ivDay7).map { bg(it) }

    @Test
    fun checkinDrawnThenSignInOnce() {
        // With a two-day streak that ended yesterday, signing today is day 3. The strip shows two
        // done days and five pending ones, and the sign-in awards 300 points.
        d.lastSign = LocalDate.now().minusDays(1); d.signDays = 2
        open()
        val n = R.mipmap.day_record_bg_n
        assertEquals(listOf(R.mipmap.day_record_bg, R.mipmap.day_record_bg, n, n, n, n, n), days())
        assertEquals("200", b.tvCheckinDay2.text.toString())
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        assertEquals(-1, b.tvCheckinDay2.currentTextColor)
        assertEquals(R.drawable.checkin_btn, bg(b.tvSignIn))
        // A double click must sign in only once: signTotal ends at 1 and points at 300, not 600.
        b.tvSignIn.performClick(); b.tvSignIn.performClick()
        await { shown(SignInDouebleDialog::class.java) && bg(b.tvSignIn) == R.drawable.checkin_btn_n }
        assertEquals(listOf(300, 1, 3), listOf(d.points, d.signTotal, d.signDays))
        // A null latest toast shows that neither click surfaced an error message.
        assertEquals(null, ShadowToast.getLatestToast())
        assertEquals(R.mipmap.day_record_bg_0, days()[2])
        assertEquals("300", b.tvCheckinDay3.text.toString())
        assertFalse(f.progressDialog.isShowing)
    }

    @Test
    fun failedSignInToastsAndCanBeRetried() {
        // Makes sign/in answer with the message "down"; passing null later restores normal
        // replies.
        server.fail("sign/in", "down")
        open()
        b.tvSignIn.performClick()
        await { ShadowToast.getTextOfLatestToast() == "down" }
        assertFalse(f.progressDialog.isShowing)
        server.fail("sign/in", null)
        // The pause is in wall-clock time rather than looper time, before the same view is clicked
        // again.
        Thread.sleep(1600)
        b.tvSignIn.performClick()
        await { shown(SignInDouebleDialog::class.java) }
        // With no streak seeded, the retried sign-in earns 100 points.
        assertEquals(100, d.points)
    }

    @Test
    fun popGoldTakesItsIdAndReceiveBonusTakesAllAfterAd() {
        open()
        // The order in which the server's pop list maps onto the views: 1, 4, 2, 5, 3, 6.
        val pops = listOf(b.popGold1, b.popGold4, b.popGold2, b.popGold5, b.popGold3, b.popGold6)
        assertEquals(d.pops.map { it.id }, pops.map { it.getTakeId() })
        val id = b.popGold4.getTakeId()
        b.popGold4.performClick()
        // Taking one pop moves the remaining ids along the view order. The sixth view goes
        // invisible and the first five hold the five left, as checked below.
        await { b.tvHistoryBonus.text.toString() == "0.08" && b.popGold6.visibility == View.INVISIBLE }
        assertFalse(d.pops.any { it.id == id })
        assertEquals(listOf("1.00%", "0.08"), listOf(b.tvBonusRate.text.toString(), b.tvBonusCash.text.toString()))
        assertEquals(d.pops.map { it.id }, pops.take(5).map { it.getTakeId() })
        b.btnReceiveBonus.performClick()
        // The tip is hidden at once on click, before the ad and the request finish.
        assertEquals(View.GONE, b.tvReceiveTip.visibility)
        await { b.layoutPopGold.visibility == View.GONE && b.tvHistoryBonus.text.toString() == "0.5" }
        assertTrue(d.pops.isEmpty())
        assertEquals(R.drawable.checkin_btn_n, bg(b.btnReceiveBonus))
        // The button is disabled by removing its listener, not only by greying its background.
        assertFalse(b.btnReceiveBonus.hasOnClickListeners())
    }

    @Test
    fun linksGoWhereOnClickSays() {
        // Seeded so the extract screen's payload can be checked below.
        d.bonusTotal = 1.25
        open()
        b.layoutReceiveTask.performClick()
        // The task entry switches to tab 0 instead of starting an activity.
        assertEquals(0, a.currentTabIndex())
        for (v in listOf(b.layoutReceiveIdea, b.tvApplyExtract)) {
            v.performClick()
            assertEquals(WebAdsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        b.tvExtractCash.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(BonusExtractActivity::class.java.name, i.component!!.className)
        // The extract screen receives a BonusShowResponse extra that must carry the seeded 1.25.
        assertEquals(1.25, (i.getSerializableExtra("") as BonusShowResponse).historyBonus, 0.0)
        // ReceiveRedPacketDialog loads a Lottie animation whose asset name is hidden: its failure ends the test
        val e = runCatching { b.layoutReceiveSign.performClick(); await { false } }.exceptionOrNull()
        assertEquals("Unable to parse composition", e?.message)
        assertTrue(shown(ReceiveRedPacketDialog::class.java))
    }
}
