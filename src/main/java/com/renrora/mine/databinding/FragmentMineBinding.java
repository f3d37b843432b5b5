/*
 * Wraps the mine-fragment layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind checks
 * every required view by id and fails fast on the first one absent, so only a fully resolved tree
 * yields an instance.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;
import com.utils.library.widget.GradientTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fadsLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final GradientTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * bind passes all six found views here, but only four are kept in fields beside the root;
   * centerLine and containerTop are checked in bind but not stored.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull LinearLayout containerTop, @NonNull RelativeLayout fadsLayout,
      @NonNull RecyclerView list, @NonNull GradientTextView tvCopy,
      @NonNull AppCompatTextView tvUserId) {
    this.rootView = rootView;
    this.fadsLayout = fadsLayout;
    this.list = list;
    this.tvCopy = tvCopy;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation and is added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true. Otherwise addView throws a
    // NullPointerException; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // first missing view, and later lookups are skipped.
    missingId: {
      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.container_top;
      LinearLayout containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.fadsLayout;
      RelativeLayout fadsLayout = rootView.findViewById(id);
      if (fadsLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      GradientTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout fails here with a
      // ClassCastException even when every child was found.
      return new FragmentMineBinding((ConstraintLayout) rootView, centerLine, containerTop,
          fadsLayout, list, tvCopy, tvUserId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
