/*
 * Shows a red packet dialog that walks through up to three views: an unopened packet, the opened
 * result, and a claimed view after a second reward. Assigning `state` runs the matching bind
 * method, so each view change happens by setting it. Opening the packet plays a reward ad, then
 * requests the packet from the server and stores `bubbleResponse`. The take-more button plays
 * another ad and stores `takeMoreResponse`. `configure` must be called before the view is created,
 * since `createViewed` picks the first view from `bubbleResponse`. On dismiss, pending timers are
 * cancelled and `rewardGranted` and `resultType` are passed to the dismiss callback.
 */
package com.bratano.sports.widget.dialog

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.model.response.BubbleResponse
import com.galmera.clibrary.net.model.response.PointsRedTakeMoreResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsInterstitialFull
import com.oart.tt.ui.FAdsNative
import com.utils.library.utils.createRedPacketAnimation
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.throttleClickListener
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.ReceiveRedPacketBinding
import com.bratano.sports.util.ToastHelper

/**
 * Marker type for the view states; each state is a singleton object, so `when` matches it by
 * identity.
 */
private interface DialogState
private object PacketState : DialogState
private object ResultState : DialogState
private object ClaimedState : DialogState

class ReceiveRedPacketDialog : BaseDialogFragment<ReceiveRedPacketBinding>() {
    private var taskId: Long?=null//任务ID
    private var bubbleResponse: BubbleResponse? = null
    private var takeMoreResponse: PointsRedTakeMoreResponse? = null
    /**
     * Reported to the dismiss callback: the receive and claimed buttons set it to true, and the
     * close button sets it to false.
     */
    private var rewardGranted = true
    /**
     * Tells the dismiss callback which button closed the dialog: 0 for the receive button, 1 for
     * the action button in the claimed view.
     */
    private var resultType=0
    /**
     * Every timer started by a bind method is added here, so `onDismiss` can cancel all that are
     * still pending.
     */
    private val timers = mutableListOf<CountDownTimer>()

    /**
     * The setter rebinds on every assignment, even when the value is unchanged; assigning null
     * matches no branch and binds nothing.
     */
    private var state: DialogState? = null
        set(value) {
            field = value
            when(value) {
                PacketState -> bindPacketView()
                ResultState -> bindResultView()
                ClaimedState -> bindClaimedView()
            }
        }

    private val apiService by lazy { ApiRequestService.INSTANCES }
    private val rewardManager by lazy { RewardAdManager.getInstance() }
    /**
     * Lazy because it needs a context; the first access must come after the fragment is attached.
     */
    private val progressDialog by lazy { requireContext().getShowSimpleDialogProgress() }
    private var dismissCallback: OnDismissCallback? = null
    private var interact: InteractCallback? = null

    /**
     * On reward, a missing `bubbleResponse` only hides the progress dialog. Otherwise the
     * take-more result is stored and the dialog moves to the claimed view, and an error message is
     * shown as a toast. Failure or close of the ad also hides the progress dialog.
     */
    private fun loadTakeMoreRewardAd() {
        progressDialog.show()
        rewardManager.showRewardAd(
            activity = activity,
            onReward = {
                if (bubbleResponse == null) {
                    progressDialog.dismiss()
                } else {
                    lifecycleScope.launchWhenCreated {
                        // The task id comes from the earlier packet response, not from the
                        // configured `taskId`; it falls back to 0.
                        apiService.bubbleConnector.requestTakeMore(bubbleResponse?.pointsBubble?.taskId ?: 0, {
                            takeMoreResponse = it
                            state = ClaimedState
                        }, { ToastUtil.showToast(requireContext(), it) })
                    }
                }
            },
            onFailed = { _, _, _ ->
                progressDialog.dismiss()
            },
            onClosed = { progressDialog.dismiss() }
        )
    }

