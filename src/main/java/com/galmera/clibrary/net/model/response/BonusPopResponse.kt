/*
 * Gson model for one bonus pop item: its id and points, both 0 when absent.
 */
package com.galmera.clibrary.net.model.response

class BonusPopResponse {
    var id: Int = 0
    var points: Int = 0
}
