/*
 * Delegates to ThrottledClickListener with an empty action, so an accepted click only updates the
 * shared last-click time.
 */
package com.bratano.sports.ui.fragment

import android.view.View
import com.bratano.sports.widget.dialog.ThrottledClickListener
import kotlin.jvm.internal.Ref

class DebouncedClickListener(view: View, intervalMs: Long, lastClick: Ref.LongRef, throttled: Boolean) :
    View.OnClickListener by ThrottledClickListener(view, intervalMs, lastClick, throttled, {})
