/*
 * Tests that the settings entry opens app info, and that its text holds every non-empty info part
 * plus the package with version 1.0 (1).
 */
package com.bratano.sports.ui.activity.setting

import android.view.View
import android.widget.TextView
import com.basecb.cblibrary.utils.ContextInfo
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.galmera.clibrary.core.info.AppInfoValues
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingActivityTest : AppTest() {
    @Test
    fun appInfoEntryOpensAppInfo() {
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        s.findViewById<View>(R.id.tv_app_info).performClick()
        // AppInfoActivity is built from the intent the settings screen actually started, so its
        // extras match the real flow.
        val a = Robolectric.buildActivity(AppInfoActivity::class.java, shadowOf(s).nextStartedActivity).setup().get()
        val text = a.findViewById<TextView>(R.id.info_text).text.toString()
        for (part in listOf(AppInfoValues.appInfoValue(), AppInfoValues.buildInfoValue(), AppInfoValues.extraInfoValue(), ContextInfo.infoFor(a)))
            assertTrue(part, part.isNotEmpty() && text.contains(part))
        assertTrue(text, text.contains("com.bratano.sports 1.0 (1)"))
    }
}
