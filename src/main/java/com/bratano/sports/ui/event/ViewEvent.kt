/*
 * Closed set of UI events: a loaded cash amount or a loaded points preview.
 */
package com.bratano.sports.ui.event

import com.galmera.clibrary.net.model.response.PointsPrivewResponse

sealed class ViewEvent

class CashLoaded(val amount: Int) : ViewEvent()

class PointsLoaded(val points: PointsPrivewResponse) : ViewEvent()
