/*
 * Base view model with a shared event flow that has no replay and 64 extra buffer slots, so events
 * sent while nothing collects are not kept. It also gives access to the shared API service.
 */
package com.galmera.clibrary.model.viewmodel

import androidx.lifecycle.ViewModel
import com.galmera.clibrary.net.okcore.ApiRequestService
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class InlandBaseViewModel<E> : ViewModel() {

    private val events = MutableSharedFlow<E>(extraBufferCapacity = 64)

    fun connectors() = ApiRequestService.INSTANCES

    fun liveEvents() = events
}
