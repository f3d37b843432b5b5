/*
 * Binds sign_double_dialog: a LinearLayout root with a hint text, a double button and a close
 * button, each resolved through Views.find, with inflate passing a detached tree to bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class SignDoubleDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView hintText;
  @NonNull public final TextView doubleButton;
  @NonNull public final TextView closeButton;

  private SignDoubleDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    hintText = Views.find(rootView, R.id.hint_text);
    doubleButton = Views.find(rootView, R.id.double_button);
    // closeButton is looked up with R.id.c rather than a close_button ID, so the layout's close
    // view must carry that ID and be a TextView.
    closeButton = Views.find(rootView, R.id.c);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sign_double_dialog, null, false));
  }

  @NonNull
  public static SignDoubleDialogBinding bind(@NonNull View rootView) {
    return new SignDoubleDialogBinding(rootView);
  }
}
