package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

/**
 * Binds view_tabbar_item, whose root is a RelativeLayout holding the tab title (android:id/text1).
 */
public final class ViewTabbarItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private ViewTabbarItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewTabbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return new ViewTabbarItemBinding(
        (RelativeLayout) inflater.inflate(R.layout.view_tabbar_item, null, false));
  }
}
