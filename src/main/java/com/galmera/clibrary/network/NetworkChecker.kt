/*
 * Reports whether an active network exists and is connected, using ApiRequestService's application
 * context. No active network yields false.
 */
package com.galmera.clibrary.network

import android.content.Context
import android.net.ConnectivityManager
import com.galmera.clibrary.net.okcore.ApiRequestService

object NetworkChecker {
    @Suppress("DEPRECATION")
    fun isConnected() = (ApiRequestService.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .activeNetworkInfo?.isConnected == true
}
