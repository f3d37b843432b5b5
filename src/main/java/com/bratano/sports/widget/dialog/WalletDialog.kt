/*
 * A bottom sheet that lists wallet entries, lets the user pick one and submits a withdrawal for
 * the picked entry's task id. createViewed shows an interstitial, wires the adapter and buttons,
 * then loads both lists in lifecycleScope and subscribes to a bus status. Picking an item stores
 * its position and task id, shows its coins and at once runs queryTask. queryTask logs an event,
 * obtains a query id from Main.getQueryID and passes it with the task id to submitWithdraw, then
 * shows another interstitial. Dismissing runs the callback and hides the progress spinner.
 */
package com.bratano.sports.widget.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.shuzilm.core.Main
import com.galmera.clibrary.bi.NetTractEventObject
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.helper.showTost
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.galmera.clibrary.network.NetworkChecker
import com.galmera.clibrary.utils.flow.SingleLivedata
import com.mdid.iidentifier.utils.BiDevice
import com.oart.tt.ui.FAdsInterstitialFull
import com.oart.tt.ui.FAdsInterstitialFullListener
import com.utils.library.utils.getShowSimpleCircleDialogProgress
import com.utils.library.utils.setOnThrottleItemClick
import com.utils.library.utils.throttleClickListener
import com.utils.library.widget.dialogPop.StrongBottomSheetDialog
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.adapter.WalletAdapter
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.config.AppConfig
import com.bratano.sports.databinding.WalletDialogBinding

