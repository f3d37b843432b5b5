/*
 * Deferred task that shows a reward ad only if the fragment is still attached when it runs;
 * otherwise it does nothing.
 */
package com.bratano.sports.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.bratano.sports.ad.RewardAdManager

class RewardAdRunnable(private val activity: FragmentActivity, private val fragment: FadsWebFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) RewardAdManager.getInstance().showRewardAd(activity)
    }
}
