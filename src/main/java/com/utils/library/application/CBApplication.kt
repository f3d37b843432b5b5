/*
 * Application class that keeps a static reference to itself and sets up caching. It shows
 * BackgroundSplashActivity when the app returns to the foreground after all its activities were
 * stopped.
 */
package com.utils.library.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.bratano.sports.ui.BackgroundSplashActivity
import com.galmera.clibrary.cache.CacheUtil
import com.renrora.video.ProxyCacheManager

class CBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before the setup calls, so instance() works for anything they reach. Calling
        // instance() before onCreate throws, because the property is lateinit.
        app = this
        CacheUtil.init(this)
        ProxyCacheManager.INSTANCE.setApplication(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Counts activities between onStart and onStop.
            var started = 0
            var wasInBackground = false
            override fun onActivityStarted(activity: Activity) {
                // Compares the count before incrementing it. Leaving the app takes the count from
                // 1 to 0 and sets the flag, and returning takes it from 0 to 1, so the splash
                // starts on top.
                if (started++ == 0 && wasInBackground) activity.startActivity(Intent(activity, BackgroundSplashActivity::class.java))
            }
            // A configuration change such as rotation stops and restarts the activity.
            // isChangingConfigurations keeps that from counting as going to the background.
            override fun onActivityStopped(activity: Activity) { wasInBackground = --started == 0 && !activity.isChangingConfigurations }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private lateinit var app: CBApplication

        fun instance() = app
    }
}
