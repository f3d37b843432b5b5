/*
 * Runs a bonus screen with a seven-day check-in strip, up to six pop-gold bubbles, bonus totals,
 * and buttons that open reward ads, web pages or a cash-extract screen. Data arrives as typed
 * events from the view model's liveEvents flow. observeViewModel dispatches each event to the code
 * that updates its views, and most branches also send a tracking call through TractEventObject.
 * Several branches, and some click handlers, launch task objects on lifecycleScope, and onResume
 * launches one through a 2-second throttle. The view lists are built lazily from binding, so they
 * are first touched only after the view exists.
 */
package com.bratano.sports.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.utils.flow.FlowObserver
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.ktxGetColor
import com.utils.library.utils.ktxGetDrawable
import com.utils.library.utils.toastContent
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.core.event.BonusPopListEvent
import com.bratano.sports.core.event.BonusShowEvent
import com.bratano.sports.core.event.BonusToastState
import com.bratano.sports.core.event.CheckinState
import com.bratano.sports.core.event.SignInEvent
import com.bratano.sports.databinding.FragmentBonusBinding
import com.bratano.sports.model.viewmodel.BonusFragmentViewModel
import com.bratano.sports.ui.MainActivity
import com.bratano.sports.ui.activity.WebAdsActivity
import com.bratano.sports.ui.activity.welfare.BonusExtractActivity
import com.bratano.sports.widget.dialog.ReceiveRedPacketDialog
import com.bratano.sports.widget.dialog.SignInDouebleDialog
import kotlin.jvm.internal.Ref

/**
 * The fragment is its own click listener: views registered with setViewClickListener or
 * setOnClickListener(this) end up in onClick, which dispatches on the view id.
 */
class BonusFragment : AbstractBaseFragment<FragmentBonusBinding, BonusFragmentViewModel>() {

    /**
     * Time in milliseconds of the last throttled run. It starts at 0, so the first throttle call
     * always runs.
     */
    private var lastRefreshTime = 0L
    /**
     * A single dialog instance, created on the first SignInEvent and reused by every later one.
     */
    private val signInDialog by lazy { SignInDouebleDialog() }

    /**
     * Index i holds the image for checkinRecords[i], so these lists assume one view per record,
     * seven in all.
     */
    private val checkinImages by lazy {
        listOf(
            binding.ivDay1, binding.ivDay2, binding.ivDay3,
            binding.ivDay4, binding.ivDay5, binding.ivDay6, binding.ivDay7
        )
    }

    private val checkinDayTexts by lazy {
        listOf(
            binding.tvCheckinDay1, binding.tvCheckinDay2, binding.tvCheckinDay3, binding.tvCheckinDay4,
            binding.tvCheckinDay5, binding.tvCheckinDay6, binding.tvCheckinDay7
        )
    }

    private val rewardTexts by lazy {
        listOf(
            binding.tvReward1, binding.tvReward2, binding.tvReward3, binding.tvReward4,
            binding.tvReward5, binding.tvReward6, binding.tvReward7
        )
    }

    /**
     * The list order is 1, 4, 2, 5, 3, 6, and item i of a BonusPopListEvent goes to position i.
     * For example, two items show popGold1 and popGold4.
     */
    private val popGoldViews by lazy {
        listOf(
            binding.popGold1, binding.popGold4, binding.popGold2,
            binding.popGold5, binding.popGold3, binding.popGold6
        )
    }

    /**
     * Stays null until the first BonusShowEvent, so the extract-cash click does nothing before
     * that.
     */
    private var bonusShow: BonusShowResponse? = null

    override fun getViewModel() = BonusFragmentViewModel::class.java

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBonusBinding.inflate(inflater)

    @SuppressLint("")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewClickListener(
            binding.tvExtractCash, binding.tvApplyExtract, binding.layoutReceiveSign,
            binding.layoutReceiveTask, binding.layoutReceiveIdea
        )

