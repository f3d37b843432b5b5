package com.utils.library.application

import android.app.Application
import com.galmera.clibrary.cache.CacheUtil
import com.renrora.video.ProxyCacheManager

class CBApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        CacheUtil.init(this)
        ProxyCacheManager.INSTANCE.setApplication(this)
    }

    companion object {
        private lateinit var app: CBApplication

        fun instance() = app
    }
}
