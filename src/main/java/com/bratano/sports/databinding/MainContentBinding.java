package com.bratano.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.utils.library.R;

/**
 * Binds a ConstraintLayout root with pager and tab_layout; the pager id comes from the app's R
 * class and the tab id from com.utils.library.R.
 */
public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private MainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on a failed lookup, just before breaking out.
      ViewPager2 pager = rootView.findViewById(com.bratano.sports.R.id.pager);
      if (pager == null) {
        id = com.bratano.sports.R.id.pager;
        break missingId;
      }

      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      return new MainContentBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, pager,
          tabLayout);
    }
    // Reached only when a required view is missing; getResourceName turns the id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
