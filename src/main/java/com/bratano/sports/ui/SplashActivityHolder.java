package com.bratano.sports.ui;

import android.view.View;

import com.galmera.clibrary.net.okcore.ApiRequestService;

/**
 * Handles the start button: shows the splash dialog and pulls the config.
 */
final class SplashActivityHolder implements View.OnClickListener {
    final SplashActivity this$0;

    SplashActivityHolder(SplashActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.getDialog(this$0).show();
        ApiRequestService.Companion.getINSTANCES().requestConfig(new ConfigCallback(this));
    }
}
