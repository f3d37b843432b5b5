/*
 * Builds a profile-style screen: a list whose header shows wallet figures and shortcut buttons,
 * above a list of program entries. Each tap goes to a dialog, a tab switch on the hosting
 * MainActivity, or a web activity, and most branches log a tracking event first. On every resume
 * it logs a tab event, counts the resume, may show a full-screen interstitial, and asks the view
 * model to reload golds and sign-in info. Results come back as events on the view model's stream:
 * PointsLoaded fills the point and cash text and stores the response in points, which the
 * withdrawal path later reads.
 */
package com.bratano.sports.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.galmera.clibrary.cache.LogUtil
import com.galmera.clibrary.net.model.response.PointsPrivewResponse
import com.galmera.clibrary.utils.flow.FlowObserver
import com.mdid.iidentifier.ui.Bi
import com.mdid.iidentifier.utils.BiDevice
import com.mod.`is`.ModuleId
import com.mod.`is`.ModuleManager
import com.oart.tt.ui.FAdsInterstitialFull
import com.oart.tt.ui.FAdsInterstitialFullListener
import com.oart.tt.ui.FAdsNative
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.toastContent
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.adapter.ProgramAdapter
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.model.EventObjectModel
import com.bratano.sports.databinding.FragmentMeBinding
import com.bratano.sports.databinding.MeHeaderBinding
import com.bratano.sports.util.ServiceLauncher
import com.bratano.sports.ui.event.CashLoaded
import com.bratano.sports.ui.event.PointsLoaded
import com.bratano.sports.model.viewmodel.MeFragmentViewModel
import com.bratano.sports.ui.MainActivity
import com.bratano.sports.ui.activity.WebAdsActivity
import com.bratano.sports.ui.activity.setting.SettingActivity
import com.bratano.sports.widget.dialog.ReceiveRedPacketDialog
import com.bratano.sports.widget.dialog.SignListDialog
import com.bratano.sports.widget.dialog.WalletDialog
import com.bratano.sports.widget.dialog.WithdrawalsDialog

/**
 * The fragment is its own item-click listener for the program rows, while the header views are
 * handed to setViewClickListener and their taps are handled in onClick by view id.
 */
class MeFragment : AbstractBaseFragment<FragmentMeBinding,MeFragmentViewModel>(), FamiliarRecyclerView.OnItemClickListener{

    /**
     * Inflated with the recycler view as parent but not attached, so it gets that parent's layout
     * params and is added later as the list header; being lazy, it needs the binding and a context
     * to be ready on first access.
     */
    private val headerBinding by lazy {
        MeHeaderBinding.inflate(LayoutInflater.from(requireContext()),binding.recyclerView,false)
    }

    /**
     * getItem(position) on this adapter supplies the imgId that onItemClick switches on.
     */
    private val programAdapter by lazy {
        ProgramAdapter(binding.recyclerView,false)
    }

    /**
     * Counts onResume calls for the life of this fragment instance and is never reset, so resumes
     * 1, 3, 5 skip the ad and 2, 4, 6 show it.
     */
    private var resumeCount = 0

    /**
     * Last PointsLoaded response, null until the first one arrives; while null,
     * showWithdrawalDialog only sends its report call.
     */
    private var points: PointsPrivewResponse?=null

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun launchUpdates() {
        // Runs both loads in order inside one coroutine on the fragment's lifecycle scope once it
        // is at least CREATED; each resume starts another such coroutine.
        lifecycleScope.launchWhenCreated {
            mViewmodel.loadGolds()
            mViewmodel.loadSignInfo()
        }
    }

    @SuppressLint("")
    private fun observeWallet() {
       // Subscribes with this fragment as the lifecycle owner; it is called from
       // onFragmentViewCreated after the header is inflated, so the text views it writes exist.
       FlowObserver.observe(mViewmodel.liveEvents(), this) { state ->
            when(state){
                is PointsLoaded -> {
                    val resp = state.points
                    headerBinding.tvPoints.text = resp.totalPoints.toString()
                    headerBinding.tvCash.text = resp.totalCash.toString()
                    // Stored after the header text is set, so the withdrawal check can read
                    // totalCash and pass the full preview.
                    points = resp
                }
                is CashLoaded -> {
                    // The amount is appended by string concatenation, so it prints through its
                    // toString after the decoded label.
                    headerBinding.tvCashDetail.text = StringDecoder.decode("")+state.amount
                }
                else ->{

                }
            }
       }
    }

    /**
     * Inflates without the container; the viewGroup argument is not used.
     */
    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<MeFragmentViewModel> {
        return MeFragmentViewModel::class.java
    }

