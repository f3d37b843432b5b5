/*
 * Binds receive_red_packet, a LinearLayout that combines two nested sections, one for opening the
 * packet and one for the reward, with a FrameLayout ad container. The sections are wrapped by
 * RedPacketOpenBinding and RedPacketReceiveBinding from the views found at packet_layout and
 * receive_layout.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ReceiveRedPacketBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RedPacketOpenBinding packetLayout;
  @NonNull public final RedPacketReceiveBinding receiveLayout;
  @NonNull public final FrameLayout adContainer;

  private ReceiveRedPacketBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Both sections define title_text and hint_text; each nested bind searches only its own
    // section, so each gets its own view.
    packetLayout = RedPacketOpenBinding.bind(Views.find(rootView, R.id.packet_layout));
    receiveLayout = RedPacketReceiveBinding.bind(Views.find(rootView, R.id.receive_layout));
    // Looked up from the outer root, so ad_container is found anywhere beneath it, inside a
    // section or not.
    adContainer = Views.find(rootView, R.id.ad_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.receive_red_packet, null, false));
  }

  @NonNull
  public static ReceiveRedPacketBinding bind(@NonNull View rootView) {
    return new ReceiveRedPacketBinding(rootView);
  }
}
