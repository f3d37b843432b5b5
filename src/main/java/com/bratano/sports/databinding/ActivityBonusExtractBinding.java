package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ActivityBonusExtractBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView b;
  @NonNull public final TextView c;
  @NonNull public final TextView d;
  @NonNull public final TextView e;
  @NonNull public final TextView f;

  private ActivityBonusExtractBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    b = Views.find(rootView, R.id.extract_button);
    c = Views.find(rootView, R.id.task_button);
    d = Views.find(rootView, R.id.history_bonus);
    e = Views.find(rootView, R.id.now_bonus);
    f = Views.find(rootView, R.id.extract_count);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusExtractBinding c(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_bonus_extract, null, false));
  }

  @NonNull
  public static ActivityBonusExtractBinding bind(@NonNull View rootView) {
    return new ActivityBonusExtractBinding(rootView);
  }
}
