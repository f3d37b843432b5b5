/*
 * Gson model of check-in state: records, whether today is done, total and current day counts, and
 * points info. A field missing from the reply keeps its default.
 */
package com.galmera.clibrary.net.model.response

class SignListResponse {
    var checkinRecords: List<Record> = emptyList()
    var todayCheckedIn: Boolean = false
    var checkinDaysTotal: Int = 0
    var checkinDays: Int = 0
    var pointsInfo: PointsInfo = PointsInfo()

    class Record {
        var pointsInfo: PointsInfo = PointsInfo()
    }

    class PointsInfo {
        var point: Int = 0
        var pointsStatus: String = ""
    }
}
