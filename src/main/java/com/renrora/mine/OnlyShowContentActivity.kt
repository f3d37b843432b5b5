/*
 * Shows one section from ContentSections as a title above a vertical list. The section is chosen
 * by the "index" extra that Launcher.start puts into the intent. onCreated binds the section's
 * title and items through XYContentListAdapter and wires the back icon to finish. It then posts an
 * interstitial ad 100 ms later, and the ad's callbacks take no action.
 */
package com.renrora.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.bouch.did.FAdsInterstitial
import com.bouch.did.FAdsInterstitialListener
import com.renrora.mine.adapter.XYContentListAdapter
import com.renrora.mine.bean.ContentSections
import com.renrora.mine.databinding.ActivityOnlyShowContentBinding
import com.utils.library.ui.AbstractBaseActivity

class OnlyShowContentActivity : AbstractBaseActivity<ActivityOnlyShowContentBinding, ViewModel>() {
    companion object Launcher {
        /**
         * The index must be a valid position in ContentSections.sections(), because onCreated uses
         * it directly as a list index.
         */
        fun start(ctx: Context, index: Int) {
            val intent = Intent(ctx, OnlyShowContentActivity::class.java)
            intent.putExtra("index", index)
            ctx.startActivity(intent)
        }
    }

    private fun showInterstitial(){
        FAdsInterstitial.show(this@OnlyShowContentActivity,"YOUR_INTERSTITIAL_PLACEMENT_ID",object :FAdsInterstitialListener{
            override fun onInterstitialAdClosed() {

            }

            override fun onInterstitialAdShowFailed(msg: String?) {

            }

        })
    }

    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }

    override fun setBindinglayout(): ActivityOnlyShowContentBinding {
        return ActivityOnlyShowContentBinding.inflate(layoutInflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // When the extra is absent, for example if the activity was started without
        // Launcher.start, the first section is shown.
        val index = intent.getIntExtra("index", 0)
        val section = ContentSections.sections()[index]
        binding.tvTitle.text = section.title
        binding.rvList.layoutManager = LinearLayoutManager(this)
        val adapter = XYContentListAdapter()
        binding.rvList.adapter = adapter
        adapter.setItems(section.items)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Posted on the root view, so the interstitial is requested after the layout has been
        // queued, 100 ms after creation.
        binding.root.postDelayed({
            showInterstitial()
        },100)
    }
}
