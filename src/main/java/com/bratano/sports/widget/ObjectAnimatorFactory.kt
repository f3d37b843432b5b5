/*
 * Builds an endless 1.5 s bob: the view moves from 60 px up to 40 px up and back, repeating until
 * it is cancelled.
 */
package com.bratano.sports.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ObjectAnimatorFactory(private val view: PopGoldView) : () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -60f, -40f, -60f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
    }
}
