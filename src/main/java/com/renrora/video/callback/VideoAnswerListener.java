/*
 * Callback for an answer outcome, given the response and a callback taking a Boolean.
 */
package com.renrora.video.callback;

import com.renrora.video.entity.VideoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VideoAnswerListener {

    void onAnswer(boolean success, VideoResponse response, Function1<? super Boolean, Unit> callback);

}
