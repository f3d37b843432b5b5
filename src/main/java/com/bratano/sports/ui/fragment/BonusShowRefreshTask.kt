/*
 * Suspending task that makes the BonusFragment view model fetch its cash list.
 */
package com.bratano.sports.ui.fragment

import kotlinx.coroutines.CoroutineScope

class BonusShowRefreshTask(private val fragment: BonusFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mViewmodel.fetchCashList()
}
