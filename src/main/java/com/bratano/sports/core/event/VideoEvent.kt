/*
 * Sealed events for the video screen; a toast event is a loading event unless isLoading is passed
 * as false.
 */
package com.bratano.sports.core.event

import com.galmera.clibrary.net.model.response.RewardTaskResponse

sealed class VideoEvent

class VideoBubbleEvent(val reward: RewardTaskResponse) : VideoEvent()

class VideoToastEvent(val isLoading: Boolean = true, val content: String) : VideoEvent()

class VideoRewardTimeEvent(val data: RewardTaskResponse) : VideoEvent()
