/*
 * Binds the footer_banner layout: a FrameLayout root with an inner FrameLayout under
 * banner_container, found by ID when the binding is built.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class FooterBannerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout bannerContainer;

  private FooterBannerBinding(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    this.rootView = (FrameLayout) rootView;
    bannerContainer = Views.find(rootView, R.id.banner_container);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Created without a parent; the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.footer_banner, null, false));
  }

  @NonNull
  public static FooterBannerBinding bind(@NonNull View rootView) {
    return new FooterBannerBinding(rootView);
  }
}
