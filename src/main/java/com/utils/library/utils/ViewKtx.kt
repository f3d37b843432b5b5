/*
 * Click throttling for plain views and RecyclerView items, plus a looping shake animation tied to
 * a view's window attachment.
 */
package com.utils.library.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun View.throttleClickListener(interval: Long = 1500L, block: () -> Unit) {
    // Starting at minus interval lets even the very first click through, e.g. with interval 1500
    // and now 1000: 1000 - (-1500) = 2500, which is at least 1500.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block()
        }
    }
}

fun RecyclerView.setOnThrottleItemClick(block: (RecyclerView, View, Int, Int) -> Unit, interval: Long = 1500L) {
    // One timestamp is shared by all rows, so a tap on any row blocks taps on every row for the
    // interval.
    var last = -interval
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) = view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val holder = getChildViewHolder(view)
            // A holder with no adapter position right now is ignored, and the throttle clock does
            // not advance for it.
            if (now - last >= interval && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                last = now
                block(this@setOnThrottleItemClick, view, holder.bindingAdapterPosition, holder.itemViewType)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
}

fun createRedPacketAnimation(root: View, target: View) {
    val shake = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }
    // Starting on attach and cancelling on detach keeps the infinite animation from running
    // off-window; the check below covers a root that is already attached.
    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = shake.start()
        override fun onViewDetachedFromWindow(v: View) = shake.cancel()
    })
    if (root.isAttachedToWindow) shake.start()
}
