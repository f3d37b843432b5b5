/*
 * Holds typed references to the back image, the list and the title of the
 * activity_only_show_content layout. inflate builds the layout without a parent and hands the root
 * to bind. bind finds each required view by id and throws as soon as one is absent.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

public final class ActivityOnlyShowContentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivBack;
  public final RecyclerView rvList;
  public final TextView tvTitle;

  private ActivityOnlyShowContentBinding(LinearLayout rootView, ImageView ivBack, RecyclerView rvList,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOnlyShowContentBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the caller must
    // attach the returned root itself.
    return bind(inflater.inflate(R.layout.activity_only_show_content, null, false));
  }

  public static ActivityOnlyShowContentBinding bind(View rootView) {
    int id;
    // The labelled block lets each lookup leave early with id holding the first missing id. For
    // example, a layout without rv_list produces an error naming rv_list by its resource name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) break missingId;
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) break missingId;
      // The root must itself be a LinearLayout; any other root type fails this cast.
      return new ActivityOnlyShowContentBinding((LinearLayout) rootView, ivBack, rvList, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
