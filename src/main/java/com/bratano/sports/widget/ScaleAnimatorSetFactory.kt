/*
 * Builds a pulse that scales both axes from 1 to 1.1 and back over 1 s. Each axis repeats forever,
 * so the set never ends by itself.
 */
package com.bratano.sports.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorSetFactory(private val view: ScaleText) : () -> AnimatorSet {
    override fun invoke() = AnimatorSet().apply {
        playTogether(listOf(View.SCALE_X, View.SCALE_Y).map {
            ObjectAnimator.ofFloat(view, it, 1f, 1.1f, 1f).apply { repeatCount = ValueAnimator.INFINITE }
        })
        duration = 1000
    }
}
