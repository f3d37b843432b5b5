/*
 * Mutable LinkedList of reward placement ids, starting with one entry.
 */
package com.utils.library.utils

import java.util.LinkedList

object AdConstant {
    val rewardIdsList = LinkedList(listOf("YOUR_REWARD_PLACEMENT_ID"))
}
