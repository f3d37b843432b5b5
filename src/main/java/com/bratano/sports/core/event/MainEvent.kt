/*
 * Defines the closed set of main-screen events, each carrying a response, a list of bubbles, or
 * loading text. BubbleEvent also carries a clear flag. Because MainEvent is sealed, a when over it
 * must handle every subclass or have an else branch.
 */
package com.bratano.sports.core.event

import com.galmera.clibrary.net.model.response.BubbleListPopResponse
import com.galmera.clibrary.net.model.response.BubbleResponse
import com.galmera.clibrary.net.model.response.PointsPrivewResponse
import com.galmera.clibrary.net.model.response.RewardTaskResponse

sealed class MainEvent

class NewUserRewardEvent(val reward: RewardTaskResponse) : MainEvent()

class PointsEvent(val points: PointsPrivewResponse) : MainEvent()

class LoadingEvent(val content: String) : MainEvent()

class BubbleListEvent(val bubbles: List<BubbleListPopResponse>) : MainEvent()

class BubbleEvent(val bubble: BubbleResponse, val clear: Boolean) : MainEvent()
