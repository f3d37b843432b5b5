/*
 * Gson reply for a collected bubble or an opened red packet: the bubble and a points preview,
 * either of which may be null.
 */
package com.galmera.clibrary.net.model.response

class BubbleResponse {
    var pointsBubble: BubbleListPopResponse? = null
    var previewModel: PointsPrivewResponse? = null
}
