/*
 * Bottom-sheet form of the binding-based dialog: onCreateView inflates the subclass's binding and
 * returns its root, then onViewCreated calls createViewed. Unlike BaseDialogFragment, it changes
 * neither cancelability nor the window background.
 */
package com.utils.library.widget.dialogPop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class StrongBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var binding: VB
        private set
    var mContext: Context? = null
        private set

    abstract fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): VB?
    abstract fun createViewed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If setBindinglayout returns null, no view is returned and binding stays uninitialised,
        // so reading it throws.
        binding = setBindinglayout(inflater, container) ?: return null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewed()
    }
}
