/*
 * Binds the extract_list_dialog layout: a LinearLayout root holding a close TextView and a
 * FamiliarRecyclerView for the list entries. Each child is looked up by ID once, when inflate or
 * bind builds the binding.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import com.bratano.sports.R;

public final class ExtractListDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView closeButton;
  @NonNull public final FamiliarRecyclerView extractList;

  private ExtractListDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // close_button is also the ID used in dialog_bonus_tip; lookups stay separate because each
    // binding searches only its own root.
    closeButton = Views.find(rootView, R.id.close_button);
    extractList = Views.find(rootView, R.id.extract_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes take effect only after the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.extract_list_dialog, null, false));
  }

  @NonNull
  public static ExtractListDialogBinding bind(@NonNull View rootView) {
    return new ExtractListDialogBinding(rootView);
  }
}
