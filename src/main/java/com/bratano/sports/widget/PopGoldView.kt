/*
 * Shows an image that blinks from construction and plays a pop animation when tapped, then hides
 * itself. A tap runs the pop animation before the caller's listener. takeId is stored for callers
 * and not used here.
 */
package com.bratano.sports.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class PopGoldView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    private var takeId: Int = 0

    /**
     * Both animators are built lazily from factories bound to this view.
     */
    private val animatorSet by lazy(AnimatorSetFactory(this))
    private val objectAnimator by lazy(ObjectAnimatorFactory(this))

    init {
        // Blinking starts as soon as the view is constructed.
        startBlink()
    }

    private fun startBlink() {
        objectAnimator.start()
    }

    fun playPopAnimation() {
        // A listener is added on each play and removed when the animation ends, so listeners do
        // not pile up across taps.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // 取消闪烁动画
                objectAnimator.cancel()
            }

            override fun onAnimationEnd(animation: Animator?) {
                // 移除动画监听，并复位动画起始位置坐标
                visibility = View.INVISIBLE
                // Restores the starting offset and full opacity for the next pop.
                translationY = -60f
                alpha = 1f
                animatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        })

        animatorSet.start()
    }

    fun getTakeId() = takeId

    fun setTakeId(id: Int) {
        takeId = id
    }

    fun setClickListener(listener: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                playPopAnimation()
                // The animation starts before the listener runs.
                listener.invoke()
            }
        })
    }

}
