/*
 * Presents a new-user red packet with an opening animation, a sound, a tracking event and a
 * countdown timer. The open button gets a `RefreshCoroutine` listener that shares `lastClickTime`
 * and a 1500 ms window, and the close layout starts hidden. `requestRedPacket` shows a reward ad
 * and, on reward, launches `NewUserRewardCoroutine` with the rewarded value. The helper objects
 * receive this dialog, and the internal fields `redPacketValue`, `succeeded` and `apiService` are
 * the state they can reach. `onDismiss` reports `succeeded` and `redPacketValue` to the caller.
 */
package com.bratano.sports.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.utils.library.utils.createRedPacketAnimation
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.NewUserDialogBinding
import com.bratano.sports.util.ToastHelper
import kotlin.jvm.internal.Ref

class NewUserRedPacketDialog(
    internal val taskId: Long? = null,
    // 关闭的回调（无返回值）
    closeIconClickCallback: () -> Unit = {},
    // 对话框关闭的回调（带两个参数的函数类型）
    private val onDisMissCallBack: (Boolean, Int) -> Unit = { _, _ -> },
) : BaseDialogFragment<NewUserDialogBinding>() {

    // Reported to `onDisMissCallBack` on dismiss; it stays 0 unless something updates it first.
    internal var redPacketValue: Int = 0

    internal val apiService by lazy { ApiRequestService.INSTANCES }

    private val progressDialog by lazy {
        requireContext().getShowSimpleDialogProgress()
    }

    // Starts true, so a dismiss with no change reports (true, 0).
    internal var succeeded = true

    private fun playPacketSound() {
        ToastHelper.show(requireContext(), R.raw.sound_packet)
    }

    @SuppressLint("")
    private fun initViews() {
        RedPacketCountDownTimer(6000, 6000, 1000, this, this).start()
        // A mutable boxed long lets the listener keep the last click time between clicks; it
        // starts at 0.
        val lastClickTime = Ref.LongRef()
        lastClickTime.element = 0L
        binding.packetLayout.openButton.setOnClickListener(
            RefreshCoroutine(
                binding.packetLayout.openButton,
                1500L,//重复时长
                lastClickTime,
                true,
                this
            )
        )
        // `isInvisible` hides the close layout but keeps its space in the layout.
        binding.closeLayout.root.isInvisible = true
        // The image view is looked up inside the packet layout's root view.
        createRedPacketAnimation(
            binding.packetLayout.root,
            binding.packetLayout.root.findViewById(R.id.redPacketImageView)
        )
        TractEventObject.tractEventMap(EventType.NEW_PROCESS.name,
            mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
        playPacketSound()
    }

    /**
     * 请求新用户红包接口
     * @param taskId 任务ID
     */
    internal fun requestRedPacket(taskId: Long, showProgress: Boolean) {
        // The ad's `onReward` value is passed on to the coroutine. `launchWhenCreated` only takes
        // a suspending `CoroutineScope` block, so `NewUserRewardCoroutine` must be one, and it
        // waits for the CREATED state.
        RewardAdManager.getInstance().showRewardAd(
            activity,
            onReward = { value ->
                lifecycleScope.launchWhenCreated(
                    NewUserRewardCoroutine(
                        this,
                        value,
                    )
                )
            }
        )
    }

    override fun createViewed() {
        initViews()
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): NewUserDialogBinding {
        return NewUserDialogBinding.inflate(inflater)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // `super.onDismiss` runs first, then the callback gets whatever `succeeded` and
        // `redPacketValue` hold at that moment.
        onDisMissCallBack.invoke(succeeded, redPacketValue)
    }
}
