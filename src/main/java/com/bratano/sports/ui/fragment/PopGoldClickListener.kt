/*
 * Click action that starts a coroutine on the fragment lifecycle to take cash for this pop-gold
 * view's id, with the all flag off.
 */
package com.bratano.sports.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.bratano.sports.widget.PopGoldView

class PopGoldClickListener(private val view: PopGoldView, private val fragment: BonusFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchWhenCreated { fragment.mViewmodel.takeCash(view.getTakeId(), false) }
    }
}
