package com.bratano.sports.ui;

import com.utils.library.utils.ActivityFragmentKtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigFailureAction extends Lambda implements Function1 {
    final ConfigCallback outer;

    ConfigFailureAction(ConfigCallback $outer) {
        super(1);
        this.outer = $outer;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    /**
     * Receives the failure message from connect; the splash dialog is closed first so only the
     * kill-app dialog remains.
     */
    public final void invoke(String fail) {
        SplashActivity.getDialog(this.outer.holder.this$0).dismiss();
        ActivityFragmentKtxKt.ktxKillAppDialog(this.outer.holder.this$0, fail);
    }
}
