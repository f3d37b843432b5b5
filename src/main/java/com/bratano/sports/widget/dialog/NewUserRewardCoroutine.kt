/*
 * Requests the new-user reward. On success it stores the reward points and sets succeeded; on
 * failure it clears succeeded. Either way it dismisses the dialog.
 */
package com.bratano.sports.widget.dialog

import kotlinx.coroutines.CoroutineScope

class NewUserRewardCoroutine(private val dialog: NewUserRedPacketDialog, value: Double) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.apiService.evenlopeConnector.requestNewUserReward({
            dialog.redPacketValue = it.points
            dialog.succeeded = true
            dialog.dismiss()
        }, {
            dialog.succeeded = false
            dialog.dismiss()
        })
    }
}
