/*
 * Builds a three-line text describing the running app and device: the package name, version name
 * and long version code, then the screen size in pixels and density in dpi, then the default
 * locale.
 */
package com.basecb.cblibrary.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

object ContextInfo {
    fun infoFor(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val dm = context.resources.displayMetrics
        return "${context.packageName} ${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})\n" +
            "${dm.widthPixels}x${dm.heightPixels} ${dm.densityDpi}dpi\n${Locale.getDefault()}"
    }
}
