/*
 * Wraps a view that is itself a TextView with no children to look up. bind only casts the root,
 * and there is no inflate, so the view comes from a parent binding such as the close_layout of
 * NewUserDialogBinding.
 */
package com.bratano.sports.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewUserCloseBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private NewUserCloseBinding(@NonNull View rootView) {
    this.rootView = (TextView) rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserCloseBinding bind(@NonNull View rootView) {
    return new NewUserCloseBinding(rootView);
  }
}
