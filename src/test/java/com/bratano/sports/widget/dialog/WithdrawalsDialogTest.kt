/*
 * Robolectric tests for the withdrawals dialog, which switches among its start, loading and
 * success layouts by visibility. They cover a withdraw that moves all 0.5 of the cash into one
 * extract, the return to the start layout when the ad or the cash/red request fails, and the false
 * result a close gives to DismissCallback.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import com.bratano.sports.R
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.bi.wz.FAdsView
import com.oart.tt.ui.FAdsStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WithdrawalsDialogTest : DialogTest() {
    @Test
    fun withdrawMovesTheCashIntoARecordOnce() {
        // This is set before main() so that the dialog opens with 0.5 as its total cash.
        server.defaults.cash = 0.5
        val a = main()
        // The list is cleared after startup so that the single report checked below comes from
        // opening the dialog.
        FAdsView.REPORTS.clear()
        a.tap(R.id.tv_withdraw)
        val d = a.supportFragmentManager.shown<WithdrawalsDialog>()
        val b = d.binding
        assertEquals("0.5", b.startLayout.totalCashText.text)
        assertEquals(listOf(""), FAdsView.REPORTS)
        hiddenAsset {
            b.startLayout.findWithdrawParent.performClick()
            assertEquals(View.GONE, b.startLayout.root.visibility)
            assertEquals(View.VISIBLE, b.loadingLayout.root.visibility)
        }
        // the success state stops at setSpan(0, 1) on a hidden (empty) string
        assertThrows(IndexOutOfBoundsException::class.java) { await { false } }
        // The success layout is already showing, and the whole 0.5 has moved: cash is 0.0 and one
        // extract holds 0.5.
        assertEquals(View.VISIBLE, b.successLayout.root.visibility)
        assertEquals(0.0, dev.cash, 0.0)
        assertEquals(0.5, dev.extracts.single()["cash"])
        // With cash now 0.0, another request through cashConnector is refused with the
        // insufficient-balance message naming 0.3.
        assertEquals("余额不足0.3元，暂不能提现", refused { ApiRequestService.INSTANCES.cashConnector.requestRedCash({}, it) })
    }

    @Test
    fun failedAdOrRequestGoesBackToTheStart() {
        server.defaults.cash = 0.5
        val a = main()
        a.tap(R.id.tv_withdraw)
        val b = a.supportFragmentManager.shown<WithdrawalsDialog>().binding
        // Gives the start and loading visibilities; [VISIBLE, GONE] means the dialog is back at
        // its start.
        val shown = { listOf(b.startLayout.root.visibility, b.loadingLayout.root.visibility) }
        // A failing ad alone is enough to send the dialog back to the start once settled.
        FAdsStandIn.failing = true
        hiddenAsset { b.startLayout.findWithdrawParent.performClick() }
        settle()
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        FAdsStandIn.failing = false
        // With ads working again, the cash/red request fails with "down". That message is toasted
        // and the start layout returns.
        server.fail("cash/red", "down")
        later()
        hiddenAsset { b.startLayout.findWithdrawParent.performClick() }
        await { ShadowToast.getTextOfLatestToast() == "down" }
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
    }

    @Test
    fun closeReportsNoWithdraw() {
        val a = main()
        val res = mutableListOf<Boolean>()
        // The dialog is built directly, not through tv_withdraw, with an empty preview response
        // and a callback that records each result.
        WithdrawalsDialog().apply {
            setPreviewData(com.galmera.clibrary.net.model.response.PointsPrivewResponse(), object : WithdrawalsDialog.DismissCallback {
                override fun onResult(continueToWithdraw: Boolean) { res += continueToWithdraw }
            })
        }.show(a.supportFragmentManager, "")
        // Closing from the start layout must report continueToWithdraw = false exactly once.
        a.supportFragmentManager.shown<WithdrawalsDialog>().binding.startLayout.closeButton.performClick()
        settle()
        assertEquals(listOf(false), res)
    }
}
