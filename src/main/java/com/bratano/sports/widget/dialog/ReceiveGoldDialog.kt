/*
 * Displays the points won from a bubble and offers to multiply them through a reward ad. configure
 * must supply the bubble data and a dismiss callback before the view is created, because
 * createViewed immediately renders the bubble state, wires both buttons, loads a native ad and
 * logs a tracking event. A rewarded ad triggers the take-more request, and its response drives the
 * doubled state, in which the receive button only dismisses. Dismissal tears down the native ad,
 * notifies the callback and plays a coin sound.
 */
package com.bratano.sports.widget.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.model.response.BubbleResponse
import com.galmera.clibrary.net.model.response.PointsRedTakeMoreResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsNative
import com.oart.tt.ui.FAdsNativeListenerImpl
import com.oart.tt.ui.FAdsNativeSize
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.throttleClickListener
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.ReceiveGoldDialogBinding
import com.bratano.sports.util.ToastHelper

/**
 * Two singleton objects mark the display mode, and comparisons against them are by identity.
 */
private interface ReceiveGoldState
private object BubbleGoldState : ReceiveGoldState
private object DoubleGoldState : ReceiveGoldState

class ReceiveGoldDialog : BaseDialogFragment<ReceiveGoldDialogBinding>() {

    private val apiService: ApiRequestService by lazy { ApiRequestService.INSTANCES }
    private val manager: RewardAdManager by lazy { RewardAdManager.AdManagerInstance.getInstance() }
    /**
     * Null until a reward ad pays out and the take-more request succeeds; showDoublePoints falls
     * back to 0 while it is null.
     */
    private var redTakeMore: PointsRedTakeMoreResponse? = null
    /**
     * Set only by configure; without it the take-more request uses task id 0.
     */
    private var bubble: BubbleResponse? = null
    val nativeAd: FAdsNative by lazy {
        FAdsNative()
    }
    /**
     * Built on first use from the fragment's context, so it needs an attached fragment.
     */
    private val progressDialog: SimpleProgressDialog by lazy {
        requireContext().getShowSimpleDialogProgress()
    }

    private var dismissCallback: DismissCallback? = null

    /**
     * Null until createViewed calls setState; both click handlers branch on it.
     */
    private var state: ReceiveGoldState? = null

    private fun showDoublePoints() {
        binding.goldAnimView.visibility = View.GONE
        binding.receiveButton.text = StringDecoder.decode("")
        val pointsSpan = SpannableStringBuilder("+${redTakeMore?.doublePointsModel?.points ?: 0}")
        // The span covers index 0 to 1, which is only the plus sign, at 30 dip; for +120 just the
        // + is enlarged.
        pointsSpan.setSpan(AbsoluteSizeSpan(30, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.pointsText.text = pointsSpan
    }

    private fun showBubblePoints() {
        // This amount has no 0 fallback, unlike the button amount, which is the same points times
        // three, so 40 points become 120.
        val pointsSpan = SpannableStringBuilder(
            "+${
                bubble?.pointsBubble?.points
            }"
        )
        pointsSpan.setSpan(AbsoluteSizeSpan(30, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.pointsText.text = pointsSpan
        binding.goldAnimView.setImageAssetsFolder(StringDecoder.decode(""))
        binding.goldAnimView.setAnimation(StringDecoder.decode(""))
        // the button offers three times the bubble points
        binding.receiveButton.text = "${StringDecoder.decode("")}${
            (bubble?.pointsBubble?.points ?: 0) * 3
        }${StringDecoder.decode("")}"
        binding.totalPointsText.text =
            "${StringDecoder.decode("")}${bubble?.previewModel?.totalPoints}${StringDecoder.decode("")}${bubble?.previewModel?.exchange}元"
    }


    /**
     * Fills adContainer with a 375x255 native ad; closing and failure both destroy the ad and
     * collapse the container, while the other callbacks do nothing.
     */
    private fun showAd() {
        nativeAd.show(
            requireActivity(),
            mid = StringDecoder.decode(""),
            nativeAdSize = FAdsNativeSize.NATIVE_375x255,
            nativeAdContainer = binding.adContainer,
            listenerImpl = object : FAdsNativeListenerImpl() {
                override fun onAdLoad() {

                }

                override fun onAdReady() {
                }

                override fun onAdClose() {
                    nativeAd.onDestroy()
                    binding.adContainer.visibility = View.GONE
                }

                override fun onAdFailed(msg: String) {
                    nativeAd.onDestroy()
                    binding.adContainer.visibility = View.GONE
                }

                override fun onAdClicked() {
                }
            },
            null
        )
    }

    /**
     * The parent view group is ignored, and the binding inflates with no parent.
     */
    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): ReceiveGoldDialogBinding {
        return ReceiveGoldDialogBinding.inflate(inflater)
    }

    override fun createViewed() {
        binding.closeButton.setOnClickListener {
            // The close event is logged only while the dialog is still in the bubble state.
            if (state == BubbleGoldState) {
                TractEventObject.tractEventMap(
                    EventType.GOLD_RESULT.name, mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
            }
            dismiss()
        }
        setState(BubbleGoldState)
        binding.receiveButton.throttleClickListener {
            // In the doubled state the take-more request has already succeeded, so the button just
            // closes; otherwise the suspend reward flow runs in the lifecycle scope.
            if (state == DoubleGoldState) {
                dismiss()
            } else {
                lifecycleScope.launchWhenCreated {
                    receiveDouble()
                }
            }
        }
        showAd()
        TractEventObject.tractEventMap(
            EventType.GOLD_RESULT.name, mapOf(
                StringDecoder.decode("") to StringDecoder.decode("")
            )
        )
    }

    // Plays a reward ad; once rewarded the dialog switches to the doubled state.
    suspend fun receiveDouble() {
        // The progress dialog is dismissed on ad failure or when the take-more request returns,
        // whether it succeeds or fails.
        progressDialog.show()
        manager.showRewardAd(activity, onReward = { reward ->
            lifecycleScope.launchWhenCreated {
                // The response is stored before setState so that showDoublePoints reads the new
                // points; on error the message is toasted instead.
                apiService.bubbleConnector.requestTakeMore(bubble?.pointsBubble?.taskId ?: 0, {
                    redTakeMore = it
                    progressDialog.dismiss()
                    setState(DoubleGoldState)
                }, {
                    progressDialog.dismiss()
                    ToastUtil.showToast(requireContext(), it)
                })
            }
        }, onFailed = { isFailed, timeMin, reward ->
            progressDialog.dismiss()
        }, onClosed = {

        })
    }

    private fun setState(state: ReceiveGoldState) {
        // The field is set first so the click handlers see the new mode.
        this.state = state
        if (state == BubbleGoldState) {
            showBubblePoints()
        } else if (state == DoubleGoldState) {
            showDoublePoints()
        }
    }


    fun configure(bubbleResponse: BubbleResponse, onDisMissCallBack: DismissCallback) {
        bubble = bubbleResponse
        dismissCallback = onDisMissCallBack
    }


    /**
     * Runs on every dismissal path; the ad is destroyed before the callback fires, and the coin
     * sound plays last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        nativeAd.onDestroy()
        dismissCallback?.onClosed()
        ToastHelper.show(requireContext(), R.raw.sound_coin)
    }

    interface DismissCallback {
        fun onClosed()
    }
}