@SuppressLint("SetTextI18n")
class WalletDialog(
    private val dismissCallback: () -> Unit = {}
) : StrongBottomSheetDialog<WalletDialogBinding>() {

    private val statusLiveData = SingleLivedata<Boolean>()
    // Built from requireContext on first access, so it must first be touched while the fragment is
    // attached.
    private val progressDialog by lazy { requireContext().getShowSimpleCircleDialogProgress() }
    private val apiService by lazy { ApiRequestService.INSTANCES }

    private val tipDialog by lazy {
        TipDialog()
    }
    private val rewardAdManager by lazy {
        RewardAdManager.AdManagerInstance.instance()
    }

    private lateinit var adapter: WalletAdapter


    private val extractListDialog by lazy {
        ExtractListDialog()
    }

    private var selectedPosition = 0
    // Starts at 0L, so tapping withdraw before any item is picked submits task id 0.
    private var selectedTaskId = 0L

    override fun createViewed() {
        showAd()
        binding.apply {
            // The lateinit adapter is assigned here; loadWalletData below relies on this running
            // first.
            adapter = WalletAdapter(recyclerView)
            withdrawButton.setOnClickListener {
                queryTask(selectedTaskId)
            }
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = adapter
            recyclerView.setOnThrottleItemClick({ recyclerView, itemView, position, viewType ->
                val item = adapter.getItem(position)
                adapter.select(itemView, position)
                selectedPosition = position
                adjustTaskId(adapter, position)
                // The leading "$" is literal, so an item with 5 coins shows "$5".
                currentWallet.text = "$${item.coins}"

            })
            withdrawalsLayout.throttleClickListener {
                if (NetworkChecker.isConnected()) {
                    showConfirmTip()
                    // The extract list is requested again on every online tap, besides the initial
                    // load.
                    loadExtractList()
                } else {
                    requireContext().showTost(true)
                }

            }

            dialogDismiss.throttleClickListener {
                closeDialog()
            }

            recordButton.setOnClickListener {
                extractListDialog.show(parentFragmentManager, null)
            }
        }
        // Called after the binding block so the adapter and views already exist.
        loadExtractList()
        loadWalletData()
        observeStatus()
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun queryTask(id: Long) {
        if (NetworkChecker.isConnected()) {
            progressDialog.show()
            requireContext().run {
                NetTractEventObject.tractEventJson(
                    StringDecoder.decode(""),
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                // The spinner stays up until this callback delivers the query id; submit errors
                // are shown as a toast with the returned message, and success does nothing further
                // here.
                Main.getQueryID(
                    this,
                    BiDevice.getMetaValue(this, StringDecoder.decode("")),
                    StringDecoder.decode(""),
                    1
                ) { queryId ->
                    progressDialog.dismiss()
                    apiService.submitWithdraw(id, queryId, {}, { ToastUtil.showToast(this, it) })
                    // Switches to the main thread before showing the ad; if the fragment has lost
                    // its activity, nothing is shown.
                    activity?.runOnUiThread {
                        showAd()
                    }
                }
            }

        } else {
            requireContext().showTost(true)
        }

    }

    // Remembers the chosen task and starts the query for it right away.
    private fun adjustTaskId(adapter: WalletAdapter, position: Int) {
        selectedTaskId = adapter.getItem(position).taskId
        queryTask(selectedTaskId)
    }

    // The confirm action is only offered while the stored value is still valid.
    private fun showConfirmTip() {
        val k = StringDecoder.decode("")
        // Falls back to AppConfig.userKey() when nothing is stored under the key.
        val v = KvStore.Companion.instance.getString(k, AppConfig.userKey());
        tipDialog.setTitle(getString(R.string.ydl_tips))

        if (AppConfig.isValid(v)) {
            tipDialog.setContent(StringDecoder.decode(""))
            tipDialog.setClickListener(object : TipDialog.OnButtonClickListener {
                override fun onClick() {
                    // Overwrites the stored value with the token, so the next validity check reads
                    // the token instead.
                    KvStore.Companion.instance.putString(k, AppConfig.token());
                    rewardAdManager.showRewardAd(activity)
                }
            })
        } else {
            // Clearing the listener leaves the button without the store-and-reward action.
            tipDialog.setClickListener(null)
            tipDialog.setContent(StringDecoder.decode(""))
        }
        tipDialog.show(getParentFragmentManager(), StringDecoder.decode(""))
    }

    private fun loadWalletData() {
        // launchWhenCreated suspends until the lifecycle is at least CREATED, then replaces the
        // adapter data with the wallet list.
        this.lifecycleScope.launchWhenCreated {
            adapter.setNewDatas(apiService.walletList(listOf()))
        }
    }

    private fun observeStatus() {
        // Observed with this fragment as owner, so updates stop when it is destroyed.
        LiveDataBus.getInstance().getTypedLiveData(StringDecoder.decode(""), Boolean::class.java)
            .observe(
                this,
                object : Observer<Boolean> {
                    override fun onChanged(t: Boolean) {

                        // false only hides the spinner; true logs an event and fetches a query id,
                        // whose value is ignored, before showing an ad.
                        if (!t) {
                            progressDialog.dismiss()
                        } else {
                            requireContext().run {
                                NetTractEventObject.tractEventJson(
                                    StringDecoder.decode(""),
                                    mapOf(
                                        StringDecoder.decode("") to StringDecoder.decode("")
                                    )
                                )
                                Main.getQueryID(
                                    this,
                                    BiDevice.getMetaValue(this, StringDecoder.decode("")),
                                    StringDecoder.decode(""),
                                    1
                                ) { _ ->
                                    progressDialog.dismiss()
                                    activity?.runOnUiThread {
                                        showAd()
                                    }
                                }
                            }
                        }
                    }

                }
            )
    }

    private fun loadExtractList() {
        this.lifecycleScope.launchWhenCreated {
            apiService.extractList()
        }
    }

    // Both callbacks are empty, so a failed or closed interstitial triggers nothing.
    class AdCloseListener : FAdsInterstitialFullListener {
        override fun onInterstitialAdShowFailed(msg: String?) {

        }

        override fun onInterstitialAdClosed() {

        }
    }

    private fun showAd() {
        // Returns early without showing anything when the fragment has no activity.
        FAdsInterstitialFull.show(
            activity ?: return,
            StringDecoder.decode(""),
            AdCloseListener()
        )
    }

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): WalletDialogBinding {
        // Inflates without the parent, so the viewGroup argument is not used.
        return WalletDialogBinding.inflate(inflater)
    }

    override fun dismiss() {
        // The callback runs before the spinner is hidden and the sheet itself is dismissed.
        dismissCallback()
        progressDialog.dismiss()
        super.dismiss()
    }
}
