/*
 * Suspending task that asks the BonusFragment view model to take cash with id 0 and the all flag
 * set.
 */
package com.bratano.sports.ui.fragment

import kotlinx.coroutines.CoroutineScope

class ExtractRefreshTask(private val fragment: BonusFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mViewmodel.takeCash(0, true)
}
