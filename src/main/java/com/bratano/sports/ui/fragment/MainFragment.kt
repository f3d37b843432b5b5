/*
 * Home tab that shows steps, points and check-in state, lays out collectable bubbles, pins the
 * red-packet bubble to a floating view and opens reward dialogs. Events from the view model's
 * liveEvents become UI updates. refresh reloads points, bubbles and check-in state; it runs on
 * every resume and from the close callbacks given to the dialogs opened here. Tapping a bubble or
 * the floating view collects it through the view model.
 */
package com.bratano.sports.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.net.model.response.BubbleListPopResponse
import com.galmera.clibrary.net.model.response.BubbleResponse
import com.galmera.clibrary.utils.flow.FlowObserver
import com.utils.library.ui.AbstractBaseFragment
import com.utils.library.utils.toastContent
import com.bratano.sports.R
import com.bratano.sports.core.event.BubbleEvent
import com.bratano.sports.core.event.BubbleListEvent
import com.bratano.sports.core.event.LoadingEvent
import com.bratano.sports.core.event.NewUserRewardEvent
import com.bratano.sports.core.event.PointsEvent
import com.bratano.sports.databinding.FragmentMainBinding
import com.bratano.sports.model.viewmodel.MainFragmentViewModel
import com.bratano.sports.ui.MainActivity
import com.bratano.sports.ui.activity.sport.SportActivity
import com.bratano.sports.ui.activity.welfare.StepRedPacketActivity
import com.bratano.sports.widget.RedPacketProgress
import com.bratano.sports.widget.dialog.LastStepTipDialog
import com.bratano.sports.widget.dialog.NewUserRedPacketDialog
import com.bratano.sports.widget.dialog.ReceiveGoldDialog
import com.bratano.sports.widget.dialog.ReceiveRedPacketDialog

/**
 * Bubble type that marks the red packet; it decides both the floating view and which dialog opens
 * after collecting.
 */
private const val RED_PACKET = "redPacket"

class MainFragment : AbstractBaseFragment<FragmentMainBinding, MainFragmentViewModel>() {

    override fun getViewModel() = MainFragmentViewModel::class.java

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentMainBinding.inflate(inflater)

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewClickListener(binding.tvSteps, binding.tvSport, binding.ivFloat)
        // When the tip dialog closes, the item is marked claimed and the bar is redrawn. The call
        // goes through _binding because the view may already be gone.
        binding.redPacketProgress.setClickListener(object : RedPacketProgress.ItemClickListener {
            override fun onItemClick(position: Int) {
                LastStepTipDialog().apply {
                    setup(position, object : LastStepTipDialog.CloseCallback {
                        override fun onClose() {
                            _binding?.redPacketProgress?.run { markItemClaimed(position); updateAll() }
                        }
                    })
                }.show(parentFragmentManager, null)
            }
        })
        FlowObserver.observe(mViewmodel.liveEvents(), viewLifecycleOwner) { event ->
            when (event) {
                is PointsEvent -> binding.tvPoints.text =
                    getString(R.string.main_points, event.points.totalPoints, event.points.totalCash)
                is BubbleListEvent -> showBubbles(event.bubbles)
                is BubbleEvent -> showCollected(event.bubble)
                is NewUserRewardEvent -> NewUserRedPacketDialog(event.reward.taskId, {}, { _, _ -> refresh() })
                    .show(parentFragmentManager, null)
                is LoadingEvent -> toastContent(event.content)
            }
        }
        lifecycleScope.launchWhenCreated { mViewmodel.fetchNewUserReward(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume updates steps and points after the user returns from other
        // screens.
        refresh()
    }

    override fun onPause() {
        super.onPause()
        mViewmodel.hideFloatingView()
    }

    private fun refresh() {
        // Returns early when the view is gone, since dialog callbacks can call this after the view
        // is destroyed.
        val binding = _binding ?: return
        binding.redPacketProgress.updateAll()
        // Steps are read once from MainActivity's stored counter value, so the text changes only
        // when refresh runs.
        binding.tvSteps.text = getString(R.string.main_steps, MainActivity.getStepCount())
        // The three fetches run in order in one coroutine on the view lifecycle. The check-in
        // callback reads _binding again because it may run after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            mViewmodel.fetchPointsPreview()
            mViewmodel.fetchBubbles(requireContext())
            mViewmodel.checkTodayCheckedIn {
                _binding?.tvCheckIn?.setText(if (it) R.string.main_checked_in else R.string.main_not_checked_in)
            }
        }
    }

    private fun showBubbles(bubbles: List<BubbleListPopResponse>) {
        // Only the first red-packet bubble is taken. The identity filter removes just that object,
        // so any later red-packet bubble stays in the plain list. For example, three bubbles with
        // one red packet give two labels plus the floating view.
        val redPacket = bubbles.firstOrNull { it.bubbleType == RED_PACKET }
        binding.layoutBubbles.removeAllViews()
        bubbles.filter { it !== redPacket }.forEach { bubble ->
            binding.layoutBubbles.addView(TextView(requireContext()).apply {
                text = "+${bubble.points}"
                setPadding(24, 24, 24, 24)
                setOnClickListener { collect(bubble) }
            })
        }
        // The tag holds the red-packet bubble, or null, for onClick to collect; with null, a tap
        // does nothing.
        binding.ivFloat.tag = redPacket
        if (redPacket != null) {
            mViewmodel.showFloatingView(binding.ivFloat, binding.root)
        } else {
            mViewmodel.hideFloatingView()
            binding.ivFloat.visibility = View.GONE
        }
    }

    private fun collect(bubble: BubbleListPopResponse) {
        lifecycleScope.launchWhenCreated {
            mViewmodel.collectBubbleTask(bubble.taskId, 0, true, bubble.bubbleType == RED_PACKET)
        }
    }

    private fun showCollected(bubble: BubbleResponse) {
        // A red-packet reply opens the red-packet dialog with its task id. Any other reply,
        // including one with no pointsBubble, opens the gold dialog. Both dialogs get a callback
        // that calls refresh.
        val dialog = if (bubble.pointsBubble?.bubbleType == RED_PACKET) {
            ReceiveRedPacketDialog().apply { configure(bubble.pointsBubble?.taskId, { _, _ -> refresh() }, bubble) }
        } else {
            ReceiveGoldDialog().apply {
                configure(bubble, object : ReceiveGoldDialog.DismissCallback {
                    override fun onClosed() = refresh()
                })
            }
        }
        dialog.show(parentFragmentManager, null)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvSteps -> startActivity(Intent(requireContext(), StepRedPacketActivity::class.java))
            binding.tvSport -> startActivity(Intent(requireContext(), SportActivity::class.java))
            // The tag is set by showBubbles; a tag that is missing or of another type makes the
            // tap do nothing.
            binding.ivFloat -> (v.tag as? BubbleListPopResponse)?.let { collect(it) }
        }
    }
}
