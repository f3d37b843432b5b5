/*
 * Helpers for pushing events into a shared flow and collecting a flow in a lifecycle owner's
 * scope. Collection stops when that scope is cancelled.
 */
package com.galmera.clibrary.utils.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * tryEmit never suspends. Its Boolean result is ignored, so an event the flow's buffer cannot take
 * is not delivered.
 */
fun <E> MutableSharedFlow<E>.update(event: E) {
    tryEmit(event)
}

fun <E> Flow<E>.flowData(owner: LifecycleOwner, block: E.() -> Unit) = FlowObserver.observe(this, owner, block)

object FlowObserver {
    fun <E> observe(flow: Flow<E>, owner: LifecycleOwner, block: (E) -> Unit) =
        flow.onEach { block(it) }.launchIn(owner.lifecycleScope)
}
