package scratchui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bratano.sports.db.room.dao.SportTable
import com.bratano.sports.widget.PopGoldView
import com.bratano.sports.widget.ScaleText
import com.bratano.sports.widget.dialog.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rewardserver.RewardServer
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class UiScratchTest {
    private lateinit var server: RewardServer
    @Before fun up() { server = RewardServer(); try { server.start() } catch (e: java.net.BindException) { println("port busy") } }
    @After fun down() { runCatching { server.stop() } }

    private fun act() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private fun settle() {
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    @Test fun throttled() {
        val v = View(act()); var n = 0
        v.setOnClickListener(ThrottledClickListener(v, 1500L, Ref.LongRef(), true) { n++ })
        v.performClick(); v.performClick()
        assertEquals(1, n)
    }

    @Test fun popGold() {
        val a = act()
        val p = PopGoldView(a, null)
        p.playPopAnimation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, p.visibility)
        ScaleText(a, null).stopScale()
    }

    @Test fun extractCash() {
        val a = act()
        val d = ExtractCashDialog(); d.show(a.supportFragmentManager, null); settle()
        d.binding.submitButton.performClick(); settle()
        println("toast1=" + ShadowToast.getTextOfLatestToast())
        d.binding.submitButton.performClick(); settle()
        println("toast2=" + ShadowToast.getTextOfLatestToast())
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test fun wallet() {
        val a = act()
        val d = WalletDialog(); d.show(a.supportFragmentManager, null); settle()
        val rv = d.binding.recyclerView
        println("wallet count=" + rv.adapter?.itemCount)
        assertEquals(4, rv.adapter?.itemCount)
        val e = ExtractListDialog(); e.show(a.supportFragmentManager, null); settle()
        println("extract count=" + e.binding.c.adapter?.itemCount)
    }

    @Test fun editSport() {
        val a = act()
        var got: SportTable? = null
        val d = EditSportDialog()
        d.setListener(object : EditSportDialog.SportSelectListener { override fun onSportSelected(sportTable: SportTable) { got = sportTable } })
        d.show(a.supportFragmentManager, null); settle()
        SportItemClickListener(d.binding, d).onItemClick(null, null, 2)
        assertEquals(View.VISIBLE, d.binding.timeRecyclerView.visibility)
        TimeItemClickListener(d.binding, d).onItemClick(null, null, 3)
        d.binding.actionButton.performClick()
        assertEquals(40, got!!.minute); assertEquals(2131558452, got!!.icon)
    }

    @Test fun newUser() {
        val a = act()
        var res: Pair<Boolean, Int>? = null
        val d = NewUserRedPacketDialog(7L, {}) { s, v -> res = s to v }
        d.show(a.supportFragmentManager, null); settle()
        d.binding.b.b.performClick(); settle()
        println("newuser res=$res")
        assertEquals(true to 0, res?.copy(second = 0))
    }

    @Test fun bonus() {
        val a = act()
        val f = com.bratano.sports.ui.fragment.BonusFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        settle()
        println("bonus rate=" + f.binding.tvBonusRate.text + " cash=" + f.binding.tvBonusCash.text)
        f.binding.tvSignIn.performClick(); settle()
        f.binding.tvSignIn.performClick(); settle()
        println("dialogs=" + a.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        println("pops visible=" + listOf(f.binding.popGold1, f.binding.popGold2).map { it.visibility })
        f.binding.popGold1.performClick(); settle()
        println("after pop cash=" + f.binding.tvBonusCash.text + " hist=" + f.binding.tvHistoryBonus.text)
        f.binding.btnReceiveBonus.performClick(); settle()
        println("after receive cash=" + f.binding.tvBonusCash.text + " pops=" + listOf(f.binding.popGold1, f.binding.popGold2, f.binding.popGold3).map { it.visibility })
    }
}
