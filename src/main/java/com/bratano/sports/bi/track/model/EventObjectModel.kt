/*
 * Holds tracking fields for an element action; null properties are left out of the sent event.
 */
package com.bratano.sports.bi.track.model

data class EventObjectModel(
    val actionElement: String? = null,
    val desc: String? = null,
    val value: String? = null
)
