/*
 * Binds the dialog_bonus_tip layout: a LinearLayout root with close and confirm TextViews, found
 * by ID in the private constructor that inflate and bind share.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class DialogBonusTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView closeButton;
  @NonNull public final TextView confirmButton;

  private DialogBonusTipBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    closeButton = Views.find(rootView, R.id.close_button);
    confirmButton = Views.find(rootView, R.id.confirm_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the dialog that shows getRoot() decides its size.
    return bind(inflater.inflate(R.layout.dialog_bonus_tip, null, false));
  }

  @NonNull
  public static DialogBonusTipBinding bind(@NonNull View rootView) {
    return new DialogBonusTipBinding(rootView);
  }
}
