// Stand-in for the com.oart.tt.ui ad SDK: placeholder views and listener calls, no real ads.
package com.oart.tt.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView

object FAdsStandIn {
    @JvmStatic
    var failing = false

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    internal fun placeholder(container: ViewGroup): TextView =
        TextView(container.context).apply { text = "Ad" }.also { container.addView(it) }
}

open class FAdsSplashListenerExtend {
    open fun onSplashAdFailed(msg: String) {}
    open fun onSplashAdShowed() {}
    open fun onSplashAdClosed() {}
}

class FAdsSplash {
    fun show(activity: Activity, id: String, container: ViewGroup, listener: FAdsSplashListenerExtend) = FAdsStandIn.post {
        if (FAdsStandIn.failing) listener.onSplashAdFailed("no ad") else {
            listener.onSplashAdShowed()
            FAdsStandIn.post { listener.onSplashAdClosed() }
        }
    }
}

enum class FAdsNativeSize { NATIVE_375x255 }

open class FAdsNativeListenerImpl {
    open fun onAdLoad() {}
    open fun onAdReady() {}
    open fun onAdClose() {}
    open fun onAdFailed(msg: String) {}
    open fun onAdClicked() {}
}

class FAdsNative {
    private var view: TextView? = null

    fun show(context: Context?, mid: String, nativeAdContainer: ViewGroup) = show(context, mid, null, nativeAdContainer, null, null)

    fun show(context: Context?, mid: String, nativeAdSize: FAdsNativeSize?, nativeAdContainer: ViewGroup, listenerImpl: FAdsNativeListenerImpl?, extra: Any?) {
        listenerImpl?.onAdLoad()
        if (FAdsStandIn.failing) {
            FAdsStandIn.post { listenerImpl?.onAdFailed("no ad") }
        } else {
            view = FAdsStandIn.placeholder(nativeAdContainer).apply { setOnClickListener { listenerImpl?.onAdClicked() } }
            FAdsStandIn.post { listenerImpl?.onAdReady() }
        }
    }

    fun onDestroy() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}

interface FAdsInterstitialFullListener {
    fun onInterstitialAdClosed()
    fun onInterstitialAdShowFailed(msg: String?)
}

object FAdsInterstitialFull {
    fun show(activity: Activity, id: String, listener: FAdsInterstitialFullListener) = FAdsStandIn.post {
        if (FAdsStandIn.failing) listener.onInterstitialAdShowFailed("no ad") else listener.onInterstitialAdClosed()
    }
}

enum class FAdsBannerSize { BANNER_300X250 }

class FAdsBanner {
    fun show(activity: Activity, id: String, size: FAdsBannerSize, container: ViewGroup) {
        if (!FAdsStandIn.failing) FAdsStandIn.placeholder(container)
    }
}

interface FAdsRewardedVideoListenerExtend {
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdShowFailed(error: String)
    fun onAdRewarded(amount: Double)
}

object FAdsRewardedVideo {
    @JvmStatic
    var shows = 0

    fun show(activity: Activity, id: String, listener: FAdsRewardedVideoListenerExtend) = FAdsStandIn.post {
        if (FAdsStandIn.failing) listener.onRewardedVideoAdShowFailed("no ad") else {
            listener.onAdRewarded(1.0)
            FAdsStandIn.post { listener.onRewardedVideoAdClosed() }
        }
    }.also { shows++ }
}
