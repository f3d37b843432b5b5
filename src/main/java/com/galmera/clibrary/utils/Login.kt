package com.galmera.clibrary.utils

import android.content.Context
import com.galmera.clibrary.StringDecoder
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.net.okcore.ApiRequestService

/** Signs the device in through the user connect and posts the result on the login channel. */
fun toLogin(context: Context) {
    val channel = LiveDataBus.getInstance().getTypedLiveData(StringDecoder.decode(""), Boolean::class.java)
    ApiRequestService.INSTANCES.userConnector.connect(true, context, { channel.value = true }, { channel.value = false })
}
