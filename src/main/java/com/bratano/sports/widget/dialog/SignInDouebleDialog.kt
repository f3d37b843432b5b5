/*
 * Lets the user double a sign-in reward by watching a reward ad. configure stores the task id, and
 * createViewed wires the double and close buttons. A reward sends the sign-double request for that
 * id, and the dialog dismisses itself whether the request succeeds or fails.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.throttleClickListener
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.utils.library.widget.dialogPop.SimpleProgressDialog
import com.bratano.sports.R
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.databinding.SignDoubleDialogBinding

class SignInDouebleDialog : BaseDialogFragment<SignDoubleDialogBinding>(), View.OnClickListener {

    /**
     * Stays 0 unless configure runs before the double button is pressed.
     */
    private var taskId: Long = 0L
    private val apiService: ApiRequestService by lazy { ApiRequestService.INSTANCES }
    private val manager: RewardAdManager by lazy { RewardAdManager.AdManagerInstance.getInstance() }
    private val progressDialog: SimpleProgressDialog by lazy {
        requireContext().getShowSimpleDialogProgress()
    }


    private fun bindListeners() {
        binding.hintText.visibility = View.VISIBLE
        binding.doubleButton.throttleClickListener {
            // the dialog is hidden while the reward ad plays
            binding.doubleButton.visibility = View.GONE
            binding.root.visibility = View.GONE
            progressDialog.show()
            // onFailed only removes the progress dialog; the content stays hidden until onClosed
            // makes the button and the root visible again.
            manager.showRewardAd(activity, onReward = { reward ->
                startTask(taskId)
            }, onFailed = { isFailed, timeMin, reward ->
                progressDialog.dismiss()
            }, onClosed = {
                binding.doubleButton.visibility = View.VISIBLE
                binding.root.visibility = View.VISIBLE
            })
        }
        binding.closeButton.setOnClickListener(this)
    }

    private fun startTask(taskId: Long) {
        // launchWhenCreated holds the request until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            // Both outcomes end the progress dialog and then the dialog itself; on error the
            // message is toasted first.
            apiService.signConnector.requestSignDouble(taskId, {
                progressDialog.dismiss()
                dismiss()
            }, {
                ToastUtil.showToast(requireContext(), it)
                progressDialog.dismiss()
                dismiss()
            })
        }
    }


    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): SignDoubleDialogBinding {
        return SignDoubleDialogBinding.inflate(inflater)
    }

    override fun createViewed() {
        bindListeners()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {

        super.show(manager, tag)
    }

    fun configure(taskId: Long, title: String) {
        // Call this before the double button is pressed, since the reward callback reads this
        // field.
        this.taskId = taskId
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.c -> {
                dismiss()
            }
        }
    }

}
