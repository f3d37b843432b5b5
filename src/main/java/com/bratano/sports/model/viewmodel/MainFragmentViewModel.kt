/*
 * Loads the new-user reward, points preview, bubble list, bubble collection and sign-in state
 * through connectors, and publishes results as MainEvent updates. Failures for points, bubbles and
 * bubble collection come back as LoadingEvent content. It also drives a floating view through a
 * Handler loop. showFloatingView starts the loop once, and each tick moves the view and reposts
 * itself. hideFloatingView or onCleared stops the loop by clearing its queued messages.
 */
package com.bratano.sports.model.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import com.galmera.clibrary.display.DensityUtil
import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.update
import com.bratano.sports.core.event.BubbleEvent
import com.bratano.sports.core.event.BubbleListEvent
import com.bratano.sports.core.event.LoadingEvent
import com.bratano.sports.core.event.MainEvent
import com.bratano.sports.core.event.NewUserRewardEvent
import com.bratano.sports.core.event.PointsEvent

class MainFragmentViewModel : InlandBaseViewModel<MainEvent>() {

    /**
     * 获取新人回馈红包
     */
    suspend fun fetchNewUserReward(context: Context) {
        // The failure callback is empty, so a failed request publishes no event.
        connectors().evenlopeConnector.requestNewUserOffer({
            liveEvents().update(NewUserRewardEvent(it))
        }, {})
    }


    /**
     * 获取金币预览
     */
    suspend fun fetchPointsPreview() {
        connectors().goldsConnector.requestPointsPreview({
            liveEvents().update(PointsEvent(it))
        }, {
            liveEvents().update(LoadingEvent(content = it))
        })
    }


    suspend fun fetchBubbles(context: Context) {
        connectors().bubbleConnector.requestBubbleList({
            liveEvents().update(BubbleListEvent(it))
        }, {
            liveEvents().update(LoadingEvent(content = it))
        })
    }

    /**
     * Non-null only while the bounce loop runs; the null check in showFloatingView keeps a second
     * loop from starting.
     */
    private var bounceHandler: BounceHandler? = null
    /**
     * Call this on a thread with a Looper, since BounceHandler binds to Looper.myLooper() with a
     * non-null assertion.
     */
    fun showFloatingView(target: View, parent: RelativeLayout) {
        if (bounceHandler == null) {
            target.visibility = View.VISIBLE
            parent.visibility = View.VISIBLE
            bounceHandler = BounceHandler(target, parent).also {
                it.sendEmptyMessage(1)
            }
        }
    }

    fun hideFloatingView() {
        bounceHandler?.removeCallbacksAndMessages(null)
        bounceHandler = null
    }

    /**
     * 让目标视图在父布局内不断移动，碰到边缘时反弹
     */
    class BounceHandler(
        private val targetView: View,
        private val parentView: RelativeLayout
    ) : Handler(Looper.myLooper()!!) {

        /**
         * One pixel per 10 ms tick is about 100 px per second on each axis.
         */
        private var dx = 1
        private var dy = 1
        private var posX = 0
        private var posY = 0

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A zero coordinate counts as unset, so the position is read again from the view. A
            // view resting at x or y zero is re-read on each tick.
            if (posX == 0 || posY == 0) {
                posX = targetView.x.toInt()
                posY = targetView.y.toInt()
            }
            posX += dx
            posY += dy
            // The move comes before the edge check. With a 500 px parent and an 80 px view, posX
            // 420 gives 500 >= 500, so dx becomes -1. On the left edge, posX reaches -1 before it
            // flips.
            if (posX + targetView.width >= parentView.width || posX < 0) {
                dx = -dx
            }
            if (posY + targetView.height >= parentView.height || posY < 0) {
                dy = -dy
            }
            // New 80 dp params replace the view's old ones, and the top-left margins set its
            // position.
            val params = RelativeLayout.LayoutParams(
                DensityUtil.dp2px(targetView.context, 80),
                DensityUtil.dp2px(targetView.context, 80)
            )
            params.setMargins(posX, posY, 0, 0)
            targetView.layoutParams = params
            sendEmptyMessageDelayed(1, 10)
        }
    }

    suspend fun collectBubbleTask(taskId: Long, ecpm: Int, clear: Boolean, isRedPacketType: Boolean) {
        connectors().bubbleConnector.requestCollectBubble(taskId, ecpm, clear, isRedPacketType, {
            liveEvents().update(BubbleEvent(it, clear))
        }, {
            liveEvents().update(LoadingEvent(content = it))
        })
    }

    suspend fun checkTodayCheckedIn(onResult: (Boolean) -> Unit) {
        // onResult is called only from the success callback; no failure callback is passed.
        connectors().signConnector.requestSignList({ onResult(it.todayCheckedIn) })
    }

    override fun onCleared() {
        super.onCleared()
        bounceHandler?.removeCallbacksAndMessages(null)
        bounceHandler = null
    }
}
