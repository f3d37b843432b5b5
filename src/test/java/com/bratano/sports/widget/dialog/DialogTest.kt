package com.bratano.sports.widget.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.ui.MainActivity
import com.galmera.clibrary.net.okcore.ApiRequestService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Dialog jobs: MainActivity on a tab (counted from the end), dialogs found on fragment managers. */
abstract class DialogTest : AppTest() {
    val dev get() = server.device(ApiRequestService.INSTANCES.deviceId)

    fun main(back: Int = 1): MainActivity {
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            it.selectTab(it.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount - back); settle()
        }
    }

    inline fun <reified T : DialogFragment> FragmentManager.shown(): T {
        var d: T? = null
        await { d = fragments.filterIsInstance<T>().firstOrNull { it.isAdded }; d != null }
        return d!!
    }

    /** The message with which the server refuses [call]. */
    fun refused(call: ((String) -> Unit) -> Unit): String {
        var msg: String? = null
        call { msg = it }
        await { msg != null }
        return msg!!
    }

    fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    fun later(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Raw sounds played (resource ids), from MediaPlayer.create. */
    fun sounds() = mutableListOf<ShadowMediaPlayer>().also { l ->
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, s -> l += s }
    }

    /** The Lottie asset named by a hidden string cannot load: after [block], its task fails with "Unable to parse composition". */
    fun hiddenAsset(block: () -> Unit) {
        block()
        assertEquals("Unable to parse composition", assertThrows(IllegalStateException::class.java) { await { false } }.message)
    }
}
