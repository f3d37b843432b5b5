/*
 * A mutable holder for a bubble popup response, where every field has a non-null default, so
 * absent values read as zero or empty.
 */
package com.galmera.clibrary.net.model.response

class BubbleListPopResponse {
    var taskId: Long = 0L
    var points: Int = 0
    var pointsStatus: String = ""
    var remainCount: Int = 0
    var remainTime: Int = 0
    var bubbleType: String = ""
    var doublePoints: Long = 0L
    var doubleCashId: Long = 0L
    var doublePointsId: Long = 0L
    var gainTotalPoints: Long = 0L
    var title: String = ""
}
