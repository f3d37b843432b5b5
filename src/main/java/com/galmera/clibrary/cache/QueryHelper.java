/*
 * Helpers to start an activity from an intent whose action and category come from StringDecoder,
 * and to request an ID asynchronously. query records a tracking event and then calls
 * Main.getQueryID with the channel from ChannelUtil. It passes a QueryListener that caches the
 * result and hands it to the callback. asLiveData returns the same object typed as read-only
 * LiveData.
 */
package com.galmera.clibrary.cache;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.shuzilm.core.Main;

import com.galmera.clibrary.StringDecoder;
import com.galmera.clibrary.bi.NetTractEventObject;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public abstract class QueryHelper {
    public static final void launchHome(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        // The new-task flag lets the activity start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringDecoder.decode(""));
        context.startActivity(intent);
    }

    public static final void query(Context context, Function1<? super String, Unit> callback) {
        NetTractEventObject.INSTANCE.tractEventJson(StringDecoder.decode(""), MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""))));
        // callback is not invoked here; it runs later from QueryListener.handler.
        Main.getQueryID(context, ChannelUtil.getChannel(context), StringDecoder.decode(""), 1, new QueryListener(callback));
    }

    public static final <T> LiveData<T> asLiveData(MutableLiveData<T> data) {
        return data;
    }
}
