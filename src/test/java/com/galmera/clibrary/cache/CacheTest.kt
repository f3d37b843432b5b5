/*
 * Tests for the cache and utility layer: KvStore defaults and persistence across instances,
 * LiveDataBus delivery to lifecycle and forever observers, StringUtils blank rules, the LogUtil
 * switch, ToastUtil and Md5Util. They also cover ChannelUtil and QueryHelper for the channel, the
 * privacy flag, the query ID and the home launch. The MMKV id and several keys come from the
 * decoded value in hidden, so the tests use that value rather than literals.
 */
package com.galmera.clibrary.cache

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.shuzilm.core.Main
import com.bratano.sports.AppTest
import com.galmera.clibrary.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.util.zip.*

class CacheTest : AppTest() {
    // This is a getter, so every read gives the application of the running test.
    private val app get() = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode("")

    @Test
    fun kvStoreDefaultsAndKeepsValuesAcrossInstances() {
        val a = KvStore(MMKV.mmkvWithID(hidden), null)
        assertEquals(7, a.getInt("t.none", 7))
        assertEquals("d", a.getString("t.none", "d"))
        // In the $default bridges, mask 2 marks the second parameter as omitted. The false passed
        // to getBoolean is therefore ignored, and the declared defaults apply: "" for a string and
        // false for a boolean.
        assertEquals("", KvStore.`getString$default`(a, "t.none", null, 2, null))
        assertFalse(KvStore.`getBoolean$default`(a, "t.none", true, 2, null))
        a.putInt("t.i", 3); a.putString("t.s", "v"); a.putBoolean("t.b", true); a.putString("t.e", "")
        // An empty stored string reads as missing, so the default "d" comes back, not "".
        assertEquals("d", a.getString("t.e", "d"))
        // A second KvStore on the same MMKV id sees the values put through the first.
        val b = KvStore(MMKV.mmkvWithID(hidden), null)
        assertEquals(listOf(3, "v", true), listOf(b.getInt("t.i", 0), b.getString("t.s", ""), b.getBoolean("t.b", false)))
        CacheUtil.cacheString("q1")
        assertEquals("q1", CacheUtil.getCachedString())
    }

    @Test
    fun liveDataBusDeliversAndRemovesForeverObserverThroughItsWrapper() {
        val bus = LiveDataBus.getInstance()
        val d = bus.getLiveData("t.k")
        // For one key, getTypedLiveData returns the same object as getLiveData, so both share the
        // same observers.
        assertSame(d, bus.getTypedLiveData("t.k", String::class.java))
        val life = mutableListOf<Any?>()
        val ever = mutableListOf<Any?>()
        // The activity is fully set up, so this lifecycle observer is active and receives both
        // posts.
        d.observe(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()) { life += it }
        val o = Observer<Any?> { ever += it }
        d.observeForever(o)
        d.postValue("a")
        settle()
        // Removing the forever observer by the reference passed in stops later posts: o sees only
        // "a", while the lifecycle observer sees both.
        d.removeObserver(o)
        d.postValue("b")
        settle()
        assertEquals(listOf("a", "b"), life)
        assertEquals(listOf("a"), ever)
    }

    @Test
    fun stringRulesLogSwitchToastAndMd5WithHiddenAlgorithm() {
        // Whitespace-only strings count as blank; text with spaces around it does not.
        assertTrue(StringUtils.isBlank(null) && StringUtils.isBlank("") && StringUtils.isBlank(" \t\n"))
        assertFalse(StringUtils.isBlank(" a ") || StringUtils.isNotBlank("  "))
        // The logs are cleared so only this test's messages count. m2 is dropped while logging is
        // off, and for m3 the $default call with mask 2 supplies the tag.
        ShadowLog.clear()
        LogUtil.debug("m1", "T")
        LogUtil.setEnabled(false)
        LogUtil.error("m2", "T")
        LogUtil.setEnabled(true)
        LogUtil.`error$default`("m3", null, 2, null)
        assertEquals(listOf("m1", "m3"), ShadowLog.getLogs().map { it.msg }.filter { it.matches(Regex("m\\d")) })
        ToastUtil.showToast(app, "hi")
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        assertNull(Md5Util.md5("x"))
    }

    @Test
    fun channelPrivacyQueryAndHome() {
        // A zip whose only entry is META-INF/channel_store1 is written as the APK. With sourceDir
        // pointed at it, the channel is the part after "channel_": store1.
        val apk = File(app.cacheDir, "c.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/channel_store1")); it.closeEntry() }
        val src = app.applicationInfo.sourceDir
        app.applicationInfo.sourceDir = apk.path
        assertEquals("store1", ChannelUtil.getChannel(app))
        // Once sourceDir is restored, the channel comes from the application meta-data under the
        // hidden key instead.
        app.applicationInfo.sourceDir = src
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString(hidden, "meta2")
        assertEquals("meta2", ChannelUtil.getChannel(app))
        ChannelUtil.setPrivacyGranted(true)
        assertTrue(KvStore.Companion.instance.getBoolean(hidden, false))
        ChannelUtil.setPrivacyGranted(false)
        assertFalse(KvStore.Companion.instance.getBoolean(hidden, true))
        var direct: String? = null
        var got: String? = null
        // The SDK query is called directly with channel meta2. QueryHelper.query must give the
        // same ID and also cache it through CacheUtil.
        Main.getQueryID(app, "meta2", hidden, 1) { direct = it }
        QueryHelper.query(app) { got = it }
        await { got != null && direct != null }
        assertEquals(direct, got)
        assertEquals(got, CacheUtil.getCachedString())
        // The home intent must carry only FLAG_ACTIVITY_NEW_TASK, which Android requires for a
        // start from the application context, plus the category from the hidden value.
        QueryHelper.launchHome(app)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
        assertTrue(home.hasCategory(hidden))
    }
}
