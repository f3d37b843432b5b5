/*
 * Holds the required-view lookup that most bindings share: find returns the child with the given
 * ID, or throws NullPointerException carrying that ID's resource name.
 */
package com.bratano.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;

final class Views {
  private Views() {
  }

  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    missingId: {
      // T is inferred from the caller's field, so a view of the wrong class throws
      // ClassCastException at the caller's assignment, not here.
      T view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      return view;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
