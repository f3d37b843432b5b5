/*
 * Builds the static text sections from the application's string resources: two sections of two
 * title and content items each, in a fixed order, rebuilt on every call.
 */
package com.renrora.mine.bean

import com.renrora.mine.R
import com.utils.library.application.CBApplication

class ContentItem(val title: String?, val content: String?)

class ContentSection(val title: CharSequence, val items: List<ContentItem>)

object ContentSections {
    fun sections(): List<ContentSection> {
        val res = CBApplication.instance().resources
        // Resolves both string resource ids of one entry. A missing id makes getString throw.
        fun item(title: Int, content: Int) = ContentItem(res.getString(title), res.getString(content))
        // The list order matters, because MineItem passes each section's position to
        // OnlyShowContentActivity.start.
        return listOf(
            ContentSection(res.getString(R.string.renrora_privacy), listOf(
                item(R.string.renrora_privacy_kept_title, R.string.renrora_privacy_kept),
                item(R.string.renrora_privacy_sent_title, R.string.renrora_privacy_sent))),
            ContentSection(res.getString(R.string.renrora_agreement), listOf(
                item(R.string.renrora_agreement_use_title, R.string.renrora_agreement_use),
                item(R.string.renrora_agreement_rewards_title, R.string.renrora_agreement_rewards)))
        )
    }
}
