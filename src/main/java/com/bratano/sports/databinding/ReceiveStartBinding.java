/*
 * Binds the start section of the receive dialog: a LinearLayout root with a total cash text, a
 * find_withdraw_parent view and a close button. It has only bind, which ReceiveDialogBinding calls
 * with the view at start_layout.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ReceiveStartBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView totalCashText;
  @NonNull public final TextView findWithdrawParent;
  @NonNull public final TextView closeButton;

  private ReceiveStartBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    totalCashText = Views.find(rootView, R.id.total_cash_text);
    // Typed TextView, so the view under find_withdraw_parent must be a TextView or subclass, or
    // the assignment throws ClassCastException.
    findWithdrawParent = Views.find(rootView, R.id.find_withdraw_parent);
    closeButton = Views.find(rootView, R.id.close_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveStartBinding bind(@NonNull View rootView) {
    return new ReceiveStartBinding(rootView);
  }
}
