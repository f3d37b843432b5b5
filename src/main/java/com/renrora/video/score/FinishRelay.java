/*
 * Zero-argument Kotlin function that forwards each call to the onFinish callback of its owning
 * CountdownCoroutine and returns Unit.
 */
package com.renrora.video.score;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishRelay extends Lambda implements Function0 {
    final CountdownCoroutine owner;

    public final void finish() {
        this.owner.onFinish.invoke();
    }

    @Override
    public Object invoke() {
        finish();
        return Unit.INSTANCE;
    }

    FinishRelay(CountdownCoroutine countdownCoroutine) {
        super(0);
        this.owner = countdownCoroutine;
    }
}
