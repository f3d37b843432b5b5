/*
 * Throttled sign-in click: each accepted tap shows the fragment's progress dialog, then starts a
 * coroutine that signs in with the event's check-in day count, widened to Long.
 */
package com.bratano.sports.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bratano.sports.core.event.CheckinState
import com.bratano.sports.widget.dialog.ThrottledClickListener
import kotlin.jvm.internal.Ref

class SignInClickListener(
    view: View, intervalMs: Long, lastClick: Ref.LongRef, throttled: Boolean,
    fragment: BonusFragment, event: CheckinState
) : View.OnClickListener by ThrottledClickListener(view, intervalMs, lastClick, throttled, {
    fragment.progressDialog.show()
    fragment.lifecycleScope.launchWhenCreated { fragment.mViewmodel.signIn(event.checkin.checkinDays.toLong()) }
})
