/*
 * Robolectric tests for the wallet dialog opened from the main screen. The first test covers
 * picking an amount, a withdraw refused and then allowed against the cash set on dev, the tip
 * dialog that ends in a rewarded video, the extract record list and the no-network toast. The
 * second test closes the dialog right after an amount is picked and checks that no WalletDialog
 * fragment is left.
 */
package com.bratano.sports.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.widget.TextView
import com.bratano.sports.R
import com.bratano.sports.config.AppConfig
import com.galmera.clibrary.cache.KvStore
import com.oart.tt.ui.FAdsRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

class WalletDialogTest : DialogTest() {
    @Test
    fun wallet() {
        val a = main()
        a.tap(R.id.tv_wallet)
        val fm = a.supportFragmentManager
        val b = fm.shown<WalletDialog>().binding
        val rv = b.recyclerView
        // The amount rows arrive after the dialog opens, so the test waits until all four are laid
        // out.
        await { rv.childCount == 4 }
        assertEquals("$0.3", (rv.getChildAt(0) as TextView).text)
        // Picking row 1 sets the current amount to 1.0 at once, so the progress dialog it opens is
        // captured here to check later that it closed.
        rv.getChildAt(1).performClick()
        assertEquals("$1.0", b.currentWallet.text)
        val progress = ShadowDialog.getLatestDialog()
        later(100)
        // After 100 ms the picked row is shaded light grey, and the check ends in the toast
        // awaited next, which refuses 1.0 for lack of balance.
        assertEquals(Color.LTGRAY, (rv.getChildAt(1).background as ColorDrawable).color)
        assertFalse(progress.isShowing)
        await { ShadowToast.getTextOfLatestToast() == "余额不足1.0元，暂不能提现" }
        // With 1.5 in cash, withdrawing the picked 1.0 makes one extract and leaves 1.5 - 1.0 =
        // 0.5.
        dev.cash = 1.5
        b.withdrawButton.performClick()
        await { dev.extracts.size == 1 }
        assertEquals(0.5, dev.cash, 0.0)

        // This entry is reset so that, after the tip is confirmed, it can be shown to hold
        // AppConfig.token().
        val kv = KvStore.Companion.instance
        kv.putString("", "")
        // The show count is taken before the tips so that one rewarded video can be seen to come
        // from the second confirm, giving ads + 1.
        val ads = FAdsRewardedVideo.shows
        b.withdrawalsLayout.performClick()
        val tip = fm.shown<TipDialog>()
        assertEquals(a.getString(R.string.ydl_tips), tip.binding.tvTitle.text)
        tip.binding.btnConfirm.performClick()
        settle()
        assertEquals(AppConfig.token(), kv.getString("", ""))
        later()
        b.withdrawalsLayout.performClick()
        fm.shown<TipDialog>().binding.btnConfirm.performClick()
        settle()
        assertEquals(ads + 1, FAdsRewardedVideo.shows)

        // The record list shows the 1.0 extract made above, dated today and marked 审核中 (under
        // review).
        b.recordButton.performClick()
        val list = fm.shown<ExtractListDialog>().binding.extractList
        await { list.childCount == 1 }
        assertEquals("${LocalDate.now()}  1.0  审核中", (list.getChildAt(0) as TextView).text)

        // With no active network the withdraw button gives its toast at once, with no wait before
        // the assertion.
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        b.withdrawButton.performClick()
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closedBeforeTheDeviceQueryAnswers() {
        val a = main()
        a.tap(R.id.tv_wallet)
        val b = a.supportFragmentManager.shown<WalletDialog>().binding
        await { b.recyclerView.childCount == 4 }
        // The dialog is dismissed straight after an amount is picked, while the work of that pick
        // is still queued.
        b.recyclerView.getChildAt(1).performClick()
        b.dialogDismiss.performClick()
        a.supportFragmentManager.executePendingTransactions()
        settle()
        assertFalse(a.supportFragmentManager.fragments.any { it is WalletDialog })
    }
}
