/*
 * Binds the dialog_tip layout: a LinearLayout root with a title TextView, a content TextView and a
 * confirm TextView, each found by ID through Views.find once the tree exists.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView btnConfirm;

  private DialogTipBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    tvTitle = Views.find(rootView, R.id.tv_title);
    tvContent = Views.find(rootView, R.id.tv_content);
    btnConfirm = Views.find(rootView, R.id.btn_confirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_* attributes are not
    // applied until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.dialog_tip, null, false));
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    return new DialogTipBinding(rootView);
  }
}
