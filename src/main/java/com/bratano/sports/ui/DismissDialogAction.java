package com.bratano.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments and dismisses the SplashActivity dialog, reached through the enclosing task
 * chain.
 */
final class DismissDialogAction extends Lambda implements Function0 {
    final SplashSafetyTask safetyTask;

    DismissDialogAction(SplashSafetyTask safetyTask) {
        super(0);
        this.safetyTask = safetyTask;
    }

    @Override
    public Object invoke() {
        dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        SplashActivity.getDialog(this.safetyTask.configTask.coroutine.action.callback.holder.activity).dismiss();
    }
}
