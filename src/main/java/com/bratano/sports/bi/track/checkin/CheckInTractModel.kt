/*
 * Holds check-in tracking fields; null properties are left out when the event is flattened.
 */
package com.bratano.sports.bi.track.checkin

data class CheckInTractModel(
    val result: String? = null,
    val currentCheckIn: Int? = null
)
