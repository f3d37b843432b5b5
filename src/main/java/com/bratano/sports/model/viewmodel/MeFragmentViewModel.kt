/*
 * Fetches sign-in and points data through the shared connectors and turns each successful response
 * into a view event published on the view model's live events, so the fragment reacts to events
 * rather than return values.
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.update
import com.bratano.sports.ui.event.CashLoaded
import com.bratano.sports.ui.event.PointsLoaded
import com.bratano.sports.ui.event.ViewEvent

class MeFragmentViewModel : InlandBaseViewModel<ViewEvent>() {

    suspend fun loadSignInfo() {
        connectors()
            .signConnector
            .requestSignList({
                // The cash value is the response's total check-in days divided by two, not the raw
                // day count.
                liveEvents().update(CashLoaded(it.checkinDaysTotal / 2))
            }, {})
    }

    suspend fun loadGolds() {
        connectors()
            .goldsConnector
            .requestPointsPreview({
                liveEvents().update(PointsLoaded(it))
            }, {})
    }
}
