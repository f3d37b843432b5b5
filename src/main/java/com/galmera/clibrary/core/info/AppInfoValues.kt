/*
 * Builds display strings for the app, the build and the device. They hold package name, version
 * name and long version code in parentheses; maker and model with Android release and API level;
 * and device id with the normal-variant flag.
 */
package com.galmera.clibrary.core.info

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.galmera.clibrary.bi.core.cache.isNormalVariant
import com.galmera.clibrary.net.okcore.ApiRequestService

object AppInfoValues {
    private val app get() = ApiRequestService.app

    fun appInfoValue(): String {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        return "${app.packageName} ${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
    }

    fun buildInfoValue() = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    fun extraInfoValue() = "${ApiRequestService.INSTANCES.deviceId}, normal variant: ${isNormalVariant()}"
}
