/*
 * Runs the action only for clicks on its own view, optionally rate-limited through a last-click
 * time shared by reference.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    private val view: View,
    private val intervalMs: Long,
    private val lastClick: Ref.LongRef,
    private val throttled: Boolean,
    private val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // With an interval of 1000 and a last click at 5000, a click at 5800 is dropped and one at
        // 6001 runs and stores 6001.
        if (v === view && (!throttled || now - lastClick.element > intervalMs)) {
            lastClick.element = now
            action()
        }
    }
}
