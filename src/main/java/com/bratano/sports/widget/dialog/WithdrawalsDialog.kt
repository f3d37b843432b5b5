/*
 * Runs a full-screen dialog for claiming a red-packet cash reward, driven by a small set of state
 * objects passed to renderState. The start layout shows the preview total from setPreviewData. Its
 * button moves to the loading layout and plays a rewarded ad. Once the ad grants its reward, a
 * cash request runs; success shows the success layout with cash and points, while any failure
 * returns to the start layout. A Boolean LiveDataBus channel is also watched: true sends a
 * tracking event and a device query, and false closes the dialog. When the dialog closes,
 * dismissCallback receives continueToWithdraw.
 */
package com.bratano.sports.widget.dialog

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.shuzilm.core.Listener
import cn.shuzilm.core.Main
import com.galmera.clibrary.bi.NetTractEventObject
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.model.response.AllowData
import com.galmera.clibrary.net.model.response.PointsPrivewResponse
import com.galmera.clibrary.net.model.response.PointsRedTakeMoreResponse
import com.galmera.clibrary.net.model.response.WithDrawlsResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.mdid.iidentifier.utils.BiDevice
import com.oart.tt.bi.wz.FAdsView
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.throttleClickListener
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.ReceiveDialogBinding

/**
 * A plain marker interface, not sealed, so the when in renderState is a statement without an else
 * branch, and a new state object with no branch there does nothing.
 */
private interface ReceiveState
private object InitialState : ReceiveState
private object LoadingState : ReceiveState
private object SuccessState : ReceiveState
private object NewUserState : ReceiveState
private object NoneState : ReceiveState

class WithdrawalsDialog : BaseDialogFragment<ReceiveDialogBinding>() {
    /**
     * Called once per dismissal, from onDismiss, with the final value of continueToWithdraw.
     */
    interface DismissCallback {
        fun onResult(continueToWithdraw: Boolean)
    }

    /**
     * Set through setPreviewData; when it is null, nobody is told the dialog closed.
     */
    private var dismissCallback: DismissCallback? = null

    // Shows exactly one of the four sub-layouts for the given state
    private fun renderState(state: ReceiveState) {
        // InitialState leaves the visibility of all four layouts as inflated and only binds the
        // start layout, and NoneState changes nothing.
        when (state) {
            InitialState -> {
                bindRedCashView()
            }
            LoadingState -> {
                binding.startLayout.root.visibility = View.GONE
                binding.loadingLayout.root.visibility = View.VISIBLE
                binding.successLayout.root.visibility = View.GONE
                binding.newUserLayout.root.visibility = View.GONE
                showNewUserLoading()
            }
            SuccessState -> {
                binding.startLayout.root.visibility = View.GONE
                binding.loadingLayout.root.visibility = View.GONE
                binding.successLayout.root.visibility = View.VISIBLE
                binding.newUserLayout.root.visibility = View.GONE
                bindSuccessView()
            }
            NewUserState -> {
                binding.startLayout.root.visibility = View.GONE
                binding.loadingLayout.root.visibility = View.GONE
                binding.successLayout.root.visibility = View.GONE
                binding.newUserLayout.root.visibility = View.VISIBLE
                bindNewUserView()
            }
            NoneState -> {

            }
        }
    }

