/*
 * Defines the closed set of events for the bonus screen, each wrapping one server response, a list
 * of responses, or a toast message. Because the base class is sealed, a when over BonusEvent must
 * handle all five subclasses or have an else branch.
 */
package com.bratano.sports.core.event

import com.galmera.clibrary.net.model.response.BonusPopResponse
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.net.model.response.RewardTaskResponse
import com.galmera.clibrary.net.model.response.SignListResponse

sealed class BonusEvent

class BonusPopListEvent(val items: List<BonusPopResponse>) : BonusEvent()

class BonusShowEvent(val response: BonusShowResponse) : BonusEvent()

class BonusToastState(val message: String) : BonusEvent()

class CheckinState(val checkin: SignListResponse) : BonusEvent()

class SignInEvent(val response: RewardTaskResponse, val taskId: Long) : BonusEvent()
