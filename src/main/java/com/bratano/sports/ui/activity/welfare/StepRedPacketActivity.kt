/*
 * Offers five identical red packets. Tapping any one logs an event and shows a rewarded ad. When
 * the ad reports a reward, the amount is shown as a toast. The step tip text is chosen once at
 * setup from the step count in MainActivity.
 */
package com.bratano.sports.ui.activity.welfare

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.cache.ToastUtil
import com.utils.library.ui.AbstractBaseActivity
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.ActivityStepRedPacketBinding
import com.bratano.sports.model.viewmodel.StepRedPacketActViewModel
import com.bratano.sports.ui.MainActivity

class StepRedPacketActivity : AbstractBaseActivity<ActivityStepRedPacketBinding, StepRedPacketActViewModel>() {

    override fun setBindinglayout(): ActivityStepRedPacketBinding {
        return ActivityStepRedPacketBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<StepRedPacketActViewModel> {
        return StepRedPacketActViewModel::class.java
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(title = StringDecoder.decode(""))
        initListener()
    }

    private fun initListener() {
        binding.run {
            // All five packets share one handler, so they behave the same and carry no per-packet
            // state.
            packet1.setOnClickListener { unpackRedPacket() }
            packet2.setOnClickListener { unpackRedPacket() }
            packet3.setOnClickListener { unpackRedPacket() }
            packet4.setOnClickListener { unpackRedPacket() }
            packet5.setOnClickListener { unpackRedPacket() }

            packetHint.visibility = View.GONE
            // The text is picked only once, in onCreated. With 31 steps the first text is shown;
            // with 30 or fewer the second.
            stepTip.text = if (MainActivity.getStepCount() > 30) {
                StringDecoder.decode("")
            } else StringDecoder.decode("")
        }
    }

    /**
     * Each tap logs UNPACK_RED before asking RewardAdManager for an ad. The amount arrives through
     * the onReward callback as a Double.
     */
    private fun unpackRedPacket() {
        TractEventObject.tractEventMap(
            EventType.UNPACK_RED.value,
            mapOf(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        )
        RewardAdManager.getInstance().showRewardAd(
            this, onReward = object : (Double) -> Unit {
                override fun invoke(amount: Double) {
                    // The toast runs in the activity's lifecycle scope, so it waits until the
                    // activity is at least CREATED and is dropped if the activity is destroyed.
                    lifecycleScope.launchWhenCreated {
                        ToastUtil.showToast(this@StepRedPacketActivity, amount.toString())
                    }
                }
            })
    }
}
