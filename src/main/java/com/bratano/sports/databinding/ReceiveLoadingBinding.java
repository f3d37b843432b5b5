/*
 * Binds the loading section of the receive dialog: a LinearLayout root and one Lottie animation
 * view. It has only bind, which ReceiveDialogBinding calls with the view at loading_layout.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratano.sports.R;

public final class ReceiveLoadingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LottieAnimationView loadingAnimation;

  private ReceiveLoadingBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Looked up under this section's root only; a missing ID throws NullPointerException naming
    // loading_animation.
    loadingAnimation = Views.find(rootView, R.id.loading_animation);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveLoadingBinding bind(@NonNull View rootView) {
    return new ReceiveLoadingBinding(rootView);
  }
}