    private fun loadOpenPacketRewardAd() {
        // Set before the ad is shown, so a later close skips the interstitial even if the ad never
        // rewards.
        rewardRequested = true
        progressDialog.show()

        rewardManager.showRewardAd(
            activity = activity,
            onReward = {
                    lifecycleScope.launchWhenCreated {
                        // Uses the `taskId` given to `configure`; on success the response feeds
                        // `bindResultView` through the state change.
                        apiService.evenlopeConnector.requestRedPacket(taskId, {
                            bubbleResponse = it
                            state = ResultState
                        }, { ToastUtil.showToast(requireContext(), it) })
                    }
            },
            onClosed = { progressDialog.dismiss() }
        )
    }

    private fun playPacketSound() {
        ToastHelper.show(requireContext(), R.raw.sound_packet)
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ReceiveRedPacketBinding {
        // Inflated without a parent view group.
        return ReceiveRedPacketBinding.inflate(inflater);
    }

    override fun createViewed() {
        // If `configure` supplied a response, the dialog opens straight on the result view and no
        // sound plays; otherwise it starts on the packet view.
        bubbleResponse?.let {
            state = ResultState
        } ?: run {
            state = PacketState
            playPacketSound()
        }
        FAdsNative().show(
            mContext,StringDecoder.decode(""), binding.adContainer
        )

        // In the claimed view, `bindClaimedView` sets its own click listener on this same button.
        binding.receiveLayout.actionButton.throttleClickListener { loadTakeMoreRewardAd() }
        //免费领取
        binding.receiveLayout.receiveButton.setOnClickListener {
            // The callback runs before dismissal and receives the clicked view.
            interact?.onReceiveBtnClick(it)
            rewardGranted = true
            resultType=0
            dismiss()
            //结算量
            if (state == ResultState) {
                TractEventObject.tractEventMap(
                    EventType.RED_RESULT.name,
                    mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
                )
            }
        }
    }

    /**
     * Switches to the receive layout at once. Two one-shot timers run as well: one rotates the
     * packet after 3000 ms, and one sets the same visibilities again after 4000 ms.
     */
    private fun bindResultView() {

        // The interval equals the duration, so only `onFinish` does work, once, after 3000 ms.
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                val rotationAnimation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.rotate_center)
                rotationAnimation.interpolator = LinearInterpolator()
                // Keeps the view at the final rotation when the animation ends instead of snapping
                // back.
                rotationAnimation.fillAfter = true
                binding.packetLayout.root.startAnimation(rotationAnimation)
            }
        }.start().also { timers += it }
        object : CountDownTimer(4000, 4000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.packetLayout.root.visibility = View.INVISIBLE
                binding.receiveLayout.root.visibility = View.VISIBLE
            }
        }.start().also { timers += it }
        binding.packetLayout.root.clearAnimation()
        binding.packetLayout.root.visibility = View.INVISIBLE
        binding.receiveLayout.root.visibility = View.VISIBLE
        // Shows an empty string when the points are missing.
        binding.receiveLayout.pointsText.text = "${bubbleResponse?.pointsBubble?.points ?: ""}"
        binding.receiveLayout.titleText.text = StringDecoder.decode("")
        binding.receiveLayout.actionButton.text = StringDecoder.decode("")
        // A missing preview model puts the text "null" in the summary, because a null value in a
        // string template prints that way.
        binding.receiveLayout.summaryText.text = StringDecoder.decode("") + "${bubbleResponse?.previewModel?.redEnvelopes}" + StringDecoder.decode("") + "${bubbleResponse?.previewModel?.totalCash}元"
        // Missing double points show as "+0".
        binding.receiveLayout.extraRewardText.text = "+${bubbleResponse?.pointsBubble?.doublePoints ?: 0}"
        binding.receiveLayout.pointsRewardText.text = StringDecoder.decode("")
        //结算量
        TractEventObject.tractEventMap(
            EventType.RED_RESULT.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )
    }

        /**
         * Unlike the other two views, this one starts no timers. It points the action button at a
         * plain dismiss with `resultType` 1. The points come from the first packet response, while
         * the summary and the rewards come from the take-more response.
         */
        private fun bindClaimedView() {
            binding.packetLayout.root.visibility = View.INVISIBLE
            binding.packetLayout.root.clearAnimation()
            binding.receiveLayout.root.visibility = View.VISIBLE
            binding.receiveLayout.actionButton.setOnClickListener { rewardGranted = true ;resultType=1; dismiss() }
            binding.receiveLayout.pointsText.text = "${bubbleResponse?.pointsBubble?.gainTotalPoints ?: 0}"
            binding.receiveLayout.titleText.text = StringDecoder.decode("")
            binding.receiveLayout.actionButton.text = StringDecoder.decode("")
            binding.receiveLayout.summaryText.text = StringDecoder.decode("") + "${takeMoreResponse?.previewModel?.redEnvelopes}" + com.bratano.sports.StringDecoder.decode("") + "${takeMoreResponse?.previewModel?.totalCash}元"
            binding.receiveLayout.extraRewardText.text = "+${takeMoreResponse?.doublePointsModel?.redPackets ?: 0}"
            binding.receiveLayout.pointsRewardText.text = "+${takeMoreResponse?.doublePointsModel?.points?:0}"
            // GONE removes both hints from the layout, so they take no space.
            binding.receiveLayout.hintText.visibility=View.GONE
            binding.receiveLayout.subHintText.visibility=View.GONE
            //结算量
            TractEventObject.tractEventMap(
                EventType.RED_RESULT.name,
                mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
            )
        }

    /**
     * Records whether the open-packet ad flow was started in this dialog instance.
     */
    private var rewardRequested = false

    /**
     * Schedules the same 3000 ms rotation and 4000 ms view switch as the result view, wires the
     * open and close buttons, and loads the Lottie animation and the packet animation.
     */
    private fun bindPacketView() {
        //打开动画
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_center)
                rotationAnimation.interpolator = LinearInterpolator()
                rotationAnimation.fillAfter = true
                binding.packetLayout.root.startAnimation(rotationAnimation)
            }
        }.start().also { timers += it }
        //红包及其领奖动画
        object : CountDownTimer(4000, 4000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.packetLayout.root.visibility = View.INVISIBLE
                binding.receiveLayout.root.visibility = View.VISIBLE
            }
        }.start().also { timers += it }
        binding.packetLayout.openButton.throttleClickListener { loadOpenPacketRewardAd() }
        binding.packetLayout.closeButton.setOnClickListener {
            // Makes the dismiss callback report that no reward was earned.
            rewardGranted = false
            // The interstitial is shown only if no open-packet ad was requested, and only while an
            // activity is attached.
            if (!rewardRequested) {
                    activity?.let {
                        FAdsInterstitialFull.show(
                            it, StringDecoder.decode(""),
                            com.bratano.sports.ui.fragment.MeFragment.InterstitialAdListener()
                        )
                    }
            }
            dismiss()
        }
        // The image folder is set before the animation is loaded, so the animation's images
        // resolve from it.
        binding.packetLayout.lottieView.imageAssetsFolder = StringDecoder.decode("")
        binding.packetLayout.lottieView.setAnimation(StringDecoder.decode(""))
        createRedPacketAnimation(binding.packetLayout.root, binding.packetLayout.root.findViewById(R.id.iv_red_packet2))
        binding.packetLayout.titleText.text = StringDecoder.decode("")
        binding.packetLayout.hintText.text = StringDecoder.decode("")

    }

    /**
     * Base dismissal runs first. Cancelling the timers then stops queued animation or visibility
     * changes from reaching the views after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timers.forEach { it.cancel() }
        dismissCallback?.onResult(rewardGranted, resultType)
    }

    /**
     * A non-null `startResponse` makes the dialog skip the packet view; it must be set before the
     * view is created.
     */
    fun configure(taskId: Long?,onDisMissCallBack: OnDismissCallback, startResponse: BubbleResponse? = null) {
        this.taskId = taskId
        this.dismissCallback = onDisMissCallBack
        this.bubbleResponse = startResponse
    }

    /**
     * Sets only `taskId` and the receive-button callback; the dismiss callback and the starting
     * response keep their earlier values.
     */
    fun configure(taskId: Long?, callback: InteractCallback) {
        this.taskId = taskId
        interact = callback
    }

    interface InteractCallback {
        fun onReceiveBtnClick(view: View)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnDismissCallback {
        fun onResult(rewardEarned: Boolean, resultType: Int)
    }
}
