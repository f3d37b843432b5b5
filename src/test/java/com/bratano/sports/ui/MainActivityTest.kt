/*
 * Tests the main screen's tabs and its step and location handling. main sets the video module
 * before building MainActivity, so each call decides whether the video tab exists, and the @After
 * turns it back on. The step test sends one step-counter event and three GPS fixes through
 * Robolectric's sensor and location shadows, then checks what FAdsLocation.REPORTS holds.
 */
package com.bratano.sports.ui

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import androidx.viewpager2.widget.ViewPager2
import com.bouch.bi.wz.FAdsLocation
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.adapter.MainPagerAdapter
import com.bratano.sports.ui.fragment.*
import com.google.android.material.tabs.TabLayout
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

class MainActivityTest : AppTest() {
    private fun main(video: Boolean): MainActivity {
        ModuleManager.setModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW, video)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    private fun MainActivity.tabs(): List<String> {
        val t = findViewById<TabLayout>(R.id.tab_layout)
        return (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun tabsInPlanOrderAndSelectTab() {
        // Expected tab order with the video module on; turning it off drops the first entry.
        val all = listOf(R.string.tab_video, R.string.tab_news, R.string.tab_quiz, R.string.tab_home, R.string.tab_bonus, R.string.tab_me)
        val a = main(true)
        assertEquals(all.map(a::getString), a.tabs())
        a.selectTab(3)
        assertEquals(3, a.currentTabIndex())
        val pager = a.findViewById<ViewPager2>(R.id.pager)
        // Pager position 3 must create MainFragment, matching tab_home's place in the list.
        assertEquals(MainFragment::class.java, (pager.adapter as MainPagerAdapter).createFragment(3).javaClass)
        val b = main(false)
        assertEquals(all.drop(1).map(a::getString), b.tabs())
    }

    @After
    fun videoOn() = ModuleManager.setModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW, true)

    @Test
    fun stepsAndOneLocationReport() {
        val app = RuntimeEnvironment.getApplication()
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val step = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(step)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        FAdsLocation.REPORTS.clear()
        main(true)
        // A single step-counter event of 4321 must become the step count as is.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(step, floatArrayOf(4321f)).setTimestamp(1).build())
        assertEquals(4321, MainActivity.getStepCount())
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        var t = 0L
        fun fix(lat: Double, lng: Double) = lm.simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = lat; longitude = lng; elapsedRealtimeNanos = ++t * 61_000_000_000 }).also { settle() }
        fix(-33.9, 18.4)
        // The first fix, at -33.9, 18.4, leaves the listener registered and adds no report.
        assertEquals(1, lm.getRequestLocationUpdateListeners().size)
        fix(39.9, 116.4)
        fix(40.5, 117.5)
        // Only the second fix is reported, with its coordinates cut to whole degrees (39.9, 116.4
        // gives 39,116); the third adds nothing.
        assertEquals(listOf("user_pc number=39,116"), FAdsLocation.REPORTS)
        // The listener is removed once the report is made.
        assertEquals(0, lm.getRequestLocationUpdateListeners().size)
    }
}
