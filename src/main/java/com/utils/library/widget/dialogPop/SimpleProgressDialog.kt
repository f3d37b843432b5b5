/*
 * Title-less dialog holding only a spinner with 16dp padding, which a touch outside does not
 * dismiss; circle mode clears the window background.
 */
package com.utils.library.widget.dialogPop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

class SimpleProgressDialog(context: Context, circle: Boolean = false) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // For example, density 2.0 gives 32 px of padding.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(ProgressBar(context).apply { setPadding(pad, pad, pad, pad) })
        setCanceledOnTouchOutside(false)
        if (circle) window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
