/*
 * Binds the edit_sport_pop layout: a LinearLayout root, two FamiliarRecyclerViews, one for sports
 * and one for times, and an action TextView. The constructor looks up every field by ID. inflate
 * and bind both lead there, so all fields belong to the same tree.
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

public final class EditSportPopBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FamiliarRecyclerView sportRecyclerView;
  @NonNull public final FamiliarRecyclerView timeRecyclerView;
  @NonNull public final TextView actionButton;

  private EditSportPopBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Both lists are FamiliarRecyclerView, so the sport list and the time list can each take their
    // own adapter through this binding.
    sportRecyclerView = Views.find(rootView, R.id.sport_recycler_view);
    timeRecyclerView = Views.find(rootView, R.id.time_recycler_view);
    actionButton = Views.find(rootView, R.id.action_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSportPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no LayoutParams from a container until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.edit_sport_pop, null, false));
  }

  @NonNull
  public static EditSportPopBinding bind(@NonNull View rootView) {
    return new EditSportPopBinding(rootView);
  }
}
