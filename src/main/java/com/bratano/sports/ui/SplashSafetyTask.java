/*
 * Step taken when the pulled config has no notice. It first dismisses the splash dialog and then
 * runs the normal-variant check, and it keeps the config step for those actions to reach.
 */
package com.bratano.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SplashSafetyTask extends Lambda implements Function0 {
    final SplashConfigTask configTask;

    SplashSafetyTask(SplashConfigTask configTask) {
        super(0);
        this.configTask = configTask;
    }

    @Override
    public Object invoke() {
        new DismissDialogAction(this).invoke();
        new NormalVariantCheckAction(this).invoke();
        return Unit.INSTANCE;
    }
}
