/*
 * Shows text that starts a scale animation on construction; stopScale cancels it and startScale
 * runs it again.
 */
package com.bratano.sports.widget

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class ScaleText(context: Context?, attrs: AttributeSet?) : TextView(context!!, attrs) {

    private val animatorSet by lazy(ScaleAnimatorSetFactory(this))

    init {
        startScale()
    }

    fun startScale() {
        animatorSet.start()
    }

    fun stopScale() {
        animatorSet.cancel()
    }
}
