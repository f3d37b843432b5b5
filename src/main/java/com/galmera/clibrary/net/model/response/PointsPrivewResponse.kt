/*
 * Gson model of the points overview: total points and cash, exchange value and red-envelope count.
 */
package com.galmera.clibrary.net.model.response

class PointsPrivewResponse {
    var totalPoints: Int = 0
    var totalCash: Double = 0.0
    var exchange: Double = 0.0
    var redEnvelopes: Int = 0
}
