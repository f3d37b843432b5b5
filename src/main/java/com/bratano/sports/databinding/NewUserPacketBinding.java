/*
 * Binds a LinearLayout section holding one TextView, open_button. Only bind exists;
 * NewUserDialogBinding calls it with the view found at packet_layout.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class NewUserPacketBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView openButton;

  private NewUserPacketBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Searched from this section's root, so an open_button elsewhere in the dialog is not picked
    // up.
    openButton = Views.find(rootView, R.id.open_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserPacketBinding bind(@NonNull View rootView) {
    return new NewUserPacketBinding(rootView);
  }
}
