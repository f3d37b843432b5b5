/*
 * Binds the extract_cash_dialog layout: a LinearLayout root with cancel and submit TextViews,
 * found by ID in the constructor that inflate and bind share.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ExtractCashDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView cancelTv;
  @NonNull public final TextView submitButton;

  private ExtractCashDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // This ID is written in camelCase as cancelTv, unlike the snake_case IDs elsewhere, so a
    // rename in the layout has to keep this reference matching.
    cancelTv = Views.find(rootView, R.id.cancelTv);
    submitButton = Views.find(rootView, R.id.submit_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractCashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the dialog that hosts it decides its size.
    return bind(inflater.inflate(R.layout.extract_cash_dialog, null, false));
  }

  @NonNull
  public static ExtractCashDialogBinding bind(@NonNull View rootView) {
    return new ExtractCashDialogBinding(rootView);
  }
}
