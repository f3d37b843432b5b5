/*
 * Reads the stored logged-in flag from KvStore, and treats a missing entry as logged out.
 */
package com.galmera.clibrary.user

import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.net.okcore.ApiRequestService

object UserManager {
    fun isLoggedIn() = KvStore.Companion.instance.getBoolean(ApiRequestService.KEY_LOGGED_IN, false)
}
