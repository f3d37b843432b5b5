/*
 * Gson model of a withdrawal result: cash and points.
 */
package com.galmera.clibrary.net.model.response

class WithDrawlsResponse {
    var cash: Double = 0.0
    var points: Int = 0
}
