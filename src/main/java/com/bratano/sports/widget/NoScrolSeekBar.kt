package com.bratano.sports.widget

import android.graphics.Canvas
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoScrolSeekBar : AppCompatSeekBar {

    protected constructor() : super(null)

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
