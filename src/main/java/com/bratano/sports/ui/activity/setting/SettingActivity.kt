/*
 * Settings screen built from activity_setting. Tapping the tv_app_info view opens AppInfoActivity,
 * so the layout must contain that id.
 */
package com.bratano.sports.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bratano.sports.R

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.tv_app_info).setOnClickListener {
            startActivity(Intent(this, AppInfoActivity::class.java))
        }
    }
}
