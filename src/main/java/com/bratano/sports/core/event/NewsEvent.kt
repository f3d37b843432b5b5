/*
 * Sealed events for the news screen; a toast event is a loading event unless isLoading is passed
 * as false.
 */
package com.bratano.sports.core.event

import com.galmera.clibrary.net.model.response.RewardTaskResponse

sealed class NewsEvent

class NewsBubbleEvent(val reward: RewardTaskResponse) : NewsEvent()

class NewsToastEvent(val isLoading: Boolean = true, val content: String) : NewsEvent()

class NewsRewardTimeEvent(val data: RewardTaskResponse) : NewsEvent()
