/*
 * Tests that WebAdsActivity loads the URL given to its start helper and hides its progress bar at
 * 99. Also holds a shared launch helper.
 */
package com.bratano.sports.ui.activity

import android.app.Activity
import android.view.View
import com.bratano.sports.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebAdsActivityTest : AppTest() {
    @Test
    fun loadsUrlAndHidesProgressAt99() {
        val a = launch(WebAdsActivity::class.java) { WebAdsActivity.start(it, "http://127.0.0.1:18765/idea") }
        val web = shadowOf(a.binding.webView)
        assertEquals("http://127.0.0.1:18765/idea", web.lastLoadedUrl)
        // At 98 the bar stays visible with that value; at 99 it is hidden, so the cut-off lies
        // between them.
        web.webChromeClient.onProgressChanged(a.binding.webView, 98)
        assertEquals(98, a.binding.progressBar.progress)
        assertEquals(View.VISIBLE, a.binding.progressBar.visibility)
        web.webChromeClient.onProgressChanged(a.binding.webView, 99)
        assertEquals(View.GONE, a.binding.progressBar.visibility)
    }
}

/** Starts [cls] the way the app does: [start] called from a running activity. */
fun <T : Activity> launch(cls: Class<T>, start: (Activity) -> Unit): T {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    // The host's next started intent carries whatever start put in it, so cls is built exactly as
    // the app would build it.
    return Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
}
