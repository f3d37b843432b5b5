/*
 * Binds the activity_step_red_packet layout: a LinearLayout root, five ImageViews named packet1 to
 * packet5, a hint TextView and a step-tip TextView. Every field is found once by its ID in the
 * constructor. inflate and bind both end in that constructor, so a binding's fields always refer
 * to one view tree.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ActivityStepRedPacketBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView packet1;
  @NonNull public final ImageView packet2;
  @NonNull public final ImageView packet3;
  @NonNull public final ImageView packet4;
  @NonNull public final ImageView packet5;
  @NonNull public final TextView packetHint;
  @NonNull public final TextView stepTip;

  private ActivityStepRedPacketBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Each packet field matches the ID with the same number, so code that walks the packets by
    // number must map 1 to packet1 and so on up to 5.
    packet1 = Views.find(rootView, R.id.packet1);
    packet2 = Views.find(rootView, R.id.packet2);
    packet3 = Views.find(rootView, R.id.packet3);
    packet4 = Views.find(rootView, R.id.packet4);
    packet5 = Views.find(rootView, R.id.packet5);
    packetHint = Views.find(rootView, R.id.packet_hint);
    stepTip = Views.find(rootView, R.id.step_tip);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the root's layout_* attributes wait for the
    // container that the caller adds it to.
    return bind(inflater.inflate(R.layout.activity_step_red_packet, null, false));
  }

  @NonNull
  public static ActivityStepRedPacketBinding bind(@NonNull View rootView) {
    return new ActivityStepRedPacketBinding(rootView);
  }
}