        setPopGoldClickListeners()
        observeViewModel()
    }

    @SuppressLint("")
    private fun observeViewModel() {
        // Events of types not listed fall into the empty else branch and change nothing.
        FlowObserver.observe(mViewmodel.liveEvents(), this) { event ->
            when (event) {
                is CheckinState -> {
                    handleCheckinState(event)
                }

                is BonusToastState -> {
                    toastContent(event.message)
                    // Dismisses the progress dialog together with showing the message, as the
                    // SignInEvent branch also does.
                    progressDialog.dismiss()
                }
                is SignInEvent -> {
                    // Two tracking calls use the same event type; the second appends the points
                    // from the response to a decoded value.
                    TractEventObject.tractEventMap(
                        EventType.DIVIDEND_SIGN_IN.value,
                        mapOf(StringDecoder.decode("") to StringDecoder.decode(""))
                    )
                    TractEventObject.tractEventMap(
                        EventType.DIVIDEND_SIGN_IN.value,
                        mapOf(StringDecoder.decode("") to StringDecoder.decode("") + event.response.points.toString())
                    )
                    progressDialog.dismiss()
                    // The dialog is shown only while an activity is attached, but the refresh task
                    // below is launched either way.
                    mActivity?.let { activity ->
                        signInDialog.configure(
                            event.taskId, StringDecoder.decode("")
                        )
                        signInDialog.show(
                            activity.supportFragmentManager,
                            StringDecoder.decode("")
                        )
                    }
                    // launchWhenCreated runs the task only once the lifecycle is at least CREATED
                    // and suspends it while below that state.
                    lifecycleScope.launchWhenCreated(SignInRefreshTask(this))
                }
                is BonusPopListEvent -> {
                    // Hiding all six first means bubbles left over from an earlier, longer list do
                    // not stay visible.
                    popGoldViews.forEach { it.visibility = View.INVISIBLE }
                    event.items.forEachIndexed { index, response ->
                        popGoldViews[index].setTakeId(response.id)
                        popGoldViews[index].visibility = View.VISIBLE
                        TractEventObject.tractEventMap(
                            EventType.DIVIDEND_BUBBLE.value,
                            mapOf(
                                StringDecoder.decode("") to response.points
                            )
                        )
                    }
                    // With no items, the bubble container is hidden and the receive button gets
                    // the grey drawable and loses its listener, so taps do nothing. Otherwise the
                    // button is re-enabled with the fragment as its listener.
                    if(event.items.size <= 0){
                        binding.layoutPopGold.visibility = View.GONE
                        binding.btnReceiveBonus.background = mContext?.let {
                            it.ktxGetDrawable(R.drawable.checkin_btn_n)
                        }
                        binding.btnReceiveBonus.setOnClickListener(null)
                    }else{
                        binding.layoutPopGold.visibility = View.VISIBLE
                        binding.btnReceiveBonus.background = mContext?.let {
                            it.ktxGetDrawable(R.drawable.checkin_btn)
                        }
                        binding.btnReceiveBonus.setOnClickListener(this)
                    }

                }
                is BonusShowEvent -> {
                    // Kept for the extract-cash click, which passes this response on to
                    // BonusExtractActivity.
                    this@BonusFragment.bonusShow = event.response
                    binding.tvBonusRate.text = event.response.bonusRate
                    binding.tvBonusCash.text =
                        StringDecoder.decode("") + event.response.nowBonusCash.toString()
                    binding.tvHistoryBonus.text =
                        event.response.nowHisBonus.toString() + StringDecoder.decode("")
                    TractEventObject.tractEventMap(
                        EventType.DIVIDEND_CENTER.value,
                        mapOf(
                            StringDecoder.decode("") to event.response.nowHisBonus
                        )
                    )
                    lifecycleScope.launchWhenCreated(BonusShowRefreshTask(this))
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws the check-in strip from one CheckinState and then picks the sign-in button's look
     * and click listener from the same state.
     */
    private fun handleCheckinState(event: CheckinState) {
        val checkin = event.checkin
        // A record whose status matches the decoded value gets the plain background and a decoded
        // label. Any other record gets black text, and the record at index 2 and the last record
        // get day_record_bg_0; with seven records, those are indices 2 and 6.
        checkin.checkinRecords.forEachIndexed { index, record ->
            if (record.pointsInfo.pointsStatus == StringDecoder.decode("")) {
                checkinImages[index].background =
                    mContext?.let { it.ktxGetDrawable(R.mipmap.day_record_bg_n) }
                checkinDayTexts[index].text = StringDecoder.decode("")
            } else {
                mContext?.let {
                    checkinDayTexts[index].setTextColor(
                        it.ktxGetColor(
                            com.utils.library.R.color.text_black_333333
                        )
                    )
                }
                // The third and the last day use a different background
                checkinImages[index].background = mContext?.let {
                    it.ktxGetDrawable(
                        if (index == 2 || index == checkin.checkinRecords.size - 1)
                            R.mipmap.day_record_bg_0
                        else R.mipmap.day_record_bg
                    )
                }
            }
        }

        // The button is drawn active only while today is not yet checked in.
        mContext?.let {
            binding.tvSignIn.background = ContextCompat.getDrawable(
                it,
                if (!checkin.todayCheckedIn) R.drawable.checkin_btn else R.drawable.checkin_btn_n
            )
        }

        // checkinDays is a count starting at 1. For example, 3 updates index 2, which shows the
        // decoded prefix plus that record's point, and both its day and reward texts turn white; 0
        // skips this. It runs after the loop, so the white colour wins over the black set there.
        if (checkin.checkinDays > 0) {
            checkinDayTexts[checkin.checkinDays - 1].text =
                StringDecoder.decode("") + checkin.checkinRecords[checkin.checkinDays - 1].pointsInfo.point
            mContext?.let {
                checkinDayTexts[checkin.checkinDays - 1].setTextColor(
                    it.ktxGetColor(
                        R.color.text_white_ffffff
                    )
                )
                rewardTexts[checkin.checkinDays - 1].setTextColor(
                    it.ktxGetColor(
                        R.color.text_white_ffffff
                    )
                )
            }
        }

        // The SignInClickListener, which receives the fragment and the event, is used only when
        // today is unchecked and the status matches. Each call builds a new Ref.LongRef at 0, so
        // no state from a previous listener is carried over.
        if (!checkin.todayCheckedIn && checkin.pointsInfo.pointsStatus == StringDecoder.decode("")) {
            val lastClick = Ref.LongRef()
            lastClick.element = 0L
            binding.tvSignIn.setOnClickListener(
                SignInClickListener(
                    binding.tvSignIn,
                    1500L,
                    lastClick,
                    true,
                    this,
                    event
                )
            )
        } else {
            // Same view, 1500 ms value and flag as above, but with no fragment or event passed in.
            val lastClick = Ref.LongRef()
            lastClick.element = 0L
            binding.tvSignIn.setOnClickListener(
                DebouncedClickListener(
                    binding.tvSignIn,
                    1500L,
                    lastClick,
                    true
                )
            )
        }
        // Tracks the check-in total between two decoded strings each time a state is handled.
        TractEventObject.tractEventMap(
            EventType.DIVIDEND_SIGN_IN.value,
            mapOf(
                StringDecoder.decode("") to StringDecoder.decode("") + checkin.checkinDaysTotal +
                        StringDecoder.decode("")
            )
        )
    }

    // Runs function only when more than minTime ms have passed since the last run
    private fun throttle(minTime: Long = 2000L, function: () -> Unit) {
        // Example: a call at t=10000 runs and stores 10000. A call at 11500 is skipped (1500 ms),
        // and one at 12500 runs (2500 ms).
        val curTime = System.currentTimeMillis()
        // The comparison is strict, so a call exactly 2000 ms after the last run is skipped.
        if (curTime - lastRefreshTime > minTime) {
            lastRefreshTime = curTime
            function()
        }
    }

    private fun setPopGoldClickListeners() {
        // Each bubble gets its own listener, built with that bubble view and the fragment.
        popGoldViews.forEach { view ->
            view.setClickListener(
                PopGoldClickListener(view, this)
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_receive_bonus -> {
                TractEventObject.tractEventMap(
                    EventType.DIVIDEND_RECEIVE.value,
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                // Inside apply, the bare visibility refers to tvReceiveTip. Animations play only
                // on the bubbles currently visible.
                binding.tvReceiveTip.apply {
                    for(popGold in popGoldViews) {
                        if (popGold.visibility == View.VISIBLE) {
                            popGold.playPopAnimation()
                        }
                    }
                    visibility = View.GONE
                }
                // The ExtractRefreshTask is launched only from the onReward callback passed here.
                RewardAdManager.AdManagerInstance.instance().showRewardAd(
                    mActivity, onReward = {
                        lifecycleScope.launchWhenCreated(
                            ExtractRefreshTask(
                                this
                            )
                        )
                    }
                )
            }

            // The cast requires the host activity to be a MainActivity.
            R.id.img_receive_task -> {
                TractEventObject.tractEventMap(
                    EventType.DIVIDEND_PARADISE.value,
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                (mActivity as MainActivity).selectTab(0)
            }

            R.id.img_receive_sign -> {
                TractEventObject.tractEventMap(
                    EventType.DIVIDEND_PARADISE.value,
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                showRedPacketDialog()
            }

            R.id.img_receive_idea -> {
                TractEventObject.tractEventMap(
                    EventType.DIVIDEND_PARADISE.value,
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                // requireContext throws when the fragment is detached, whereas the branch below
                // uses mContext?.let and simply does nothing.
                WebAdsActivity.start(
                    requireContext(),
                    StringDecoder.decode("")
                )
            }

            R.id.img_apply_extract -> {
                mContext?.let {
                    WebAdsActivity.start(
                        it, StringDecoder.decode("")
                    )
                }
            }

            R.id.iv_extract_cash -> {
                // Needs both a cached bonus response and a context; if either is missing, the
                // click does nothing.
                bonusShow?.let { response ->
                    mContext?.let { context ->
                        BonusExtractActivity.start(
                            response,
                            context
                        )
                    }
                }
            }
        }
    }

    /**
     * Refreshes go through throttle, so repeated calls within 2 s launch BonusRefreshTask only
     * once.
     */
    private fun refreshBonus() {
        throttle {
            lifecycleScope.launchWhenCreated(BonusRefreshTask(this))
        }
    }

    /**
     * Tracking fires on every resume, while refreshBonus launches its task at most once per 2 s.
     */
    override fun onResume() {
        super.onResume()
        TractEventObject.tractEventMap(
            EventType.DIVIDEND_CENTER.value,
            mapOf(
                StringDecoder.decode("") to StringDecoder.decode("")
            )
        )
        refreshBonus()
    }

    /**
     * A new dialog and callback are built on every click, unlike the reused signInDialog.
     */
    private fun showRedPacketDialog() {
        val dialog = ReceiveRedPacketDialog()
        // Inside this object, this refers to the callback, so the task launches below name
        // this@BonusFragment.
        val callback = object : ReceiveRedPacketDialog.InteractCallback {
            override fun onReceiveBtnClick(view: View) {
                TractEventObject.tractEventMap(
                    EventType.DIVIDEND_SUCCESS.value,
                    mapOf(
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
                // The three callbacks are passed by position. The first launches
                // SignInRefreshTask. The second ignores its three arguments and, like the third,
                // launches ExtractRefreshTask.
                RewardAdManager.AdManagerInstance.instance().showRewardAd(
                    mActivity,
                    {
                        lifecycleScope.launchWhenCreated(
                            SignInRefreshTask(this@BonusFragment)
                        )
                    },
                    { _, _, _ ->
                        lifecycleScope.launchWhenCreated(
                            ExtractRefreshTask(this@BonusFragment)
                        )
                    },
                    { lifecycleScope.launchWhenCreated(
                        ExtractRefreshTask(this@BonusFragment)
                    )}
                )
            }
        }
        dialog.configure(null, callback)
        // Shown through parentFragmentManager, while signInDialog uses the activity's
        // supportFragmentManager.
        dialog.show(parentFragmentManager,StringDecoder.decode(""))
    }
}
