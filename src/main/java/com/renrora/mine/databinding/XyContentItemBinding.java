/*
 * Holds typed references to the title and content text of one xy_content_item row, built either by
 * inflating the layout or by binding an existing root. bind throws when either view is missing.
 */
package com.renrora.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrora.mine.R;

public final class XyContentItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvContent;
  public final TextView tvTitle;

  private XyContentItemBinding(LinearLayout rootView, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XyContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes resolve against it, while false leaves
    // attaching to the next line.
    View root = inflater.inflate(R.layout.xy_content_item, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static XyContentItemBinding bind(View rootView) {
    int id;
    // tv_content is looked up before tv_title, so it is the id named when both views are missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) break missingId;
      return new XyContentItemBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
