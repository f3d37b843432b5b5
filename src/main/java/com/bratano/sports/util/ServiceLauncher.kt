/*
 * Opens another installed app's launch activity; if the package has no launch intent, nothing
 * happens.
 */
package com.bratano.sports.util

import android.content.Context

object ServiceLauncher {
    fun launch(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
