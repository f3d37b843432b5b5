/*
 * A suspend block for a coroutine scope that waits a given number of whole seconds and then posts
 * a finish step to the main thread. It records its Job in CountdownManager and counts down in
 * one-second delays. The remaining count is kept in a field, so a resumed run continues where it
 * stopped.
 */
package com.renrora.video.score;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

final class CountdownCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final Function0<Unit> onFinish;
    private int seconds;

    CountdownCoroutine(int seconds, Function0<Unit> onFinish, Continuation continuation) {
        super(2, continuation);
        this.seconds = seconds;
        this.onFinish = onFinish;
    }

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        return new CountdownCoroutine(seconds, onFinish, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CountdownCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resume, such as cancellation during delay, so the loop
        // stops and nothing is posted.
        ResultKt.throwOnFailure(result);
        CountdownManager.setTimerJob(CountdownManager.INSTANCE, JobKt.getJob(getContext()));
        // seconds drops before each delay, so a start value of 3 gives three one-second waits, and
        // zero or less posts the finish at once. Each suspension returns COROUTINE_SUSPENDED, and
        // the resume re-enters here with the count kept.
        while (seconds > 0) {
            seconds--;
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // The finish step is posted to the main looper, so it runs on the main thread whichever
        // dispatcher ran the countdown.
        new Handler(Looper.getMainLooper()).post(new FinishRelay(this)::invoke);
        return Unit.INSTANCE;
    }
}
