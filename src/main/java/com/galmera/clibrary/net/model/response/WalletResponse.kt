/*
 * Gson model of a wallet entry: task id and coin amount.
 */
package com.galmera.clibrary.net.model.response

class WalletResponse {
    var taskId: Long = 0L
    var coins: Double = 0.0
}
