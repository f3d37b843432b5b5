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
        return ActivityStepRedPacketBinding.c(layoutInflater)
    }

    override fun getViewModel(): Class<StepRedPacketActViewModel> {
        return StepRedPacketActViewModel::class.java
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(title = StringDecoder.decode(""))
        initLstener()
    }

    private fun initLstener() {
        binding.run {
            b.setOnClickListener { unpackRedPacket() }
            c.setOnClickListener { unpackRedPacket() }
            d.setOnClickListener { unpackRedPacket() }
            e.setOnClickListener { unpackRedPacket() }
            f.setOnClickListener { unpackRedPacket() }

            g.visibility = View.GONE
            h.text = if (MainActivity.getStepCount() > 30) {
                StringDecoder.decode("")
            } else StringDecoder.decode("")
        }
    }

    private fun unpackRedPacket() {
        TractEventObject.tractEventMap(
            EventType.UNPACK_RED.value,
            mapOf(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        )
        RewardAdManager.getInstance().showRewardAd(
            this, onReward = object : (Double) -> Unit {
                override fun invoke(p1: Double) {
                    lifecycleScope.launchWhenCreated {
                        ToastUtil.showToast(this@StepRedPacketActivity, p1.toString())
                    }
                }
            })
    }
}
