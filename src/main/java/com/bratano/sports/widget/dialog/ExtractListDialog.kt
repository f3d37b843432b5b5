/*
 * Shows a bottom sheet with a list loaded from `apiService.extractList()` in a RecyclerView.
 * `createViewed` builds the adapter, wires the close button and attaches the adapter before
 * calling `loadData`. `loadData` shows a progress dialog, hands the result to the adapter and then
 * hides the progress dialog.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.widget.dialogPop.StrongBottomSheetDialog
import com.bratano.sports.adapter.ExtractItemAdapter
import com.bratano.sports.databinding.ExtractListDialogBinding

class ExtractListDialog : StrongBottomSheetDialog<ExtractListDialogBinding>() {

    private val apiService by lazy { ApiRequestService.INSTANCES }

    /**
     * Lazy, so the context is only needed on the first `show()`; `requireContext()` throws if the
     * dialog is detached at that moment.
     */
    private val progressDialog by lazy {
        requireContext().getShowSimpleDialogProgress()
    }

    private var adapter: ExtractItemAdapter? = null

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ExtractListDialogBinding {
        return ExtractListDialogBinding.inflate(inflater)
    }

    private fun loadData() {
        // `repeatOnLifecycle(CREATED)` runs the block once the lifecycle is at least CREATED and
        // cancels it when the lifecycle falls below that state.
        lifecycleScope.launchWhenCreated {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                progressDialog.show()
                // The null-safe call means a result that arrives while `adapter` is still null is
                // dropped.
                adapter?.setNewDatas(apiService.extractList())
                progressDialog.dismiss()
            }
        }
    }

    override fun createViewed() {
        // This must happen before `loadData()`, otherwise the loaded list has no adapter to go to.
        adapter = ExtractItemAdapter(binding.extractList)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.extractList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The qualifier is needed because inside `apply` a bare `adapter` would resolve to the
            // RecyclerView's own property.
            setAdapter(this@ExtractListDialog.adapter)
        }
        loadData()
    }

}
