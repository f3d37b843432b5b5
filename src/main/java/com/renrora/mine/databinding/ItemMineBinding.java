/*
 * Holds typed references to the hot marker and the title of one item_mine row, found by id under a
 * root LinearLayout. bind throws if either view is missing.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

public final class ItemMineBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivHot;
  public final TextView tvTitle;

  private ItemMineBinding(LinearLayout rootView, ImageView ivHot, TextView tvTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMineBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the row root's own layout_ attributes are not applied at inflation.
    return bind(inflater.inflate(R.layout.item_mine, null, false));
  }

  public static ItemMineBinding bind(View rootView) {
    int id;
    // Lookups run in the order iv_hot, then tv_title, so when both views are absent the error
    // names iv_hot.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) break missingId;
      return new ItemMineBinding((LinearLayout) rootView, ivHot, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
