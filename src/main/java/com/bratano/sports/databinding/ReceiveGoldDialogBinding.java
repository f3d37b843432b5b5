/*
 * Binds receive_gold_dialog: a LinearLayout root with a close button, a Lottie animation view, two
 * point texts, a receive button and a FrameLayout for ads. The constructor looks each child up
 * with Views.find, and inflate builds the detached tree and passes it to bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bratano.sports.R;

public final class ReceiveGoldDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView closeButton;
  /**
   * Typed as the Lottie library's animation view, so the view under gold_anim_view must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull public final LottieAnimationView goldAnimView;
  @NonNull public final TextView pointsText;
  @NonNull public final TextView totalPointsText;
  @NonNull public final TextView receiveButton;
  @NonNull public final FrameLayout adContainer;

  private ReceiveGoldDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    closeButton = Views.find(rootView, R.id.close_button);
    goldAnimView = Views.find(rootView, R.id.gold_anim_view);
    pointsText = Views.find(rootView, R.id.points_text);
    totalPointsText = Views.find(rootView, R.id.total_points_text);
    receiveButton = Views.find(rootView, R.id.receive_button);
    // Fetched last, so if several IDs are missing, ad_container is named in the exception only
    // when the five before it exist.
    adContainer = Views.find(rootView, R.id.ad_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.receive_gold_dialog, null, false));
  }

  @NonNull
  public static ReceiveGoldDialogBinding bind(@NonNull View rootView) {
    return new ReceiveGoldDialogBinding(rootView);
  }
}
