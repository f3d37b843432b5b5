/*
 * Binds the reward section used by ReceiveRedPacketBinding: a LinearLayout root with seven text
 * fields and two buttons, all TextViews. Only bind exists, called with the outer binding's
 * receive_layout view, and the constructor resolves the nine children in declaration order through
 * Views.find.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class RedPacketReceiveBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final TextView pointsText;
  @NonNull public final TextView hintText;
  @NonNull public final TextView summaryText;
  @NonNull public final TextView extraRewardText;
  @NonNull public final TextView pointsRewardText;
  @NonNull public final TextView subHintText;
  @NonNull public final TextView actionButton;
  @NonNull public final TextView receiveButton;

  private RedPacketReceiveBinding(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup.
    this.rootView = (LinearLayout) rootView;
    titleText = Views.find(rootView, R.id.title_text);
    pointsText = Views.find(rootView, R.id.points_text);
    hintText = Views.find(rootView, R.id.hint_text);
    summaryText = Views.find(rootView, R.id.summary_text);
    extraRewardText = Views.find(rootView, R.id.extra_reward_text);
    pointsRewardText = Views.find(rootView, R.id.points_reward_text);
    subHintText = Views.find(rootView, R.id.sub_hint_text);
    // action_button and receive_button are bound as two separate buttons; a missing action_button
    // throws before receive_button is tried.
    actionButton = Views.find(rootView, R.id.action_button);
    receiveButton = Views.find(rootView, R.id.receive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketReceiveBinding bind(@NonNull View rootView) {
    return new RedPacketReceiveBinding(rootView);
  }
}
