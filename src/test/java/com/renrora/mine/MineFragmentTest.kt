/*
 * Robolectric tests for the mine screen and its content activity. The first attaches MineFragment
 * to a plain AppCompatActivity and checks that the ANDROID_ID is shown and copied, and that the
 * two-column list opens OnlyShowContentActivity with the tapped index. It also checks that a
 * resume reloads ads only while setAdShown is false. The second opens the content activity with
 * and without an index, then checks that empty fields are hidden and that back finishes the
 * activity.
 */
package com.renrora.mine

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.renrora.mine.adapter.XYContentListAdapter
import com.renrora.mine.bean.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Runs the main looper through 200 ms of fake time so that posted and briefly delayed work
     * completes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun hostShowsAccountCopiesItOpensSectionsAndLoadsAds() {
        val app = RuntimeEnvironment.getApplication()
        // This is set before the fragment is added, so the account shown and copied is this value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "acc42")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val f = MineFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
        val b = f.binding
        assertEquals("acc42", b.tvUserId.text.toString())
        b.tvCopy.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("acc42", clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, (b.list.layoutManager as GridLayoutManager).spanCount)
        // The titles of the first two rows must match MineItem.items() in order.
        assertEquals(MineItem.items().map { it.title }, (0..1).map { b.list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        b.list.getChildAt(1).performClick()
        val open = shadowOf(host.get()).nextStartedActivity
        assertEquals(OnlyShowContentActivity::class.java.name, open.component!!.className)
        // The index extra equals the position of the tapped row, 1.
        assertEquals(1, open.getIntExtra("index", -1))
        // This is the number of views the first ad load added; later loads are measured in
        // multiples of it.
        val ads = b.fadsLayout.childCount
        assertTrue(ads > 0)
        // With setAdShown(true), a pause and resume adds nothing. With false, it adds one more
        // load, so the children double to 2 * ads.
        f.setAdShown(true)
        host.pause().resume()
        idle()
        assertEquals(ads, b.fadsLayout.childCount)
        f.setAdShown(false)
        host.pause().resume()
        idle()
        assertEquals(2 * ads, b.fadsLayout.childCount)
        // Clicking the last view of the first load hides the whole ad area.
        b.fadsLayout.getChildAt(ads - 1).performClick()
        assertEquals(View.GONE, b.fadsLayout.visibility)
    }

    @Test
    fun contentActivityShowsItsSectionHidesEmptyFieldsAndGoesBack() {
        val sections = ContentSections.sections()
        val a = Robolectric.buildActivity(OnlyShowContentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OnlyShowContentActivity::class.java).putExtra("index", 1)).setup().get()
        assertEquals(sections[1].title, a.binding.tvTitle.text.toString())
        assertEquals(sections[1].items.size, a.binding.rvList.adapter!!.itemCount)
        // Without an index extra, the activity falls back to section 0.
        assertEquals(sections[0].title, Robolectric.buildActivity(OnlyShowContentActivity::class.java).setup().get().binding.tvTitle.text.toString())
        val rv = a.binding.rvList
        (rv.adapter as XYContentListAdapter).setItems(listOf(ContentItem("", "c"), ContentItem("t", null)))
        idle()
        fun vis(row: Int, id: Int) = rv.getChildAt(row).findViewById<View>(id).visibility
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(vis(0, R.id.tv_title), vis(0, R.id.tv_content), vis(1, R.id.tv_title), vis(1, R.id.tv_content)))
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }
}
