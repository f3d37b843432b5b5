/*
 * Delays showing the close button of the new-user dialog. It runs for the shorter of the two
 * times, so 3000 and 5000 give 3 s, then shows and arms the close layout if the fragment is still
 * added.
 */
package com.bratano.sports.widget.dialog

import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment

class RedPacketCountDownTimer(
    revealAfterMs: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val dialog: NewUserRedPacketDialog,
    private val owner: Fragment
) : CountDownTimer(minOf(revealAfterMs, millisInFuture), countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (!owner.isAdded) return
        dialog.binding.closeLayout.root.isInvisible = false
        dialog.binding.closeLayout.root.setOnClickListener { dialog.dismiss() }
    }
}
