package com.bratano.sports.ui;

import com.galmera.clibrary.bi.core.cache.CoreCacheManagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A notice in the pulled config is shown and stops the chain; without one the safety step runs.
 */
final class SplashConfigTask extends Lambda implements Function0 {
    final SplashLaunchCoroutine coroutine;

    SplashConfigTask(SplashLaunchCoroutine coroutine) {
        super(0);
        this.coroutine = coroutine;
    }

    @Override
    public Object invoke() {
        String notice = CoreCacheManagerKt.noticeMessage();
        if (notice.isEmpty()) {
            new SplashSafetyTask(this).invoke();
        } else {
            new ShowAlertDialogAction(this).invoke(notice);
        }
        return Unit.INSTANCE;
    }
}
