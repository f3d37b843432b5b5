/*
 * Reads values saved by requestConfig: whether the variant equals normal, and the notice text,
 * which is empty if none was saved.
 */
package com.galmera.clibrary.bi.core.cache

import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.net.okcore.ApiRequestService

fun isNormalVariant() = KvStore.Companion.instance.getString(ApiRequestService.KEY_VARIANT, "") == "normal"

fun noticeMessage(): String = KvStore.Companion.instance.getString(ApiRequestService.KEY_NOTICE, "")
