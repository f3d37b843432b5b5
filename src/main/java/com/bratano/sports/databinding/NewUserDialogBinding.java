/*
 * Binds new_user_dialog, a FrameLayout that contains two included sections. The constructor finds
 * each section's root by ID and passes it to that section binding's own bind, so each nested
 * binding searches only inside its own section.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class NewUserDialogBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final NewUserPacketBinding packetLayout;
  @NonNull public final NewUserCloseBinding closeLayout;

  private NewUserDialogBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    // Order matters for error reporting: a missing packet_layout throws before close_layout is
    // ever looked up.
    packetLayout = NewUserPacketBinding.bind(Views.find(rootView, R.id.packet_layout));
    closeLayout = NewUserCloseBinding.bind(Views.find(rootView, R.id.close_layout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.new_user_dialog, null, false));
  }

  @NonNull
  public static NewUserDialogBinding bind(@NonNull View rootView) {
    return new NewUserDialogBinding(rootView);
  }
}