    /**
     * The parent viewGroup is ignored, so the binding is inflated without layout params from a
     * container.
     */
    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): ReceiveDialogBinding =
        ReceiveDialogBinding.inflate(inflater)
    /**
     * Must run before the view is created, because bindRedCashView reads pointsPrivewResponse only
     * once, from createViewed; a later call does not refresh totalCashText.
     */
    fun setPreviewData( pointsPrivewResponse:  PointsPrivewResponse, withdrawalsDialogCallback: DismissCallback? = null ) {
        this.pointsPrivewResponse = pointsPrivewResponse
        dismissCallback = withdrawalsDialogCallback
    }

    private val rewardAdManager: RewardAdManager by lazy {
        RewardAdManager.getInstance()
    }
    private val apiService: ApiRequestService by lazy {
        ApiRequestService.INSTANCES
    }

    /**
     * Needs an attached context, because requireContext throws otherwise. dismiss() also touches
     * this property, so it gets created there if no earlier step did.
     */
    private val progressDialog: SimpleProgressDialog by lazy {
        requireContext().getShowSimpleDialogProgress()
    }
    /**
     * Filled only by a successful cash request and read by bindSuccessView, which shows 0 for a
     * missing cash or points value.
     */
    private var withDrawlsResponse: WithDrawlsResponse? = null
    private var pointsRedTakeMoreResponse: PointsRedTakeMoreResponse? = null
    private var allowData: AllowData? = null
    /**
     * Reported to dismissCallback in onDismiss; it stays false for back-press or either close
     * button unless a withdraw or receive button set it first.
     */
    private var continueToWithdraw: Boolean = false // 是否要继续提现
    private var pointsPrivewResponse: PointsPrivewResponse? = null


    override fun createViewed() {
        mContext?.let {
            FAdsView.report(
                it,
                binding.startLayout.findWithdrawParent,
                StringDecoder.decode("")
            )
        }
        // The observer is registered before the first render, so a logout value can close the
        // dialog whatever layout is showing.
        observeLoginState()
        renderState(InitialState)
    }

    private fun loadWithdrawalData() {
        progressDialog.show()
        lifecycleScope.launchWhenCreated {
            progressDialog.dismiss()
        }
    }

    /**
     * The local rewarded flag is captured by all three ad callbacks. For example, if the user
     * watches the full ad, onReward sets it to true and starts the request. The later onClosed
     * then only hides the progress dialog, and the request callbacks decide the layout. If the
     * user closes early, rewarded is still false and the start layout comes back.
     */
    private fun launchRedCashRequest() {
        progressDialog.show()
        var rewarded = false
        rewardAdManager.showRewardAd(
            activity,
            onReward = { _ ->
                rewarded = true
                lifecycleScope.launchWhenCreated {
                    apiService.cashConnector.requestRedCash({
                        withDrawlsResponse = it
                        progressDialog.dismiss()
                        renderState(SuccessState)
                    }, {
                        progressDialog.dismiss()
                        // The failure value from requestRedCash is shown as a toast before
                        // returning to the start layout, so the user can retry.
                        ToastUtil.showToast(requireContext(), it)
                        showStartLayout()
                    })
                }
            },
            onFailed = { _, _, _ ->
                progressDialog.dismiss()
                showStartLayout()
            },
            onClosed = {
                progressDialog.dismiss()
                if (!rewarded) showStartLayout()
            })
    }

    // Back from the loading layout to the start layout, whose close button lets the user leave
    private fun showStartLayout() {
        binding.loadingLayout.root.visibility = View.GONE
        binding.startLayout.root.visibility = View.VISIBLE
    }

    private fun sendDeviceQuery() {
        mContext?.let { context ->
            NetTractEventObject.tractEventJson(
                StringDecoder.decode(""),
                mapOf(
                    StringDecoder.decode("") to StringDecoder.decode("")
                )
            )
            Main.getQueryID(
                context,
                BiDevice.getMetaValue(context, StringDecoder.decode("")),
                StringDecoder.decode(""),
                1,
                Listener { })
        }
    }

    /**
     * Observes with this fragment as lifecycle owner, so updates stop once it is destroyed.
     */
    private fun observeLoginState() {
        LiveDataBus.getInstance().getTypedLiveData(
            StringDecoder.decode(""), Boolean::class.java
        ).observe(this, object : Observer<Boolean> {
            override fun onChanged(loggedIn: Boolean) {
                // On true, a tracking event is sent and Main.getQueryID is called with an empty
                // Listener, so its result is not used here; on false, the dialog closes.
                if (loggedIn) {
                    this@WithdrawalsDialog.context?.let { ctx ->
                        NetTractEventObject.tractEventJson(
                            StringDecoder.decode(""), mapOf(
                                StringDecoder.decode("") to StringDecoder.decode("")
                            )
                        )
                        Main.getQueryID(
                            ctx,
                            BiDevice.getMetaValue(ctx, StringDecoder.decode("")),
                            StringDecoder.decode(""),
                            1,
                            Listener { })
                    }
                } else {
                    dismiss()
                }
            }
        })
    }

    private fun bindNewUserView() {
        // Setting the flag before dismiss matters, because onDismiss reads it and the callback
        // receives true.
        binding.newUserLayout.receiveButton.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.NEW_PROCESS.name,
                mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
            )
            continueToWithdraw = true
            dismiss()
        }
        // A missing response or model falls back to a count of 0.
        binding.newUserLayout.redPacketCountText.text = (pointsRedTakeMoreResponse?.doublePointsModel?.redPackets ?: 0).toString()
        binding.newUserLayout.titleText.text = StringDecoder.decode("")
        binding.newUserLayout.receiveButton.text = StringDecoder.decode("")
        binding.newUserLayout.descriptionText.text = "${StringDecoder.decode("")}${pointsRedTakeMoreResponse?.previewModel?.redEnvelopes}${StringDecoder.decode("")}${pointsRedTakeMoreResponse?.previewModel?.totalCash}元"
        TractEventObject.tractEventMap(
            EventType.RED_CASH.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )
    }

    private fun showNewUserLoading() {
        binding.loadingLayout.loadingAnimation.setAnimation(StringDecoder.decode(""))
        TractEventObject.tractEventMap(
            EventType.NEW_PROCESS.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )
    }

    private fun bindRedCashView() {
        loadWithdrawalData()
        binding.startLayout.totalCashText.text = "${pointsPrivewResponse?.totalCash}"
        binding.startLayout.findWithdrawParent.throttleClickListener {
            // Switching to the loading layout before the ad starts hides the start button while
            // the ad and request are in progress.
            renderState(LoadingState)
            launchRedCashRequest()
        }
        // This close path leaves continueToWithdraw unchanged, so the callback normally receives
        // false.
        with(binding.startLayout.closeButton) {
            setOnClickListener {
                TractEventObject.tractEventMap(
                    EventType.RED_CASH.name,
                    mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
                )
                dismiss()
            }
        }
        // This event is sent only when preview data was supplied, and it carries its totalCash
        // value.
        pointsPrivewResponse?.let { TractEventObject.tractEventMap(
            EventType.RED_CASH.name,
            mapOf(StringDecoder.decode("") to it.totalCash)
            )}
        TractEventObject.tractEventMap(
            EventType.RED_CASH.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )
    }

    private fun bindSuccessView() {
        var spannableString = SpannableStringBuilder(StringDecoder.decode(""))
        // Enlarges only the first character (range 0 to 1) to 20 dip. The inclusive flags make
        // text later inserted at either edge of that range take the same size.
        spannableString.setSpan(
            AbsoluteSizeSpan(20, true),//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.successLayout.headerText.text = spannableString
        // Both the cash and points lines show 0 when withDrawlsResponse or its field is null.
        binding.successLayout.cashText.text = "${StringDecoder.decode("")}${withDrawlsResponse?.cash ?: 0}${StringDecoder.decode("")}"
        binding.successLayout.withdrawButton.text = "${StringDecoder.decode("")}${withDrawlsResponse?.points ?: 0}${StringDecoder.decode("")}"
        binding.successLayout.closeButton.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.RED_CASH.name,
                mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
            )
            // This is set explicitly to false, so the callback reports false even if an earlier
            // step had set the flag to true.
            continueToWithdraw = false
            dismiss()
        }
        binding.successLayout.withdrawButton.throttleClickListener {
            continueToWithdraw = true
            dismiss()
        }
        TractEventObject.tractEventMap(
            EventType.RED_CASH.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
        )

    }

    /**
     * The progress dialog is closed first, so it does not stay on screen after this dialog goes
     * away.
     */
    override fun dismiss() {
        progressDialog.dismiss()
        super.dismiss()
    }

    /**
     * This runs for every way the dialog closes, including back-press and outside taps, not only
     * the explicit dismiss() calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.onResult(continueToWithdraw)
    }

    // Stretches the dialog window over the whole screen
    override fun onResume() {
        // If the dialog or its window is null, every step here does nothing, and the window keeps
        // its default size.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        super.onResume()
    }
}
