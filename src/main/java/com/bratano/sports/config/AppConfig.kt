/*
 * Works with day stamps made from the current date as eight digits, year then month then day,
 * formatted in the US locale.
 */
package com.bratano.sports.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppConfig {
    fun currentStamp(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun isStale(stamp: String): Boolean = stamp != currentStamp()

    fun userKey(): String = ""

    /**
     * True when the stamp is null or empty, or when it differs from today's stamp.
     */
    fun isValid(stamp: String?): Boolean = stamp.isNullOrEmpty() || isStale(stamp)

    fun token(): String = currentStamp()
}
