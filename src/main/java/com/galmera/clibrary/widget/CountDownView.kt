/*
 * A frame holding an image and a bottom caption, with a countdown in whole seconds that runs on
 * the main thread and calls a listener when the count reaches zero. setCountdownTime loads the
 * count, and startCountDown posts the first tick one second later. pause stops ticking but keeps
 * the remaining count, so a later start resumes from it, while stopAnim also clears the count.
 */
package com.galmera.clibrary.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnCountDownFinishListener {
        fun countDownFinished()
    }

    private val image = ImageView(context)
    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val ticker = Handler(Looper.getMainLooper())
    private var listener: OnCountDownFinishListener? = null
    private var remain = 0
    private var running = false

    /**
     * Each run takes one second off the count. With a count of 3, ticks at 1, 2 and 3 seconds
     * leave 2, 1 and 0, and the third tick notifies the listener instead of reposting.
     */
    private val tick = object : Runnable {
        override fun run() {
            remain--
            if (remain > 0) {
                ticker.postDelayed(this, 1000)
            } else {
                running = false
                listener?.countDownFinished()
            }
        }
    }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setImageResource(resId: Int) = image.setImageResource(resId)

    fun setEnvelopText(text: String) {
        label.text = text
    }

    fun setAddCountDownListener(listener: OnCountDownFinishListener) {
        this.listener = listener
    }

    /**
     * Cancels any pending tick first, so a new count never runs alongside an old one.
     */
    fun setCountdownTime(seconds: Int) {
        pause()
        remain = seconds
    }

    fun startCountDown() {
        // The running check stops a second call from posting a duplicate tick. A count of zero or
        // less starts nothing.
        if (!running && remain > 0) {
            running = true
            ticker.postDelayed(tick, 1000)
        }
    }

    fun pause() {
        running = false
        ticker.removeCallbacks(tick)
    }

    fun stopAnim() {
        pause()
        remain = 0
    }
}
