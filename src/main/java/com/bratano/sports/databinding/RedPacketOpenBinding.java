/*
 * Binds the packet-opening section used by ReceiveRedPacketBinding: a LinearLayout root with
 * close, title and hint texts, a Lottie animation view and an open button. Only bind exists; the
 * root comes from the outer binding's packet_layout view.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratano.sports.R;

public final class RedPacketOpenBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView closeButton;
  @NonNull public final TextView titleText;
  @NonNull public final TextView hintText;
  @NonNull public final LottieAnimationView lottieView;
  @NonNull public final TextView openButton;

  private RedPacketOpenBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    closeButton = Views.find(rootView, R.id.close_button);
    titleText = Views.find(rootView, R.id.title_text);
    hintText = Views.find(rootView, R.id.hint_text);
    // The view under lottie_view must be a LottieAnimationView or subclass, since the generic
    // lookup is cast at this assignment.
    lottieView = Views.find(rootView, R.id.lottie_view);
    openButton = Views.find(rootView, R.id.open_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketOpenBinding bind(@NonNull View rootView) {
    return new RedPacketOpenBinding(rootView);
  }
}
