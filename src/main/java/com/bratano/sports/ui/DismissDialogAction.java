package com.bratano.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes no arguments and dismisses the SplashActivity dialog, reached through the enclosing task
 * chain.
 */
final class DismissDialogAction extends Lambda implements Function0 {
    final SplashSafetyTask outer;

    DismissDialogAction(SplashSafetyTask $outer) {
        super(0);
        this.outer = $outer;
    }

    @Override
    public Object invoke() {
        dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        SplashActivity.getDialog(this.outer.parentTask.coroutine.action.outer.holder.this$0).dismiss();
    }
}
