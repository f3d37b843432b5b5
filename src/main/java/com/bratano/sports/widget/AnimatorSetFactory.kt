/*
 * Builds a 600 ms animation that moves the view from 60 px to 260 px above its place while fading
 * it out, both at once.
 */
package com.bratano.sports.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class AnimatorSetFactory(private val view: PopGoldView) : () -> AnimatorSet {
    override fun invoke() = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -60f, -260f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        )
        duration = 600
    }
}
