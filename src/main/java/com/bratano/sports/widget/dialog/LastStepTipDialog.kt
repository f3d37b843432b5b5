/*
 * Shows a tip with the user's step count and lets them close it or watch a reward ad. Callers must
 * call `setup` before the view is created, since `createViewed` reads `recordValue` to fill the
 * texts. Both the close button and a granted reward go through `dismissWithCallback`, which
 * notifies the caller before dismissing.
 */
package com.bratano.sports.widget.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.LastStepTipDialogBinding

class LastStepTipDialog : BaseDialogFragment<LastStepTipDialogBinding>() {

    /**
     * Stays 0 if `setup` is never called, so the remaining count then shows "4".
     */
    private var recordValue: Int = 0
    private var closeCallback: CloseCallback? = null

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): LastStepTipDialogBinding {
        return LastStepTipDialogBinding.inflate(inflater)
    }

    private fun dismissWithCallback() {
        // The callback fires before `dismiss()`; with no callback set, only the dismiss happens.
        closeCallback?.onClose()
        dismiss()
    }

    @SuppressLint("")
    private fun updateStepText(value: Int) {
        // A NEW_PROCESS tracking event is logged each time the texts are refreshed.
        TractEventObject.tractEventMap(EventType.NEW_PROCESS.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
        // The button label is a decoded prefix, the numeric value and a decoded suffix joined
        // together.
        binding.watchButton.text = StringDecoder.decode("") + value + StringDecoder.decode("")
        // The remaining count is 4 minus the value, so a value of 1 shows "3" and any value above
        // 4 gives a negative number.
        binding.remainText.text = (4 - value).toString()
    }

    override fun createViewed() {
        updateStepText(recordValue)
        binding.closeButton.setOnClickListener { dismissWithCallback() }
        binding.closeButton.setOnClickListener { dismissWithCallback() }
        binding.watchButton.setOnClickListener {
            TractEventObject.tractEventMap(EventType.NEW_PROCESS.name,
                mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
            // The dialog is dismissed only from `onReward`; otherwise it stays open.
            RewardAdManager.getInstance().showRewardAd(
                activity,
                onReward = { dismissWithCallback() }
            )
        }
    }

    /**
     * Only stores the values; nothing on screen changes until `createViewed` runs.
     */
    fun setup(recordValue: Int, closeCallback: CloseCallback) {
        this.recordValue = recordValue
        this.closeCallback = closeCallback
    }

    interface CloseCallback {
        fun onClose()
    }

}
