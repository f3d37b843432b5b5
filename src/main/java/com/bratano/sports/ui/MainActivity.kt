/*
 * Main screen hosting a tab bar over a pager of tab fragments; it also starts the step-counter and
 * GPS listeners in onCreate. The latest step-counter reading is kept in a companion field that
 * other screens read through getStepCount. Other code switches pages with selectTab and reads the
 * current one with currentTabIndex.
 */
package com.bratano.sports.ui

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import com.bratano.sports.R
import com.bratano.sports.adapter.MainPagerAdapter
import com.bratano.sports.databinding.ActivityMainBinding
import com.bratano.sports.databinding.ViewTabbarItemBinding
import com.bratano.sports.ui.fragment.BonusFragment
import com.bratano.sports.ui.fragment.FadsWebFragment
import com.bratano.sports.ui.fragment.MainFragment
import com.bratano.sports.ui.fragment.MainNewsFragment
import com.bratano.sports.ui.fragment.MainVideoFragment
import com.bratano.sports.ui.fragment.MeFragment

class MainActivity : AppCompatActivity(), SensorEventListener {

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The video tab is added only when its module is enabled, so positions shift. With it off,
        // news is position 0 and home is position 3; with it on, each moves up by one, which
        // matters for selectTab indices.
        val tabs = listOfNotNull<Pair<Int, Fragment>>(
            if (ModuleManager.isModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW)) R.string.tab_video to MainVideoFragment() else null,
            R.string.tab_news to MainNewsFragment(), R.string.tab_quiz to FadsWebFragment(), R.string.tab_home to MainFragment(),
            R.string.tab_bonus to BonusFragment(), R.string.tab_me to MeFragment()
        )
        binding.contentBinding.apply {
            pager.isUserInputEnabled = false
            pager.adapter = MainPagerAdapter(this@MainActivity, tabs.map { it.second })
            // Each tab's title comes from the same list position as its fragment, so labels and
            // pages stay aligned; the custom item view is set before the text.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.customView = ViewTabbarItemBinding.inflate(layoutInflater).root
                tab.setText(tabs[position].first)
            }.attach()
        }
        // A device without a step counter returns null here, so no listener is registered and the
        // step count stays 0.
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Updates are requested only if fine location is already granted; nothing here asks for
        // it. Updates come at most every 60 s with no minimum distance.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60_000L, 0f, LocationReportListener(manager))
        }
    }

    fun selectTab(index: Int) {
        binding.contentBinding.pager.setCurrentItem(index, false)
    }

    fun currentTabIndex() = binding.contentBinding.pager.currentItem

    override fun onSensorChanged(event: SensorEvent) {
        // The step counter reports the total steps since the last reboot in values[0], so this
        // holds that running total rather than steps counted since the app started.
        steps = event.values[0].toInt()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    companion object {
        private var steps = 0

        @JvmStatic
        fun getStepCount() = steps
    }
}