    override fun onClick(view: View) {
        // ids of the clickable header views
        when(view.id){
            // No tracking event is sent here; the report call happens inside showWithdrawalDialog.
            R.id.tv_withdraw->{
                showWithdrawalDialog()
            }
            R.id.tv_wallet->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // Shown on the activity's fragment manager, not the parentFragmentManager used by
                // the red-packet and withdrawal dialogs.
                WalletDialog().show(requireActivity().supportFragmentManager,StringDecoder.decode(""))
            }
            R.id.tv_sign->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                SignListDialog().show(requireActivity().supportFragmentManager,StringDecoder.decode(""))
            }
            R.id.layout_red_packet->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                showRedPacketDialog()
            }
            R.id.layout_news->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // The host must be MainActivity; the cast throws otherwise, and it happens before
                // the module check.
                val activity = mActivity as MainActivity
                // With the news module disabled, a toast is shown and onClick returns without
                // switching tabs.
                if(!ModuleManager.isModuleEnable(ModuleId.NEWS)){
                    toastContent(StringDecoder.decode(""))
                    return
                }
                // switch between the tab indices 5 -> 1 and 4 -> 0
                activity.apply {
                    // Any other current index leaves the tab unchanged.
                    if(currentTabIndex()==5){
                        selectTab(1)
                    }else if(currentTabIndex() == 4){
                        selectTab(0)
                    }
                }
            }
            R.id.layout_drainage->{
                // context is null when the fragment is detached; the whole branch, tracking
                // included, is then skipped.
                val ctx = context
                if (ctx != null) {
                    TractEventObject.tractEventMap(EventType.DRAINAGE_NOTICE.value, mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
                    TractEventObject.tractEventMap(EventType.DRAINAGE_DOWNLOAD.value, mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
                    // These two events carry the device's OAID and device id as values rather than
                    // fixed strings.
                    TractEventObject.tractEventMap(EventType.DOWNLOAD_OAID.value, mapOf(StringDecoder.decode("") to BiDevice.getOAID(ctx)))
                    TractEventObject.tractEventMap(EventType.DOWNLOAD_DEVICE_ID.value, mapOf(StringDecoder.decode("") to Bi.getDeviceId()))
                    TractEventObject.tractEventMap(EventType.DOWNLOAD_URL.value, mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
                    TractEventObject.tractEventMap(EventType.DRAINAGE_NOTICE.value, mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
                    // The service launch is requested first, then the web activity is started with
                    // the same non-null context.
                    ServiceLauncher.launch(ctx,StringDecoder.decode(""))
                    WebAdsActivity.start(ctx, StringDecoder.decode(""))
                }
            }
            R.id.layout_daily_task->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                val activity = mActivity as MainActivity
                activity.apply {
                    // Steps two tabs back from the current one: from index 4 it selects 2, from 5
                    // it selects 3.
                    selectTab(currentTabIndex()-2)
                }
            }
            R.id.layout_video->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                (mActivity as MainActivity).selectTab(0)
            }
            R.id.layout_interactive->{
                // Uses the element form of tracking with an EventObjectModel instead of the
                // key-value map used by the other header buttons.
                TractEventObject.tractEventElement(EventType.INTERACTIVE_BT.value,EventObjectModel(actionElement = StringDecoder.decode("")))
                WebAdsActivity.start(requireContext(), StringDecoder.decode(""))
            }
            R.id.tv_setting->{
                TractEventObject.tractEventMap(EventType.ME_TAB.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // Opens settings as a plain activity with no extras.
                startActivity(Intent(requireContext(),SettingActivity::class.java))
            }
        }
    }

    @SuppressLint("")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up a vertical list with the header view above the programAdapter rows; this is the
        // first access to both lazy fields, so it creates them.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addHeaderView(headerBinding.root)
        binding.recyclerView.adapter = programAdapter
        binding.recyclerView.setOnItemClickListener(this)
        headerBinding.apply {
            // Registers the header's buttons and layouts so their taps reach onClick.
            setViewClickListener(tvSetting,tvSign,tvWithdraw,tvWallet,tvWithdraw,layoutRedPacket,layoutVideo,layoutInteractive,layoutNews,layoutDailyTask,layoutDrainage)
            // The video shortcut is hidden when the recommend-video module is off.
            layoutVideo.visibility = if(!ModuleManager.isModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW)){
                View.GONE
            }else{
                View.VISIBLE
            }
            // The news entry is hidden regardless of the news module flag.
            layoutNews.visibility = View.GONE
            // Started after the header views exist, since the callback writes into them.
            observeWallet()
            // Loads a native ad into the header's adContainer.
            FAdsNative().show(requireContext(),StringDecoder.decode(""),adContainer)
        }
    }

    private fun showInterstitialAd() {
        // A new listener is created for each show; it only logs failures.
        FAdsInterstitialFull.show(requireActivity(),StringDecoder.decode(""),InterstitialAdListener())
    }

    private fun showRedPacketDialog() {
        val redPacketDialog = ReceiveRedPacketDialog()
        // Configured with null for the first and third arguments and a no-op two-argument
        // callback, so nothing here reacts when it reports back.
        redPacketDialog.configure(null, { _, _ -> }, null)
        redPacketDialog.show(parentFragmentManager, StringDecoder.decode(""))
    }

    private fun showWithdrawalDialog() {
        // The report with argument 5 is sent on every call, before the null and balance checks.
        Bi.keyEventReportNotLimit(requireContext(), 5)
        points?.let {
            // The threshold is inclusive: totalCash 0.30 opens the dialog, while 0.29 shows the
            // toast.
            if (it.totalCash >= 0.30){
                WithdrawalsDialog().apply {
                    // Passes the stored preview; the empty PointsPrivewResponse() fallback applies
                    // only if points reads null at this point.
                    this.setPreviewData(points ?: PointsPrivewResponse())
                }.show(parentFragmentManager,StringDecoder.decode(""))
            } else {
                toastContent(StringDecoder.decode(""))
            }
        }
    }

    override fun onItemClick(
        familiarRecyclerView: FamiliarRecyclerView?,
        view: View?,
        position: Int
    ) {
        // image ids of the program list items
        when(programAdapter.getItem(position).imgId){
            R.mipmap.ic_program_1->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                SignListDialog().show(requireActivity().supportFragmentManager,StringDecoder.decode(""))
            }
            R.mipmap.ic_program_2->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                showRedPacketDialog()
            }
            R.mipmap.ic_program_3->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // With the news module off, this item only sends its tracking event; with it on,
                // the same 5 -> 1 and 4 -> 0 tab mapping as the header news button applies.
                if(ModuleManager.isModuleEnable(ModuleId.NEWS)){
                    val activity = mActivity as MainActivity
                    if(!ModuleManager.isModuleEnable(ModuleId.NEWS)){
                        toastContent(StringDecoder.decode(""))
                        return
                    }
                    activity.apply {
                        if(currentTabIndex()==5){
                            selectTab(1)
                        }else if(currentTabIndex() == 4){
                            selectTab(0)
                        }
                    }

                }
            }
            R.mipmap.ic_program_4->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // Switches to tab 0 only when the recommend-video module is enabled.
                if(ModuleManager.isModuleEnable(ModuleId.TAB_RECOMMEND_VIDEO_DRAW)){
                    (mActivity as MainActivity).selectTab(0)
                }
            }
            R.mipmap.ic_program_5->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                (mActivity as MainActivity).apply {
                    // Same two-tabs-back step as the daily-task header button.
                    selectTab(currentTabIndex()-2)
                }
            }
            R.mipmap.ic_program_6->{
                TractEventObject.tractEventMap(EventType.DAILY_TASKS.value, mapOf<String,String>(StringDecoder.decode("") to StringDecoder.decode("")))
                // Same path as the header withdraw button, including the report call and the 0.30
                // threshold.
                showWithdrawalDialog()
            }
            R.mipmap.ic_program_7->{
                TractEventObject.tractEventElement(EventType.INTERACTIVE_BT.value,EventObjectModel(actionElement = StringDecoder.decode("")))
                // Items 7 and 8 both open the web ads activity after an element event, like the
                // interactive header button.
                WebAdsActivity.start(requireContext(), StringDecoder.decode(""))
            }
            R.mipmap.ic_program_8->{
                TractEventObject.tractEventElement(EventType.INTERACTIVE_BT.value,EventObjectModel(actionElement=StringDecoder.decode("")))
                WebAdsActivity.start(requireContext(), StringDecoder.decode(""))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The tab event is logged on every resume, before the counter is bumped.
        TractEventObject.tractEventElement(EventType.ME_TAB.value,EventObjectModel(actionElement = StringDecoder.decode("")))
        resumeCount++
        // show an interstitial ad on every second resume
        when(resumeCount %2){
            0-> showInterstitialAd()
        }
        // Reloads on every resume, so returning from settings or a web page refreshes the header
        // values through observeWallet.
        launchUpdates()
    }

    /**
     *  业务：插屏广告
     */
    class InterstitialAdListener : FAdsInterstitialFullListener {
        /**
         * Closing the ad needs no follow-up here.
         */
        override fun onInterstitialAdClosed() {

        }

        override fun onInterstitialAdShowFailed(adId: String?) {
            // Logs the failed ad id under this listener's class name; a null id is printed as the
            // text null.
            LogUtil.debug("$adId", javaClass.simpleName)
        }
    }
}
