package com.bratano.sports.util

import android.content.Context

object ServiceLauncher {
    fun launch(context: Context, s: String) {
        context.packageManager.getLaunchIntentForPackage(s)?.let { context.startActivity(it) }
    }
}
