/*
 * Base dialog fragment built from a view binding. It turns non-cancelable in onCreate, inflates
 * the binding in onCreateView over a transparent window background, then calls createViewed once
 * the view exists. binding is lateinit, so reading it before onCreateView, or after
 * setBindinglayout returned null, throws.
 */
package com.utils.library.widget.dialogPop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding returns no view and skips the background change.
        binding = setBindinglayout(inflater, container) ?: return null
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewed()
    }
}
