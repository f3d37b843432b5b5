/*
 * Converts dp to pixels, rounding to the nearest value: 10 dp at density 2.75 gives 28 px.
 */
package com.galmera.clibrary.display

import android.content.Context

object DensityUtil {
    fun dp2px(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
