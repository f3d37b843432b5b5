/*
 * Gson model of one cash extraction: amount, status text and time text.
 */
package com.galmera.clibrary.net.model.response

class ExtractResponse {
    var cash: Double = 0.0
    var status: String = ""
    var time: String = ""
}
