/*
 * Binds the activity_sport layout: a LinearLayout root, add and plan TextViews, and a
 * FamiliarRecyclerView for the sport list. Each child is found by its ID through Views.find in the
 * constructor, which both inflate and bind reach.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import com.bratano.sports.R;

public final class ActivitySportBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView addButton;
  @NonNull public final TextView planButton;
  @NonNull public final FamiliarRecyclerView sportList;

  private ActivitySportBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    addButton = Views.find(rootView, R.id.add_button);
    planButton = Views.find(rootView, R.id.plan_button);
    // Typed as FamiliarRecyclerView, so the view under sport_list is used with that class's
    // methods and not only those of a plain RecyclerView.
    sportList = Views.find(rootView, R.id.sport_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without LayoutParams from a container.
    return bind(inflater.inflate(R.layout.activity_sport, null, false));
  }

  @NonNull
  public static ActivitySportBinding bind(@NonNull View rootView) {
    return new ActivitySportBinding(rootView);
  }
}
