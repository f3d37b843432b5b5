package com.bratano.sports.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LaunchWhenCreatedAction extends Lambda implements Function0 {
    final ConfigCallback callback;

    LaunchWhenCreatedAction(ConfigCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        launchCoroutine();
        return Unit.INSTANCE;
    }

    public final void launchCoroutine() {
        SplashActivity activity = this.callback.holder.activity;

        // The splash coroutine starts once the activity is at least CREATED and ends with the
        // lifecycle scope.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new SplashLaunchCoroutine(activity,null, this));
    }
}
