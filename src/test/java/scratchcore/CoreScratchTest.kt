package scratchcore

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.adapter.ProgramAdapter
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.model.EventObjectModel
import com.bratano.sports.config.AppConfig
import com.bratano.sports.db.room.dao.SportTable
import com.bratano.sports.db.room.database.Injection
import com.bratano.sports.ui.activity.sport.SportActivity
import com.bratano.sports.adapter.SportListAdapter
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardserver.RewardServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreScratchTest {
    private fun settle() {
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    @Test fun sport() {
        val a = Robolectric.buildActivity(SportActivity::class.java).setup().get()
        val dao = Injection.provideDayDataSource(a)
        runBlocking { dao.insertSport(SportTable(icon = 0, name = "x", minute = 10)); dao.insertSport(SportTable(name = "y", minute = 20)) }
        settle()
        val list = a.binding.sportList
        val ad = (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[1] as SportListAdapter
        println("count=" + ad.itemCount + " children=" + list.childCount)
        assertEquals(2, ad.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000); settle()
        list.getChildAt(0).performClick(); settle()
        assertEquals(1, ad.peek(0)!!.type)
        a.getRightToolbarIcon().performClick()
        assertTrue(ad.isEditMode())
        a.findViewById<android.view.View>(2131296417).performClick(); settle()
        val all = runBlocking { withContext(Dispatchers.IO) { dao.getAll() } }
        println("all=$all")
        assertEquals(1, all[0].type)
        runBlocking { dao.updateSportById(SportTable(name = "z", minute = 5), all[1].id) }
        settle()
        assertEquals("z", ad.peek(1)!!.name)
    }

    @Test fun misc() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var events = mutableListOf<String>()
        RewardAdManager.getInstance().loadRewardVideo(a, { events += "load" }, { e, _, r -> events += "fin$e$r" }, { events += "dis" })
        settle()
        assertEquals(listOf("load", "fintrue1.0", "dis"), events)
        assertFalse(AppConfig.isStale(AppConfig.currentStamp()))
        assertTrue(AppConfig.isValid(AppConfig.userKey()))
        assertFalse(AppConfig.isValid(AppConfig.token()))
        TractEventObject.tractEventElement(EventType.ME_TAB.value, EventObjectModel(actionElement = "a"))
        settle()
        com.bratano.sports.util.ToastHelper.show(a, 2131689474)
        com.bratano.sports.util.ToastHelper.show(a, 2131689472)
        com.bratano.sports.util.ServiceLauncher.launch(a, "")
        assertEquals(8, ProgramAdapter(FamiliarRecyclerView(a), false).itemCount)
    }
}
