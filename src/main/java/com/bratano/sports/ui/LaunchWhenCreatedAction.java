package com.bratano.sports.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LaunchWhenCreatedAction extends Lambda implements Function0 {
    final ConfigCallback outer;

    LaunchWhenCreatedAction(ConfigCallback $outer) {
        super(0);
        this.outer = $outer;
    }

    @Override
    public Object invoke() {
        launchCoroutine();
        return Unit.INSTANCE;
    }

    public final void launchCoroutine() {
        SplashActivity spla = this.outer.holder.this$0;

        // The splash coroutine starts once the activity is at least CREATED and ends with the
        // lifecycle scope.
        LifecycleOwnerKt.getLifecycleScope(spla).launchWhenCreated(new SplashLaunchCoroutine(spla,null, this));
    }
}
