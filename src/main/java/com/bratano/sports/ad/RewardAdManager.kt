/*
 * Holds one shared manager that shows a rewarded video through FAdsRewardedVideo and passes its
 * three listener events to lambdas supplied by the caller, each of which does nothing by default.
 */
package com.bratano.sports.ad

import android.app.Activity
import com.oart.tt.ui.FAdsRewardedVideo
import com.oart.tt.ui.FAdsRewardedVideoListenerExtend
import com.utils.library.utils.AdConstant

class RewardAdManager private constructor() {

    companion object AdManagerInstance {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so getInstance and
         * instance both return this same object.
         */
        private val manager by lazy { RewardAdManager() }

        fun getInstance(): RewardAdManager = manager
        fun instance(): RewardAdManager = manager
    }

    fun showRewardAd(
        activity: Activity?,
        onReward: (Double) -> Unit = {},
        onFailed: (Boolean, String, Double) -> Unit = { _, _, _ -> },
        onClosed: () -> Unit = {}
    ) {
        // A null activity makes the call return before anything is shown, so no callback fires;
        // the ad unit is the first entry of AdConstant.rewardIdsList.
        FAdsRewardedVideo.show(activity ?: return, AdConstant.rewardIdsList.first, object : FAdsRewardedVideoListenerExtend {
            override fun onAdRewarded(amount: Double) = onReward(amount)

            // Show failures reach onFailed with true, the error text and a reward of 0.0.
            override fun onRewardedVideoAdShowFailed(error: String) = onFailed(true, error, 0.0)

            override fun onRewardedVideoAdClosed() = onClosed()
        })
    }
}
