/*
 * Withdrawal dialog whose submit button, throttled to one click per 1.5 s, starts one request at a
 * time through ApiRequestService and shows a progress dialog while it runs. Both request callbacks
 * end in onSubmitted, which hides the progress, clears the submitting flag and shows the message
 * as a toast. Cancel dismisses through onClick.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.galmera.clibrary.utils.flow.SingleLivedata
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.databinding.ExtractCashDialogBinding
import kotlin.jvm.internal.Ref

/**提现
 */
class ExtractCashDialog : BaseDialogFragment<ExtractCashDialogBinding>(), View.OnClickListener {
    /**
     * Blocks a second request while one is in flight. It is set just before submit and cleared
     * only in onSubmitted, so submit stays blocked until a callback arrives.
     */
    private var submitting: Boolean = false
    private val api = lazy { ApiRequestService.INSTANCES }

    private val showingDialogProgress by lazy {
        requireContext().getShowSimpleDialogProgress()
    }
    private val liveData = SingleLivedata<Any>()


    private fun setupClickListeners() {
        val submitView = binding.submitButton
        // Passed to ThrottledClickListener as the shared last-click timestamp, starting at zero.
        val lastClickTime = Ref.LongRef()
        lastClickTime.element = 0L
        // 1500 毫秒内的重复点击不处理
        submitView.setOnClickListener(ThrottledClickListener(submitView, 1500L, lastClickTime, true) {
            if (submitting) return@ThrottledClickListener
            submitting = true
            submit()
        })

        binding.cancelTv.setOnClickListener(this)
    }

    override fun createViewed() {
        setupClickListeners()
    }

    override fun dismiss() {
        super.dismiss()
    }


    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ExtractCashDialogBinding? {
        return ExtractCashDialogBinding.inflate(inflater)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // 取消
            R.id.cancelTv -> {
                dismiss()
            }
        }
    }


    private fun submit() {
        showingDialogProgress.show()
        // One callback builds the toast from a prefix plus the returned cash amount, and the other
        // passes its string through unchanged. Both route through onSubmitted.
        api.value.submitExtract({ onSubmitted(StringDecoder.decode("") + it.cash) }, { onSubmitted(it) })
    }

    private fun onSubmitted(message: String) {
        showingDialogProgress.dismiss()
        submitting = false
        // context is null once the fragment is detached, so the toast is skipped if the response
        // arrives after the dialog is gone.
        context?.let { ToastUtil.showToast(it, message) }
    }


}
