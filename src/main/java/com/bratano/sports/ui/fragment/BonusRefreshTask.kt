/*
 * Suspending refresh for BonusFragment that fetches the sign-in list and then the bonus display,
 * in that order.
 */
package com.bratano.sports.ui.fragment

import kotlinx.coroutines.CoroutineScope

class BonusRefreshTask(private val fragment: BonusFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewmodel.fetchSignList()
        fragment.mViewmodel.fetchBonusShow()
    }
}
