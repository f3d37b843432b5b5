/*
 * Embeds a news feed view and drives a reward countdown alongside it. On the first resume, the
 * news view is added and the task status is requested from the view model; the resulting
 * NewsRewardTimeEvent supplies the task id, remaining time and points for the countdown view. When
 * that countdown finishes while the fragment is resumed, the reward for the stored task id is
 * fetched. A 6-second CountDownTimer is started with the countdown view and pauses it when it
 * ends, so the countdown view advances only in 6-second windows started by feed activity or by
 * resuming.
 */
package com.bratano.sports.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.utils.flow.flowData
import com.galmera.clibrary.widget.CountDownView
import com.mediation.draw.tt.TTNewsListener
import com.mediation.draw.tt.TTNewsView
import com.utils.library.ui.AbstractBaseFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.model.EventObjectModel
import com.bratano.sports.databinding.FragmentBaiduBinding
import com.bratano.sports.core.event.NewsBubbleEvent
import com.bratano.sports.core.event.NewsRewardTimeEvent
import com.bratano.sports.core.event.NewsToastEvent
import com.bratano.sports.model.viewmodel.MainNewsFragmentViewModel

class MainNewsFragment : AbstractBaseFragment<FragmentBaiduBinding, MainNewsFragmentViewModel>() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays 0 until a NewsRewardTimeEvent arrives; onResume checks that it is above 0 before
     * restarting the countdown.
     */
    private var taskId: Long = 0
    /**
     * Lets setupNewsView run only on the first onResume of this fragment instance.
     */
    private var needsInit = true

    override fun getViewModel(): Class<MainNewsFragmentViewModel> =
        MainNewsFragmentViewModel::class.java

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentBaiduBinding = FragmentBaiduBinding.inflate(inflater)

    override fun onDestroyView() {
        pauseCountDown()
        // The timer is dropped together with the view, so later start or cancel calls do nothing
        // until onFragmentViewCreated builds a new one.
        countDownTimer = null
        binding.countDownView.stopAnim()
        super.onDestroyView()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Worked case: the feed starts, so startCountDown starts this timer and the countdown
        // view; 6000 ms later onFinish pauses the countdown view again. Each new start restarts
        // the 6-second window.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                pauseCountDown()
                cancel()
            }
        }
        observeEvents()
    }


    /**
     * 获取奖励
     */
    private fun loadReward(taskId: Long) {
        // launchWhenCreated runs the request only while the lifecycle is at least CREATED, and
        // suspends it otherwise.
        lifecycleScope.launchWhenCreated { mViewmodel.fetchTaskReward(taskId) }
    }

    private fun loadTaskStatus() {
        lifecycleScope.launchWhenCreated {
            mViewmodel.fetchRewardTime()
        }
    }

    private fun setupNewsView() {
        val newsView = TTNewsView(requireContext())
        newsView.setAllTab(this)
        // Feed activity reported through onStart opens another countdown window; tab changes are
        // ignored.
        newsView.setListener(object : TTNewsListener {
            override fun onStart() {
                startCountDown()
            }

            override fun onTabChanged(tabIndex: Int) {
            }

        })
        val baiduParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT,
        )
        binding.newsContainer.addView(newsView, baiduParams)
        binding.countDownView.setImageResource(R.mipmap.icon_money)
        binding.countDownView.setAddCountDownListener(object : CountDownView.OnCountDownFinishListener {
            override fun countDownFinished() {
                // A countdown that finishes while the fragment is not resumed earns no reward
                // request.
                if (isResumed)
                    loadReward(taskId)
            }
        })
        loadTaskStatus()
    }

    private fun observeEvents() {
        // The view model's events are delivered through flowData, with this fragment passed as the
        // owner; inside the block, this is the event itself.
        mViewmodel.liveEvents().flowData(this) {
            when (this) {
                is NewsRewardTimeEvent -> {
                    taskId = data.taskId
                    // The server-supplied remaining time and points replace whatever the countdown
                    // view showed; the countdown starts only if the fragment is visible.
                    binding.countDownView.setCountdownTime(data.remainTime)
                    binding.countDownView.setEnvelopText(StringDecoder.decode("") + data.points)
                    if (isResumed) {
                        startCountDown()
                    }
                }

                is NewsBubbleEvent -> {
                    if (isResumed)
                        loadTaskStatus()
                }

                is NewsToastEvent -> {
                    // Only a toast whose content equals the view model's defaultText triggers a
                    // status reload.
                    if (content == mViewmodel.defaultText && isResumed) {
                        loadTaskStatus()
                    }
                }
            }
        }
    }

    private fun pauseCountDown() {
        countDownTimer?.cancel()
        binding.countDownView.pause()
    }

    private fun startCountDown() {
        countDownTimer?.start()
        binding.countDownView.startCountDown()
    }

    override fun onPause() {
        super.onPause()
        pauseCountDown()
    }

    override fun onResume() {
        super.onResume()
        TractEventObject.tractEventElement(
            EventType.NEWS_TAB.value,
            EventObjectModel(
                desc = StringDecoder.decode("")
            )
        )
        // Before any task has been received there is nothing to count down, so resuming leaves the
        // countdown stopped.
        if (taskId > 0L) {
            startCountDown()
        }
        if (needsInit) {
            needsInit = false
            setupNewsView()
        }
    }
}
