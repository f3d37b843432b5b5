/*
 * A plain dialog fragment that inflates its tip layout and closes itself when the agree button is
 * tapped, with no other behaviour.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.databinding.DialogWithdrawalsTipBinding

class WithdrawalsTipDialog():BaseDialogFragment<DialogWithdrawalsTipBinding>() {
    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogWithdrawalsTipBinding {
        return DialogWithdrawalsTipBinding.inflate(inflater)
    }

    override fun createViewed() {
        binding.agree.setOnClickListener {
            dismiss()
        }
    }
}
