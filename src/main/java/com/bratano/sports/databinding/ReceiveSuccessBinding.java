/*
 * Binds the success section of the receive dialog: a LinearLayout root with header and cash texts,
 * a withdraw button and a close button. ReceiveDialogBinding supplies the root found at
 * success_layout; no inflate method exists.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ReceiveSuccessBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView headerText;
  @NonNull public final TextView cashText;
  @NonNull public final TextView withdrawButton;
  @NonNull public final TextView closeButton;

  private ReceiveSuccessBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    headerText = Views.find(rootView, R.id.header_text);
    cashText = Views.find(rootView, R.id.cash_text);
    withdrawButton = Views.find(rootView, R.id.withdraw_button);
    // Searching from this section's root keeps this close_button apart from the start section's
    // close_button in the same dialog.
    closeButton = Views.find(rootView, R.id.close_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSuccessBinding bind(@NonNull View rootView) {
    return new ReceiveSuccessBinding(rootView);
  }
}
