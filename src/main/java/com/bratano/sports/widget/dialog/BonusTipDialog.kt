/*
 * Shows a bonus pop-up built from DialogBonusTipBinding. Each time its view is created it records
 * a pop-up tracking event. It then wires the confirm button to notify the optional listener and
 * close, and the close button to close only.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.DialogBonusTipBinding

/**分红弹窗
 */
class BonusTipDialog : BaseDialogFragment<DialogBonusTipBinding>() {
    private var buttonClickListener: ButtonClickListener? = null

    interface ButtonClickListener {
        fun onConfirm()
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogBonusTipBinding {
        return DialogBonusTipBinding.inflate(inflater)
    }

    fun setButtonClickListener(buttonClickListener: ButtonClickListener?) {
        this.buttonClickListener = buttonClickListener
    }

    override fun createViewed() {
        // The event is sent on every createViewed call, so showing the dialog again records it
        // again.
        TractEventObject.tractEventMap(
            EventType.DVIDEND_POP_UP.value, mapOf(
                StringDecoder.decode("") to StringDecoder.decode("")
            )
        )
        binding.confirmButton.setOnClickListener {
            // With no listener set the callback is skipped and confirm only dismisses. When a
            // listener is set, it runs before the dialog is dismissed.
            buttonClickListener?.onConfirm()
            dismiss()
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
