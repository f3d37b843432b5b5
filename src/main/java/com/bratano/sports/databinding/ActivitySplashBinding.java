package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

/**
 * Binds activity_splash, which needs a ConstraintLayout root with a FrameLayout layout and a
 * Button tv_start_app.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layout;

  /**
   * The start button, id tv_start_app.
   */
  @NonNull
  public final Button tvStartApp;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layout,
      @NonNull Button tvStartApp) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvStartApp = tvStartApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order and id is updated before each lookup, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.layout;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_start_app;
      Button tvStartApp = rootView.findViewById(id);
      if (tvStartApp == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, layout, tvStartApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
