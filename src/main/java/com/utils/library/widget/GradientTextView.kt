/*
 * Text view whose glyphs are painted with a horizontal two-color linear gradient across the view's
 * width.
 */
package com.utils.library.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change because the gradient ends at the current width.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, 0xFFFF9A2E.toInt(), 0xFFFF4A3D.toInt(), Shader.TileMode.CLAMP)
    }
}
