/*
 * Binds the fragment_baidu_video layout: a FrameLayout root with a RelativeLayout video container
 * and a CountDownView, found by ID when the binding is built through inflate or bind.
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

public final class FragmentBaiduVideoBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RelativeLayout videoContainer;
  @NonNull public final CountDownView countDownView;

  private FragmentBaiduVideoBinding(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root is a FrameLayout.
    this.rootView = (FrameLayout) rootView;
    videoContainer = Views.find(rootView, R.id.video_container);
    countDownView = Views.find(rootView, R.id.count_down_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until the fragment attaches it, so its
    // layout_* attributes are ignored until then.
    return bind(inflater.inflate(R.layout.fragment_baidu_video, null, false));
  }

  @NonNull
  public static FragmentBaiduVideoBinding bind(@NonNull View rootView) {
    return new FragmentBaiduVideoBinding(rootView);
  }
}
