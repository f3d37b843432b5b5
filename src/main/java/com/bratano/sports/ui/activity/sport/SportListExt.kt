/*
 * Adds a centred TextView with the given text to the list's parent and makes it the empty view.
 * The parent must be a ViewGroup, and each call adds one more view.
 */
package com.bratano.sports.ui.activity.sport

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView

fun FamiliarRecyclerView.setEmptyText(emptyText: String) {
    val emptyView = TextView(context).apply {
        text = emptyText
        gravity = Gravity.CENTER
    }
    (parent as ViewGroup).addView(emptyView)
    setEmptyView(emptyView)
}
