package com.bratano.sports.ui;

import android.view.View;

import com.galmera.clibrary.net.okcore.ApiRequestService;

/**
 * Handles the start button: shows the splash dialog and pulls the config.
 */
final class SplashActivityHolder implements View.OnClickListener {
    final SplashActivity activity;

    SplashActivityHolder(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.getDialog(activity).show();
        ApiRequestService.Companion.getINSTANCES().requestConfig(new ConfigCallback(this));
    }
}
