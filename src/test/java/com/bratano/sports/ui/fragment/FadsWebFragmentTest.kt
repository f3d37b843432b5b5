/*
 * Opens tab 2 and takes the object registered on the WebView's JavaScript bridge, which must be
 * the fragment itself. It then calls three bridge methods from a background thread, as page script
 * would. The url must start WebAdsActivity with the url as an extra, the rewarded ad must show
 * later, and the log text must be recorded as a server event.
 */
package com.bratano.sports.ui.fragment

import com.bratano.sports.AppTest
import com.bratano.sports.StringDecoder
import com.bratano.sports.ui.activity.WebAdsActivity
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

class FadsWebFragmentTest : AppTest() {
    @Test
    fun pageCallsReachBridgeOpenUrlPlayRewardAdOnMainAndTrack() {
        val (c, f) = tab(2, FadsWebFragment::class.java)
        // FadsWebFragment: the bridge name and the page url are hidden
        val js = shadowOf(f.binding.webView).getJavascriptInterface(StringDecoder.decode("")) as FadsWebFragment
        assertSame(f, js)
        val shows = FAdsRewardedVideo.shows
        thread { js.showNewWebUrl("http://127.0.0.1/page"); js.setBILog("{\"k\":1}"); js.showRewardAd() }.join()
        // Right after the worker joins, no ad has played yet, so showRewardAd hands the ad off to
        // the main thread.
        assertEquals(shows, FAdsRewardedVideo.shows)
        val i = shadowOf(c.get()).nextStartedActivity
        assertEquals(WebAdsActivity::class.java.name, i.component!!.className)
        assertEquals("http://127.0.0.1/page", i.getStringExtra(StringDecoder.decode("")))
        val dev = server.device(ApiRequestService.INSTANCES.deviceId)
        await { FAdsRewardedVideo.shows == shows + 1 && synchronized(server) { dev.events.any { it["event"].asString == "{\"k\":1}" } } }
    }
}
