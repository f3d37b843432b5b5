/*
 * Sends analytics events through NetTractEventObject, which takes only string values. Models are
 * first turned into a JSON tree with Gson and then flattened into a map from field name to string,
 * so the event keys are the model's property names.
 */
package com.bratano.sports.bi.track

import com.bratano.sports.bi.track.checkin.CheckInTractModel
import com.bratano.sports.bi.track.model.EventObjectModel
import com.galmera.clibrary.bi.NetTractEventObject
import com.google.gson.Gson

object TractEventObject {
    private val gson = Gson()

    fun tractEventMap(event: String, params: Map<String, Any?>) {
        // Kotlin's toString on a nullable value turns null into the text "null", so every key is
        // still sent.
        NetTractEventObject.tractEventMap(event, params.mapValues { it.value.toString() })
    }

    fun tractEventElement(event: String, model: EventObjectModel) = tractEventMap(event, fields(model))

    fun tractCheckIn(event: String, model: CheckInTractModel) = tractEventMap(event, fields(model))

    /**
     * Gson leaves out null fields by default, so CheckInTractModel(result = "ok") sends only
     * result = "ok", and currentCheckIn = 3 would be sent as "3".
     */
    private fun fields(model: Any) = gson.toJsonTree(model).asJsonObject.entrySet().associate { it.key to it.value.asString }
}
