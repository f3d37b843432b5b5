package com.bratano.sports.ui;

import com.utils.library.utils.ActivityFragmentKtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigFailureAction extends Lambda implements Function1 {
    final ConfigCallback callback;

    ConfigFailureAction(ConfigCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object message) {
        invoke((String) message);
        return Unit.INSTANCE;
    }

    /**
     * Receives the failure message from connect; the splash dialog is closed first so only the
     * kill-app dialog remains.
     */
    public final void invoke(String message) {
        SplashActivity.getDialog(this.callback.holder.activity).dismiss();
        ActivityFragmentKtxKt.ktxKillAppDialog(this.callback.holder.activity, message);
    }
}
