/*
 * Converts each map value to a string with toString, then forwards the name and map to
 * NetTractEventObject.tractEventMap.
 */
package com.utils.library.bi

import com.galmera.clibrary.bi.NetTractEventObject

object TractEventObject {
    fun tractEventMap(name: String, map: Map<String, Any?>) =
        NetTractEventObject.tractEventMap(name, map.mapValues { it.value.toString() })
}
