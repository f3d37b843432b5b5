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
  @NonNull public final ImageView b;
  @NonNull public final ImageView c;
  @NonNull public final ImageView d;
  @NonNull public final ImageView e;
  @NonNull public final ImageView f;
  @NonNull public final TextView g;
  @NonNull public final TextView h;

  private ActivityStepRedPacketBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    b = Views.find(rootView, R.id.packet1);
    c = Views.find(rootView, R.id.packet2);
    d = Views.find(rootView, R.id.packet3);
    e = Views.find(rootView, R.id.packet4);
    f = Views.find(rootView, R.id.packet5);
    g = Views.find(rootView, R.id.packet_hint);
    h = Views.find(rootView, R.id.step_tip);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepRedPacketBinding c(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_step_red_packet, null, false));
  }

  @NonNull
  public static ActivityStepRedPacketBinding bind(@NonNull View rootView) {
    return new ActivityStepRedPacketBinding(rootView);
  }
}
