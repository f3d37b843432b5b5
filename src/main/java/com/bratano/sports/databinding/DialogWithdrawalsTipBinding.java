/*
 * Binds the dialog_withdrawals_tip layout: a LinearLayout root and a single TextView under the
 * agree ID, found when the binding is built.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class DialogWithdrawalsTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView agree;

  private DialogWithdrawalsTipBinding(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    agree = Views.find(rootView, R.id.agree);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalsTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller places getRoot() in its dialog or window.
    return bind(inflater.inflate(R.layout.dialog_withdrawals_tip, null, false));
  }

  @NonNull
  public static DialogWithdrawalsTipBinding bind(@NonNull View rootView) {
    return new DialogWithdrawalsTipBinding(rootView);
  }
}
