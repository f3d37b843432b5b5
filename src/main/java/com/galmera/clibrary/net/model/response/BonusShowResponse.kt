/*
 * Serializable Gson model of bonus totals and a rate string; the numbers default to 0.0 and the
 * rate to empty.
 */
package com.galmera.clibrary.net.model.response

import java.io.Serializable

class BonusShowResponse : Serializable {
    var historyBonus: Double = 0.0
    var nowHisBonus: Double = 0.0
    var nowBonusCash: Double = 0.0
    var bonusRate: String = ""
}
