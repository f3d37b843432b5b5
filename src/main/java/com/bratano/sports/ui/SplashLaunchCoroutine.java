/*
 * Coroutine body that runs the config step at once and returns Unit without suspending. It stores
 * the launch action so that the later steps can reach it.
 */
package com.bratano.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The splash coroutine body; it runs the config step once the activity is created.
 */
final class SplashLaunchCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final LaunchWhenCreatedAction action;

    SplashLaunchCoroutine(SplashActivity activity, Continuation<? super SplashLaunchCoroutine> continuation, LaunchWhenCreatedAction action) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new SplashConfigTask(this).invoke();
        return Unit.INSTANCE;
    }
}
