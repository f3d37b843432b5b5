/*
 * Checks the gold bubble dialog. Tapping a home bubble credits its 100 points at once and shows
 * the dialog. Receiving after the ad adds twice as much, 300 in total. A second press closes the
 * dialog, with the coin sound played only once. The second test shows the dialog as the system
 * would recreate it, with no bubble configured.
 */
package com.bratano.sports.widget.dialog

import android.view.ViewGroup
import com.bratano.sports.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReceiveGoldDialogTest : DialogTest() {
    @Test
    fun goldBubbleTakesThreeTimesItsPointsAfterTheAd() {
        val a = main(3)
        val played = sounds()
        hiddenAsset { a.findViewById<ViewGroup>(R.id.layout_bubbles).getChildAt(0).performClick() }
        val d = a.supportFragmentManager.fragments.filterIsInstance<ReceiveGoldDialog>().single()
        assertEquals("+100", d.binding.pointsText.text.toString())
        assertEquals(100, dev.points)
        d.binding.receiveButton.performClick()
        await { d.binding.pointsText.text.toString() == "+200" }
        assertEquals(300, dev.points)
        later()
        d.binding.receiveButton.performClick()
        settle()
        assertFalse(d.isAdded)
        assertEquals(listOf(R.raw.sound_coin), played.map { it.sourceResId })
    }

    @Test
    fun restoredWithoutItsBubble() {
        val a = main()
        // as the system restores it: built by its no-argument constructor, configure never called
        hiddenAsset { ReceiveGoldDialog().show(a.supportFragmentManager, "") }
        // With configure never called, the points text shows the missing value as +null instead of
        // crashing.
        assertEquals("+null", a.supportFragmentManager.shown<ReceiveGoldDialog>().binding.pointsText.text.toString())
    }
}
