/*
 * Binds fragment_me, whose root is a FamiliarRecyclerView from the imported library. inflate feeds
 * the parentless tree to bind, and the constructor casts the root and resolves recycler_view
 * through Views.find.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import com.bratano.sports.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull private final FamiliarRecyclerView rootView;
  @NonNull public final FamiliarRecyclerView recyclerView;

  private FragmentMeBinding(@NonNull View rootView) {
    this.rootView = (FamiliarRecyclerView) rootView;
    // Views.find throws NullPointerException naming recycler_view if it is absent, so a returned
    // binding always has this field set.
    recyclerView = Views.find(rootView, R.id.recycler_view);
  }

  @Override
  @NonNull
  public FamiliarRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_me, null, false));
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    return new FragmentMeBinding(rootView);
  }
}
