/*
 * Turns bonus, cash-out and check-in requests into BonusEvent updates. Each suspend method calls a
 * connector, and its callbacks push a matching event into liveEvents() for the screen to observe.
 * Most failures become a BonusToastState carrying the failure value, but fetchSignList passes no
 * failure callback. signIn also records a check-in tracking event for each outcome before it
 * publishes.
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.galmera.clibrary.utils.flow.update
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.checkin.CheckInTractModel
import com.bratano.sports.core.event.BonusEvent
import com.bratano.sports.core.event.BonusPopListEvent
import com.bratano.sports.core.event.BonusShowEvent
import com.bratano.sports.core.event.BonusToastState
import com.bratano.sports.core.event.CheckinState
import com.bratano.sports.core.event.SignInEvent

class BonusFragmentViewModel : InlandBaseViewModel<BonusEvent>() {

    suspend fun fetchCashList() {
        connectors().cashConnector.requestBonusPopList({
            liveEvents().update(BonusPopListEvent(it))
        }, { liveEvents().update(BonusToastState(it)) })
    }

    suspend fun fetchBonusShow() {
        connectors().cashConnector.requestBonusShow({
            liveEvents().update(BonusShowEvent(it))
        }, { liveEvents().update(BonusToastState(it)) })
    }

    /**
     * A successful take-cash publishes a BonusShowEvent, the same event type fetchBonusShow emits,
     * so one observer handles both.
     */
    suspend fun takeCash(cashId: Int, all: Boolean) {
        connectors().cashConnector.requestTakeCash(cashId, all, {
            liveEvents().update(BonusShowEvent(it))
        }, { liveEvents().update(BonusToastState(it)) })
    }

    suspend fun fetchSignList() {
        connectors().signConnector.requestSignList({
            liveEvents().update(CheckinState(it))
        })
    }

    /**
     * In both branches the tracking call runs before the event update, and SignInEvent carries the
     * requested id alongside the result.
     */
    suspend fun signIn(id: Long) {
        connectors().signConnector.requestSignIn(id, {
            TractEventObject.tractCheckIn(EventType.CHECK_IN.value,CheckInTractModel(StringDecoder.decode("1rig1brw")))
            liveEvents().update(SignInEvent(it, id))
        }, {
            TractEventObject.tractCheckIn(EventType.CHECK_IN.value,CheckInTractModel(StringDecoder.decode("1ZSB2ITK")))
            liveEvents().update(BonusToastState(it))
        })
    }
}
