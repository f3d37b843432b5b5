package com.bratano.sports.ui.activity.sport

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView

fun FamiliarRecyclerView.setEmptyViewSetTxt(txt: String) {
    val emptyView = TextView(context).apply {
        text = txt
        gravity = Gravity.CENTER
    }
    (parent as ViewGroup).addView(emptyView)
    setEmptyView(emptyView)
}
