/*
 * Binds receive_dialog, a FrameLayout containing four sections: start, loading, success and new
 * user. Each section root is found by ID and wrapped by its own binding class, so the whole dialog
 * is reached through nested fields such as successLayout.cashText.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ReceiveDialogBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ReceiveStartBinding startLayout;
  @NonNull public final ReceiveLoadingBinding loadingLayout;
  @NonNull public final ReceiveSuccessBinding successLayout;
  @NonNull public final ReceiveNewUserBinding newUserLayout;

  private ReceiveDialogBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    // Both the start and success sections contain a close_button ID; binding each from its own
    // section root keeps the two lookups apart.
    startLayout = ReceiveStartBinding.bind(Views.find(rootView, R.id.start_layout));
    loadingLayout = ReceiveLoadingBinding.bind(Views.find(rootView, R.id.loading_layout));
    successLayout = ReceiveSuccessBinding.bind(Views.find(rootView, R.id.success_layout));
    newUserLayout = ReceiveNewUserBinding.bind(Views.find(rootView, R.id.new_user_layout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.receive_dialog, null, false));
  }

  @NonNull
  public static ReceiveDialogBinding bind(@NonNull View rootView) {
    return new ReceiveDialogBinding(rootView);
  }
}
