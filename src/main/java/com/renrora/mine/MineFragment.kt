/*
 * Shows a two-column grid of entries from MineAdapter, the value from BiDevice.getAndroidId with a
 * button that copies it to the clipboard, and a native ad. AbstractBaseFragment gets its binding
 * and view model classes from getBinding and getViewModel. A flag set from outside through
 * setAdShown is read in each onResume. While it is false, every resume posts a native ad load 100
 * ms later into fadsLayout. That container is made visible before the load and hidden again when
 * the ad is closed.
 */
package com.renrora.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bouch.did.FAdsNative
import com.bouch.did.FAdsNativeListener
import com.bouch.did.FAdsNativeSize
import com.renrora.mine.adapter.MineAdapter
import com.renrora.mine.databinding.FragmentMineBinding
import com.renrora.mine.viewmodel.MineFragmentViewModel
import com.mdid.iidentifier.utils.BiDevice
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.toastContent

class MineFragment : AbstractBaseFragment<FragmentMineBinding, MineFragmentViewModel>() {
    // When set, the native ad is not loaded on resume
    private var adShown = false
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<MineFragmentViewModel> {
        return MineFragmentViewModel::class.java
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.apply {
            layoutManager = GridLayoutManager(this@MineFragment.context, 2)
            adapter = MineAdapter()
        }
        // The id is shown here, and the copy handler fetches it again instead of reading it back
        // from this text view.
        binding.tvUserId.text = BiDevice.getAndroidId(context)
        binding.tvCopy.setOnClickListener {
            // Only runs on a click, while the fragment is attached, so requireContext does not
            // throw here.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("账户id", BiDevice.getAndroidId(context)))
            toastContent("复制成功")
        }
    }

    /**
     * Nothing in this class sets the flag, so callers must call this before the next onResume for
     * it to take effect.
     */
    fun setAdShown(adShown: Boolean){
        this.adShown = adShown
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning to this fragment loads a fresh ad each time until
        // the flag is true.
        if (!adShown){
            binding.root.postDelayed({
                // The container is made visible before the ad is requested so the ad has a shown
                // view to render into.
                binding.fadsLayout.visibility = View.VISIBLE
                FAdsNative().show(
                    mContext,
                    "YOUR_NATIVE_PLACEMENT_ID",
                    FAdsNativeSize.NATIVE_375x126,
                    binding.fadsLayout,
                    object : FAdsNativeListener{
                        override fun onNativeAdShowReady() {
                        }

                        override fun onNativeAdShowed() {
                        }

                        override fun onNativeAdClicked() {
                        }

                        override fun onNativeAdShowFailed(msg: String?) {
                        }

                        // Only the close callback changes the layout, and the other callbacks take
                        // no action.
                        override fun onNativeAdClosed() {
                            binding.fadsLayout.visibility = View.GONE
                        }

                    }
                )
            }, 100)
        }
    }
}
