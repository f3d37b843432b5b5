package com.bratano.sports.widget.dialog

import android.view.View
import com.bratano.sports.R
import com.oart.tt.bi.wz.FAdsView
import org.junit.Assert.assertEquals
import org.junit.Test

class WithdrawalsDialogTest : DialogTest() {
    @Test
    fun startThenLoadingBlockedByHiddenLottieAsset() {
        server.defaults.cash = 0.5
        val a = main()
        FAdsView.REPORTS.clear()
        a.tap(R.id.tv_withdraw)
        val d = a.supportFragmentManager.shown<WithdrawalsDialog>()
        val b = d.binding
        assertEquals("0.5", b.startLayout.totalCashText.text)
        assertEquals(listOf(""), FAdsView.REPORTS)
        hiddenAsset { b.startLayout.findWithdrawParent.performClick() }
        assertEquals(View.GONE, b.startLayout.root.visibility)
        assertEquals(View.VISIBLE, b.loadingLayout.root.visibility)
    }

    @Test
    fun closeReportsNoWithdraw() {
        val a = main()
        val res = mutableListOf<Boolean>()
        WithdrawalsDialog().apply {
            setPreviewData(com.galmera.clibrary.net.model.response.PointsPrivewResponse(), object : WithdrawalsDialog.DismissCallback {
                override fun onResult(continueToWithdraw: Boolean) { res += continueToWithdraw }
            })
        }.show(a.supportFragmentManager, "")
        a.supportFragmentManager.shown<WithdrawalsDialog>().binding.startLayout.closeButton.performClick()
        settle()
        assertEquals(listOf(false), res)
    }
}
