/*
 * Binds last_step_tip_dialog: the LinearLayout root plus three TextViews, watch_button,
 * close_button and remain_text, each resolved through Views.find in the constructor.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class LastStepTipDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView watchButton;
  @NonNull public final TextView closeButton;
  @NonNull public final TextView remainText;

  private LastStepTipDialogBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout, and then none
    // of the three lookups run.
    this.rootView = (LinearLayout) rootView;
    watchButton = Views.find(rootView, R.id.watch_button);
    closeButton = Views.find(rootView, R.id.close_button);
    remainText = Views.find(rootView, R.id.remain_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastStepTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate returns a detached view tree; getRoot() must be handed to a dialog or container
    // before it can be shown.
    return bind(inflater.inflate(R.layout.last_step_tip_dialog, null, false));
  }

  @NonNull
  public static LastStepTipDialogBinding bind(@NonNull View rootView) {
    return new LastStepTipDialogBinding(rootView);
  }
}
