/*
 * Binds the fragment_baidu layout: a FrameLayout root with a RelativeLayout news container and a
 * CountDownView. Both children are found by ID in the constructor, which inflate and bind share.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;
import com.galmera.clibrary.widget.CountDownView;

public final class FragmentBaiduBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RelativeLayout newsContainer;
  @NonNull public final CountDownView countDownView;

  private FragmentBaiduBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    newsContainer = Views.find(rootView, R.id.news_container);
    // count_down_view is also the ID in fragment_baidu_video; each binding searches only its own
    // root, so the two lookups never collide.
    countDownView = Views.find(rootView, R.id.count_down_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the fragment that uses it supplies the
    // container.
    return bind(inflater.inflate(R.layout.fragment_baidu, null, false));
  }

  @NonNull
  public static FragmentBaiduBinding bind(@NonNull View rootView) {
    return new FragmentBaiduBinding(rootView);
  }
}
