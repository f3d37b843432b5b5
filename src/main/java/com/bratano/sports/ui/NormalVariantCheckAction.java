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
    final SplashSafetyTask outer;

    NormalVariantCheckAction(SplashSafetyTask $outer) {
        super(0);
        this.outer = $outer;
    }

    @Override
    public Object invoke() {
        checkVariant();
        return Unit.INSTANCE;
    }

    public final void checkVariant() {
        if (CoreCacheManagerKt.isNormalVariant()) {
            // The activity is reached through the enclosing tasks, coroutine and holder.
            SplashActivity.proceed(this.outer.parentTask.coroutine.action.outer.holder.this$0);
            return;
        }
        Activity activity = this.outer.parentTask.coroutine.action.outer.holder.this$0;
        String string = activity.getString(com.utils.library.R.string.not_safe_tip);
        ActivityFragmentKtxKt.ktxKillAppDialog(activity, string);
    }
}
