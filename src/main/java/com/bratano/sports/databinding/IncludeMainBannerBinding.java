package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class IncludeMainBannerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SeekBar n;
  @NonNull public final FrameLayout b;
  @NonNull public final FrameLayout c;
  @NonNull public final FrameLayout d;
  @NonNull public final FrameLayout e;
  @NonNull public final LinearLayout f;
  @NonNull public final LinearLayout g;
  @NonNull public final LinearLayout h;
  @NonNull public final LinearLayout i;
  @NonNull public final TextView j;
  @NonNull public final TextView k;
  @NonNull public final TextView l;
  @NonNull public final TextView m;
  @NonNull public final TextView o;
  @NonNull public final TextView p;
  @NonNull public final TextView q;
  @NonNull public final TextView r;
  @NonNull public final TextView s;
  @NonNull public final TextView t;
  @NonNull public final TextView u;
  @NonNull public final TextView v;

  private IncludeMainBannerBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    n = Views.find(rootView, R.id.step_progress);
    b = Views.find(rootView, R.id.step_box1);
    c = Views.find(rootView, R.id.step_box2);
    d = Views.find(rootView, R.id.step_box3);
    e = Views.find(rootView, R.id.step_box4);
    f = Views.find(rootView, R.id.step_item1);
    g = Views.find(rootView, R.id.step_item2);
    h = Views.find(rootView, R.id.step_item3);
    i = Views.find(rootView, R.id.step_item4);
    j = Views.find(rootView, R.id.step_get1);
    k = Views.find(rootView, R.id.step_get2);
    l = Views.find(rootView, R.id.step_get3);
    m = Views.find(rootView, R.id.step_get4);
    o = Views.find(rootView, R.id.step_count1);
    p = Views.find(rootView, R.id.step_count2);
    q = Views.find(rootView, R.id.step_count3);
    r = Views.find(rootView, R.id.step_count4);
    s = Views.find(rootView, R.id.step_label1);
    t = Views.find(rootView, R.id.step_label2);
    u = Views.find(rootView, R.id.step_label3);
    v = Views.find(rootView, R.id.step_label4);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.include_main_banner, null, false));
  }

  @NonNull
  public static IncludeMainBannerBinding bind(@NonNull View rootView) {
    return new IncludeMainBannerBinding(rootView);
  }
}
