/*
 * Splash screen whose start button, handled by SplashActivityHolder, shows a progress dialog and
 * requests the remote config. The companion exposes the lazily created dialog to that Java code,
 * and proceed opens MainActivity and finishes the splash so that Back does not return to it.
 */
package com.bratano.sports.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.utils.library.utils.getShowSimpleDialogProgress
import com.bratano.sports.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private val dialog by lazy { getShowSimpleDialogProgress() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvStartApp.setOnClickListener(SplashActivityHolder(this))
    }

    companion object {
        @JvmStatic
        fun getDialog(activity: SplashActivity) = activity.dialog

        @JvmStatic
        fun proceed(activity: SplashActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
