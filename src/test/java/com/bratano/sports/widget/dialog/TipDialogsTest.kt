/*
 * Exercises small dialogs shown directly on MainActivity. LastStepTipDialog calls its close
 * callback both on close and after watching an ad. BonusTipDialog closes on its close button, and
 * onConfirm runs only from its confirm button. WithdrawalsTipDialog closes on agree.
 * ExtractCashDialog submits one withdrawal and refuses the next once cash is below 0.3.
 */
package com.bratano.sports.widget.dialog

import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class TipDialogsTest : DialogTest() {
    @Test
    fun lastStepTip() {
        val a = main()
        var closed = 0
        fun open() = LastStepTipDialog().apply {
            // Given 1, the dialog shows 3 remaining and 1 on the watch button.
            setup(1, object : LastStepTipDialog.CloseCallback { override fun onClose() { closed++ } })
            show(a.supportFragmentManager, null)
        }.let { a.supportFragmentManager.shown<LastStepTipDialog>() }
        val d = open()
        assertEquals("3", d.binding.remainText.text)
        assertEquals("1", d.binding.watchButton.text)
        d.binding.closeButton.performClick()
        settle()
        assertEquals(1, closed)
        val ads = FAdsRewardedVideo.shows
        val w = open()
        w.binding.watchButton.performClick()
        await { !w.isAdded }
        assertEquals(2, closed)
        assertEquals(ads + 1, FAdsRewardedVideo.shows)
    }

    @Test
    fun bonusAndWithdrawalsTips() {
        val a = main()
        val fm = a.supportFragmentManager
        var confirmed = 0
        fun bonus() = BonusTipDialog().apply {
            setButtonClickListener(object : BonusTipDialog.ButtonClickListener { override fun onConfirm() { confirmed++ } })
            show(fm, null)
        }.let { fm.shown<BonusTipDialog>() }
        val c = bonus()
        c.binding.closeButton.performClick()
        settle()
        // Closing dismisses without calling onConfirm, so confirmed is still 0 here.
        assertFalse(c.isAdded)
        bonus().binding.confirmButton.performClick()
        settle()
        assertEquals(1, confirmed)
        WithdrawalsTipDialog().show(fm, null)
        val w = fm.shown<WithdrawalsTipDialog>()
        w.binding.agree.performClick()
        settle()
        assertFalse(w.isAdded)
    }

    @Test
    fun extractCashSubmitsOnce() {
        server.defaults.cash = 0.5
        val a = main()
        ExtractCashDialog().show(a.supportFragmentManager, null)
        val submit = a.supportFragmentManager.shown<ExtractCashDialog>().binding.submitButton
        submit.performClick()
        Thread.sleep(1600)
        // Two clicks 1.6 s apart in real time must still give a single extract and a single toast.
        submit.performClick()
        await { ShadowToast.showedToast("0.5") }
        settle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(1, dev.extracts.size)
        Thread.sleep(1600)
        submit.performClick()
        // After 0.5 is withdrawn the balance is below 0.3, so a third submit gets the
        // insufficient-balance toast.
        await { ShadowToast.showedToast("余额不足0.3元，暂不能提现") }
    }
}
