/*
 * Shows the no-network toast only when the flag is true.
 */
package com.galmera.clibrary.helper

import android.content.Context
import com.galmera.clibrary.cache.ToastUtil

fun Context.showTost(noNetwork: Boolean) {
    if (noNetwork) ToastUtil.showToast(this, "网络不可用，请检查网络设置")
}
