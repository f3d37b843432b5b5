/*
 * Gson reply for the take-more request: doubled points and red packets plus a points preview; both
 * parts may be null.
 */
package com.galmera.clibrary.net.model.response

class PointsRedTakeMoreResponse {
    var doublePointsModel: DoublePointsModel? = null
    var previewModel: PointsPrivewResponse? = null

    class DoublePointsModel {
        var points: Int = 0
        var redPackets: Int = 0
    }
}
