/*
 * Binds the new-user section of the receive dialog: a LinearLayout root with title, count and
 * description texts and a receive button. There is no inflate; ReceiveDialogBinding passes the
 * view found at new_user_layout to bind.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ReceiveNewUserBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final TextView redPacketCountText;
  @NonNull public final TextView descriptionText;
  @NonNull public final TextView receiveButton;

  private ReceiveNewUserBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    titleText = Views.find(rootView, R.id.title_text);
    redPacketCountText = Views.find(rootView, R.id.red_packet_count_text);
    descriptionText = Views.find(rootView, R.id.description_text);
    // receive_button is also bound by ReceiveGoldDialogBinding and RedPacketReceiveBinding; each
    // binding searches only its own root, so the IDs do not clash.
    receiveButton = Views.find(rootView, R.id.receive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveNewUserBinding bind(@NonNull View rootView) {
    return new ReceiveNewUserBinding(rootView);
  }
}
