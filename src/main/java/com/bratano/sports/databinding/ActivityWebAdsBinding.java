/*
 * Binds the activity_web_ads layout: a LinearLayout root holding a ProgressBar and a WebView, each
 * found by ID when the binding is built through inflate or bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ActivityWebAdsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final WebView webView;

  private ActivityWebAdsBinding(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root is a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    progressBar = Views.find(rootView, R.id.progress_bar);
    webView = Views.find(rootView, R.id.web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_web_ads, null, false));
  }

  @NonNull
  public static ActivityWebAdsBinding bind(@NonNull View rootView) {
    return new ActivityWebAdsBinding(rootView);
  }
}
