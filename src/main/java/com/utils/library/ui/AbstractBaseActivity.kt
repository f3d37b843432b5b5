/*
 * Base activity that stacks a hand-built toolbar above a subclass's view binding and gives lazy
 * access to a ViewModel and a progress dialog. onCreate builds a vertical LinearLayout with the
 * toolbar frame at a fixed height and the binding root filling the rest, then calls onCreated, so
 * subclasses set up their views there. The toolbar starts hidden and appears only after
 * initToolbar. Views passed to setViewClickListener all report to onClick, which subclasses
 * override.
 */
package com.utils.library.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.utils.library.utils.getShowSimpleDialogProgress

abstract class AbstractBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(), View.OnClickListener {
    val binding: VB by lazy { setBindinglayout() }
    val mViewmodel: VM by lazy { ViewModelProvider(this)[getViewModel()] }
    val progressDialog by lazy { getShowSimpleDialogProgress() }
    /**
     * The toolbar height is 48dp converted to pixels, e.g. 144 px at density 3.0, and is computed
     * again on each read.
     */
    private val barHeight get() = (48 * resources.displayMetrics.density).toInt()
    val mToolbarBack by lazy {
        ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setOnClickListener { finish() }
        }
    }
    val mToolbarTitle by lazy { TextView(this).apply { textSize = 18f } }
    private val rightIcon by lazy { TextView(this).apply { setPadding(barHeight / 4, 0, barHeight / 4, 0) } }
    val mToolbar by lazy {
        FrameLayout(this).apply {
            visibility = View.GONE
            addView(mToolbarBack, FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(mToolbarTitle, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
            addView(rightIcon, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        }
    }

    abstract fun setBindinglayout(): VB
    abstract fun getViewModel(): Class<VM>
    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mToolbar, MATCH_PARENT, barHeight)
            // A height of 0 with weight 1 makes the binding root take all the height the toolbar
            // leaves.
            addView(binding.root, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        onCreated(savedInstanceState)
    }

    fun initToolbar(title: String) {
        // Hides any framework action bar so it does not stack above the custom toolbar.
        supportActionBar?.hide()
        mToolbar.visibility = View.VISIBLE
        mToolbarTitle.text = title
    }

    fun initToolbar(@StringRes titleId: Int) = initToolbar(getString(titleId))

    fun getRightToolbarIcon(): TextView = rightIcon

    fun setViewClickListener(vararg views: View) = views.forEach { it.setOnClickListener(this) }

    override fun onClick(v: View) {}
}
