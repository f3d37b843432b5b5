/*
 * Turns each content section into a menu entry whose click starts OnlyShowContentActivity with
 * that section's index. None of these entries is marked hot.
 */
package com.renrora.mine.bean

import android.content.Context
import com.renrora.mine.OnlyShowContentActivity

class MineItem(val title: CharSequence, val isHot: Boolean, val onClick: ((Context) -> Unit)?) {
    companion object {
        fun items(): List<MineItem> = ContentSections.sections().mapIndexed { index, section ->
            MineItem(section.title, false) { OnlyShowContentActivity.start(it, index) }
        }
    }
}
