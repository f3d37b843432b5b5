/*
 * Shows text whose marquee scrolls without real focus.
 */
package com.bratano.sports.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 滚动的TextView
 */
class TextViewMarquee(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs) {
    /**
     * Always reporting focus lets TextView's marquee keep running even when another view has
     * focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
