/*
 * Shows a confirmation dialog whose title and content are set through setters before it is shown
 * and copied into the views in createViewed. The confirm button runs the optional listener and
 * then dismisses the dialog. onStart lets the dialog be cancelled by the back key or by a touch
 * outside it.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.StringDecoder
import com.bratano.sports.databinding.DialogTipBinding

class TipDialog : BaseDialogFragment<DialogTipBinding>() {
    private var clickListener: OnButtonClickListener? = null
    /**
     * Stays the decoded default unless setTitle is called before createViewed.
     */
    private var title = StringDecoder.decode("")
    private var content = ""

    override fun setBindinglayout(inflater: LayoutInflater,
                                  viewGroup: ViewGroup?): DialogTipBinding =DialogTipBinding.inflate(inflater)

    fun setContent(content:String){
        this.content = content
    }

    /**
     * title and content are read only here, so setters called after this do not change what is
     * shown.
     */
    override fun createViewed() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnConfirm.setOnClickListener {
            // The listener runs before dismiss, and with no listener the button only dismisses.
            clickListener?.onClick()
            dismiss()
        }
    }


    fun setClickListener(clickListener: OnButtonClickListener?) {
        this.clickListener = clickListener
    }

    interface OnButtonClickListener {
        fun onClick()

    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onStart() {
        super.onStart()
        // The platform dialog exists by this point, and these settings are applied again on each
        // start.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

}
