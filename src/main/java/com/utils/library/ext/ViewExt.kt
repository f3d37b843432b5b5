/*
 * show makes a view VISIBLE, and hideViews sets every given view to GONE so it takes no layout
 * space.
 */
package com.utils.library.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun hideViews(vararg views: View) = views.forEach { it.visibility = View.GONE }
