package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.postEvents
import com.bratano.sports.ui.event.CashLoaded
import com.bratano.sports.ui.event.PointsLoaded
import com.bratano.sports.ui.event.ViewEvent

class MeFragmentViewModel : InlandBaseViewModel<ViewEvent>() {

    suspend fun loadSignInfo() {
        connector()
            .signConnector
            .request({
                postEvents(liveEvents(), CashLoaded(it.checkinDaysTotal / 2))
            }, {})
    }

    suspend fun loadGolds() {
        connector()
            .goldsConnector
            .request({
                postEvents(liveEvents(), PointsLoaded(it))
            }, {})
    }
}
