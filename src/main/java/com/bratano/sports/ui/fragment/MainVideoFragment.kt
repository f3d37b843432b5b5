/*
 * Hosts a feed video view and a reward envelope countdown on one video tab. The view model's event
 * flow delivers reward-time data, which sets the envelope's task id, time and points text. Two
 * timers run together: a six-second CountDownTimer and the envelope's own countdown, paused and
 * started as a pair by pauseTimer and resumeTimer. When the envelope countdown finishes, the
 * reward for the stored task id is requested. Views are set up on the first resume, not at view
 * creation.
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
import com.galmera.clibrary.utils.flow.FlowObserver
import com.galmera.clibrary.widget.CountDownView
import com.mediation.draw.tt.TTDrawView
import com.mediation.draw.tt.TTNewsListener
import com.utils.library.ui.AbstractBaseFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.model.EventObjectModel
import com.bratano.sports.databinding.FragmentBaiduVideoBinding
import com.bratano.sports.core.event.VideoBubbleEvent
import com.bratano.sports.core.event.VideoRewardTimeEvent
import com.bratano.sports.core.event.VideoToastEvent
import com.bratano.sports.model.viewmodel.MainVideoFragmentViewModel

class MainVideoFragment :
    AbstractBaseFragment<FragmentBaiduVideoBinding, MainVideoFragmentViewModel>() {

    /**
     * Built on first access, so it needs the fragment attached because requireContext throws
     * otherwise.
     */
    val drawView: TTDrawView by lazy {
        TTDrawView(requireContext()).apply {
            setVideo(this@MainVideoFragment)
        }
    }

    /**
     * Stays 0 until a reward-time event arrives; onResume only restarts the timers once it is
     * positive.
     */
    private var taskId = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Never set back to true, so setupViews runs on the first resume of this fragment instance
     * only.
     */
    private var initPending = true

    override fun getViewModel(): Class<MainVideoFragmentViewModel> {
        return MainVideoFragmentViewModel::class.java
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?):
        FragmentBaiduVideoBinding = FragmentBaiduVideoBinding.inflate(inflater)

    override fun onDestroyView() {
        // Cancelling stops any pending onFinish from calling pauseTimer after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.countDownView.stopAnim()
        super.onDestroyView()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Six seconds with one-second ticks; onTick does nothing, so only the finish matters.
        countDownTimer = object : CountDownTimer(6000L, 1000L) {
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
            }

            // After six seconds of running, both timers pause, so the envelope countdown advances
            // only in six-second windows opened by resumeTimer.
            override fun onFinish() {
                pauseTimer()
                cancel()
            }
        }

        observeEvents()
    }

    override fun onPause() {
        super.onPause()
        pauseTimer()
    }

    override fun onResume() {
        super.onResume()
        // Sends a tracking event on every resume, not only the first.
        TractEventObject.tractEventElement(EventType.VIDEO_TAB.value, EventObjectModel(null, StringDecoder.decode("")))
        // For example, a reward event that arrived while paused set taskId to 12; this resume then
        // starts the countdown it skipped.
        if (taskId > 0) {
            resumeTimer()
        }
        if (initPending) {
            initPending = false
            setupViews()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only touch the draw view once the view binding exists
        if (_binding != null) {
            drawView.setVideoUserVisibleHint(isVisibleToUser)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    @SuppressLint("")
    private fun observeEvents() {
        FlowObserver.observe(mViewmodel.liveEvents(), this) { event ->
            when (event) {
                is VideoRewardTimeEvent -> {
                    // The task id is kept for the reward request made when the envelope countdown
                    // finishes.
                    taskId = event.data.taskId
                    binding.countDownView.setCountdownTime(event.data.remainTime)
                    // The envelope text is a decoded prefix followed by the points value.
                    binding.countDownView.setEnvelopText("${StringDecoder.decode("")}${event.data.points}")
                    // If not resumed, the timers stay paused and onResume starts them, since
                    // taskId is now positive.
                    if (isResumed) {
                        resumeTimer()
                    }
                }
                is VideoBubbleEvent -> {
                    // A bubble event asks for fresh reward time, but only while resumed, so
                    // background events are dropped.
                    if (isResumed) {
                        loadTask()
                    }
                }
                is VideoToastEvent -> {
                    // Only a toast whose content equals the view model's default text triggers a
                    // new reward-time request.
                    if (event.content == mViewmodel.defaultText) {
                        if (isResumed) {
                            loadTask()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun loadReward(taskId: Long) {
        // launchWhenCreated holds the request until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            mViewmodel.fetchTaskReward(taskId)
        }
    }

    private fun loadTask() {
        lifecycleScope.launchWhenCreated {
            mViewmodel.fetchRewardTime()
        }
    }

    private fun setupViews() {
        drawView.setListener(object : TTNewsListener {
            override fun onVideoStarted() {
            }

            // Each finished video opens a new six-second window for the envelope countdown.
            override fun onVideoEnded(count: Int) {
                resumeTimer()
            }
        })
        // The draw view fills the container in both directions.
        binding.videoContainer.addView(
            drawView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
        binding.countDownView.setImageResource(R.drawable.ic_envelop_video)
        binding.countDownView.setAddCountDownListener(object : CountDownView.OnCountDownFinishListener {
            override fun countDownFinished() {
                // A countdown that ends while not resumed requests no reward.
                if (isResumed) {
                    loadReward(taskId)
                }
            }
        })

        // Requests the first reward time once the views and listeners are in place.
        loadTask()
    }

    private fun pauseTimer() {
        countDownTimer?.cancel()
        binding.countDownView.pause()
    }

    /**
     * CountDownTimer.start begins again from the full six seconds on each call.
     */
    private fun resumeTimer() {
        countDownTimer?.start()
        binding.countDownView.startCountDown()
    }
}
