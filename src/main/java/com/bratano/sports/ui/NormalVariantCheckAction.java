package com.bratano.sports.ui;

import android.app.Activity;

import com.galmera.clibrary.bi.core.cache.CoreCacheManagerKt;
import com.utils.library.utils.ActivityFragmentKtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lets the splash continue only for the normal variant; any other variant gets the not_safe_tip
 * text in a kill-app dialog.
 */
final class NormalVariantCheckAction extends Lambda implements Function0 {
    final SplashSafetyTask safetyTask;

    NormalVariantCheckAction(SplashSafetyTask safetyTask) {
        super(0);
        this.safetyTask = safetyTask;
    }

    @Override
    public Object invoke() {
        checkVariant();
        return Unit.INSTANCE;
    }

    public final void checkVariant() {
        if (CoreCacheManagerKt.isNormalVariant()) {
            // The activity is reached through the enclosing tasks, coroutine and holder.
            SplashActivity.proceed(this.safetyTask.configTask.coroutine.action.callback.holder.activity);
            return;
        }
        Activity activity = this.safetyTask.configTask.coroutine.action.callback.holder.activity;
        ActivityFragmentKtxKt.ktxKillAppDialog(activity, activity.getString(com.utils.library.R.string.not_safe_tip));
    }
}
