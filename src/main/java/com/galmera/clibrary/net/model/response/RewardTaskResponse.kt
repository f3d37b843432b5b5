/*
 * Gson model of a reward task: id, points and remaining time, all 0 when absent.
 */
package com.galmera.clibrary.net.model.response

class RewardTaskResponse {
    var taskId: Long = 0L
    var points: Int = 0
    var remainTime: Int = 0
}
