package com.bratano.sports.ui;

import com.galmera.clibrary.net.okcore.ApiRequestService;
import com.pu.una.RxCallback;
import com.utils.library.utils.ActivityFragmentKtxKt;

/**
 * On failure, closes the splash dialog and shows a kill-app dialog with the error; on success,
 * starts the user connect step.
 */
public final class ConfigCallback implements RxCallback {
    final SplashActivityHolder holder;

    ConfigCallback(SplashActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void failed(String code, String error) {
        SplashActivity.getDialog(holder.activity).dismiss();
        ActivityFragmentKtxKt.ktxKillAppDialog(holder.activity, "配置拉取失败:" + error);
    }

    @Override
    public void success(String res) {
        // connect gets false, the activity, then the success and failure actions.
        ApiRequestService.Companion.getINSTANCES().getUserConnector().connect(false,holder.activity,new LaunchWhenCreatedAction(this), new ConfigFailureAction(this));
    }

}
