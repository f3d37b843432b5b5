/*
 * Two small views that draw their own GradientDrawable background: a rounded frame with a settable
 * colour gradient and border, and an oval with a settable fill. The setters change the drawable
 * held in the field, so they show only while that drawable is still the view's background.
 */
package com.renrora.video.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class OptionLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val shape = GradientDrawable().also { it.cornerRadius = 12 * resources.displayMetrics.density; background = it }

    fun setGradientColorInt(colors: IntArray) = shape.setColors(colors)

    /**
     * The 2dp border width is converted to pixels and truncated. For example, density 2.75 gives
     * 5.5, which becomes a 5 px stroke.
     */
    fun setStrokeColor(color: Int) = shape.setStroke((2 * resources.displayMetrics.density).toInt(), color)
}

class ShapeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val shape = GradientDrawable().also { it.shape = GradientDrawable.OVAL; background = it }

    fun setShapeBgColor(color: Int) = shape.setColor(color)
}
