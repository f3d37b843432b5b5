/*
 * Throttled click that asks the dialog to request its red packet again, using task id 0 when the
 * dialog has none.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class RefreshCoroutine(view: View, intervalMs: Long, lastClick: Ref.LongRef, throttled: Boolean, dialog: NewUserRedPacketDialog) :
    View.OnClickListener by ThrottledClickListener(view, intervalMs, lastClick, throttled, {
        dialog.requestRedPacket(dialog.taskId ?: 0L, true)
    })
