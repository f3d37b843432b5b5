/*
 * Binds the activity_bonus_extract layout: a LinearLayout root and five TextViews, each looked up
 * by ID through Views.find when the binding is built. Callers either inflate a new tree or wrap
 * one that already exists with bind, and both paths end in the same private constructor.
 */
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
  @NonNull public final TextView extractButton;
  @NonNull public final TextView taskButton;
  @NonNull public final TextView historyBonus;
  @NonNull public final TextView nowBonus;
  @NonNull public final TextView extractCount;

  private ActivityBonusExtractBinding(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    extractButton = Views.find(rootView, R.id.extract_button);
    taskButton = Views.find(rootView, R.id.task_button);
    historyBonus = Views.find(rootView, R.id.history_bonus);
    nowBonus = Views.find(rootView, R.id.now_bonus);
    extractCount = Views.find(rootView, R.id.extract_count);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached to a parent here; the caller adds getRoot() to its window or container.
    return bind(inflater.inflate(R.layout.activity_bonus_extract, null, false));
  }

  @NonNull
  public static ActivityBonusExtractBinding bind(@NonNull View rootView) {
    return new ActivityBonusExtractBinding(rootView);
  }
}
