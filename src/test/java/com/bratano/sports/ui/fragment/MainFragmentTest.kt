/*
 * Defines tab(), which other tests in this package use to reach a fragment, and checks the
 * MainFragment at tab 3. A new device gets three bubbles and the new-user packet. A known device
 * gets no packet, and its point figures come from the server. tab() returns the controller as well
 * as the fragment, so tests can pause and resume the activity.
 */
package com.bratano.sports.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.ui.MainActivity
import com.bratano.sports.ui.activity.sport.SportActivity
import com.bratano.sports.ui.activity.welfare.StepRedPacketActivity
import com.bratano.sports.widget.dialog.NewUserRedPacketDialog
import com.bratano.sports.widget.dialog.ReceiveGoldDialog
import com.bratano.sports.widget.dialog.ReceiveRedPacketDialog
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Opens MainActivity on tab [i] (video module on) and returns it with the resumed fragment of [c]. */
fun <T : Fragment> AppTest.tab(i: Int, c: Class<T>): Pair<ActivityController<MainActivity>, T> {
    ModuleManager.setModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW, true)
    val a = Robolectric.buildActivity(MainActivity::class.java).setup()
    a.get().selectTab(i)
    var f: T? = null
    // Only a resumed instance counts, so the fragment's resume-time work has started before the
    // test acts.
    await { f = a.get().supportFragmentManager.fragments.filterIsInstance(c).firstOrNull { it.isResumed }; f != null }
    return a to f!!
}

class MainFragmentTest : AppTest() {
    /**
     * Dialogs are looked up on the activity-level manager that hosts this fragment, where it shows
     * them.
     */
    private inline fun <reified D> MainFragment.dialog() = parentFragmentManager.fragments.filterIsInstance<D>().firstOrNull()

    @Test
    fun newDeviceGetsRedPacketBubblesOpenDialogsAndEntriesOpenActivities() {
        val (c, f) = tab(3, MainFragment::class.java)
        val b = f.binding
        // Both the bubbles and the new-user dialog appear with no click at all.
        await { b.layoutBubbles.childCount == 3 && f.dialog<NewUserRedPacketDialog>() != null }
        b.ivFloat.performClick()
        await { f.dialog<ReceiveRedPacketDialog>() != null }
        val red = f.dialog<ReceiveRedPacketDialog>()!!.binding.receiveLayout
        assertEquals("500", red.pointsText.text.toString())
        red.receiveButton.performClick()
        // Receiving the packet hides the floating entry.
        await { b.ivFloat.visibility == View.GONE }
        val a = shadowOf(c.get())
        b.tvSteps.performClick()
        assertEquals(StepRedPacketActivity::class.java.name, a.nextStartedActivity.component!!.className)
        b.tvSport.performClick()
        assertEquals(SportActivity::class.java.name, a.nextStartedActivity.component!!.className)
        b.layoutBubbles.getChildAt(0).performClick()
        // ReceiveGoldDialog loads a Lottie asset whose name is hidden (so this step comes last)
        assertEquals("Unable to parse composition", assertThrows(IllegalStateException::class.java) { await { false } }.message)
        assertEquals("+100", f.dialog<ReceiveGoldDialog>()!!.binding.pointsText.text.toString())
    }

    @Test
    fun knownDeviceSeesPreviewWithoutNewUserPacketAndFailureToasts() {
        // Marking the device as rewarded suppresses the new-user dialog; points and cash seed the
        // formatted preview line.
        server.device(ApiRequestService.INSTANCES.deviceId).apply { newUserRewarded = true; points = 1234; cash = 0.5 }
        val (c, f) = tab(3, MainFragment::class.java)
        await { f.binding.tvPoints.text == f.getString(R.string.main_points, 1234, 0.5) }
        // Lets queued work run, so the missing dialog is checked only after anything pending could
        // have shown it.
        settle()
        assertTrue(f.dialog<NewUserRedPacketDialog>() == null)
        server.fail("points/preview", "busy")
        // Pausing and resuming requests the preview again, and the failing endpoint's message must
        // reach a toast.
        c.pause().resume()
        await { ShadowToast.getTextOfLatestToast() == "busy" }
    }
}
