/*
 * Plays the given sound resource once and releases the player when playback completes; if create
 * returns null, nothing plays.
 */
package com.bratano.sports.util

import android.content.Context
import android.media.MediaPlayer

object ToastHelper {
    fun show(context: Context, resId: Int) {
        MediaPlayer.create(context, resId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
