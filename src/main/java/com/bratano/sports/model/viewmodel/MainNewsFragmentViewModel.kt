/*
 * Requests news-reading task rewards and reward-timer refreshes under NewUserState.NEWS, and
 * publishes each result or failure as a NewsEvent through liveEvents().
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.core.connector.NewUserState
import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.update
import com.bratano.sports.StringDecoder
import com.bratano.sports.core.event.NewsBubbleEvent
import com.bratano.sports.core.event.NewsEvent
import com.bratano.sports.core.event.NewsRewardTimeEvent
import com.bratano.sports.core.event.NewsToastEvent

class MainNewsFragmentViewModel : InlandBaseViewModel<NewsEvent>() {

    /**
     * Used as the content of the toast event sent when the reward-time refresh fails.
     */
    val defaultText = StringDecoder.decode("")

    /**
     * 获取阅读任务奖励
     */
    suspend fun fetchTaskReward(taskId: Long) {
        connectors().goldsConnector.requestTaskReward(NewUserState.NEWS, taskId, {
            liveEvents().update(NewsBubbleEvent(it))
        }, {
            liveEvents().update(NewsToastEvent(content = it))
        })
    }


    /**
     * 刷新奖励计时(新闻)
     */
    suspend fun fetchRewardTime() {
        connectors().goldsConnector.requestRewardTime(NewUserState.NEWS, {
            liveEvents().update(NewsRewardTimeEvent(it))
        }, {
            // The connector's failure value is dropped here; the event carries isLoading false and
            // defaultText. fetchTaskReward instead forwards its failure value as content.
            liveEvents().update(NewsToastEvent(isLoading = false, content = defaultText))
        })
    }

}
