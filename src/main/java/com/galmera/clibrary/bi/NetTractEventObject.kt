/*
 * Sends tracking events through the shared API service, with the parameters either as a map or as
 * a Gson JSON string.
 */
package com.galmera.clibrary.bi

import com.galmera.clibrary.net.okcore.ApiRequestService
import com.google.gson.Gson

object NetTractEventObject {
    fun tractEventMap(event: String, params: Map<String, String>) = ApiRequestService.INSTANCES.track(event, params)

    fun tractEventJson(event: String, params: Map<String, String>) = ApiRequestService.INSTANCES.track(event, Gson().toJson(params))
}
