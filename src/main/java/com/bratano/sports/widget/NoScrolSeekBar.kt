/*
 * Shows a seek bar that ignores every touch, so its progress changes only from code.
 */
package com.bratano.sports.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoScrolSeekBar : AppCompatSeekBar {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Returning true without calling super consumes each touch, so the thumb cannot be dragged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
