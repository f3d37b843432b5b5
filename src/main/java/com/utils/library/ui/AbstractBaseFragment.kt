/*
 * Base fragment that inflates a subclass's view binding in onCreateView and drops it in
 * onDestroyView. Because of the non-null assertion, binding is valid only between those calls and
 * throws outside them. mContext and mActivity are set in onAttach and cleared in onDetach.
 * onFragmentViewCreated runs once the view exists, and views given to setViewClickListener report
 * to onClick.
 */
package com.utils.library.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.utils.library.utils.getShowSimpleDialogProgress

abstract class AbstractBaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), View.OnClickListener {
    var _binding: VB? = null
        private set
    val binding: VB get() = _binding!!
    val mViewmodel: VM by lazy { ViewModelProvider(this)[getViewModel()] }
    var mContext: Context? = null
        private set
    var mActivity: FragmentActivity? = null
        private set
    /**
     * Built from requireContext on first use, so the first access must happen while the fragment
     * is attached.
     */
    val progressDialog by lazy { requireContext().getShowSimpleDialogProgress() }

    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): VB
    abstract fun getViewModel(): Class<VM>
    abstract fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
        mActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view tree.
        _binding = null
    }

    fun setViewClickListener(vararg views: View) = views.forEach { it.setOnClickListener(this) }

    override fun onClick(v: View) {}
}
