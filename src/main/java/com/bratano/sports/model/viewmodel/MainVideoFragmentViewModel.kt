/*
 * Requests video task rewards and reward-timer refreshes under NewUserState.VIDEO, and publishes
 * each result or failure as a VideoEvent through liveEvents().
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.core.connector.NewUserState
import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.update
import com.bratano.sports.StringDecoder
import com.bratano.sports.core.event.VideoBubbleEvent
import com.bratano.sports.core.event.VideoEvent
import com.bratano.sports.core.event.VideoRewardTimeEvent
import com.bratano.sports.core.event.VideoToastEvent

class MainVideoFragmentViewModel : InlandBaseViewModel<VideoEvent>() {

    /**
     * Used as the content of the toast event sent when the reward-time refresh fails.
     */
    val defaultText = StringDecoder.decode("")

    /**
     * 获取视频任务奖励
     */
    suspend fun fetchTaskReward(taskId: Long) {
        connectors().goldsConnector.requestTaskReward(NewUserState.VIDEO, taskId, {
            liveEvents().update(VideoBubbleEvent(it))
        }, {
            liveEvents().update(VideoToastEvent(content = it))
        })
    }



    /**
     * 刷新奖励计时(视频)
     */
    suspend fun fetchRewardTime() {
        connectors().goldsConnector.requestRewardTime(NewUserState.VIDEO, {
            liveEvents().update(VideoRewardTimeEvent(it))
        }, {
            // The connector's failure value is dropped here; the event carries isLoading false and
            // defaultText. fetchTaskReward instead forwards its failure value as content.
            liveEvents().update(VideoToastEvent(isLoading = false, content = defaultText))
        })
    }

}
