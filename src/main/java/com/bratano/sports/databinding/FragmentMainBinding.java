/*
 * Wraps fragment_main so callers get its seven child views as typed final fields. inflate builds
 * the view tree with no parent and hands it to bind. bind looks each child up in a fixed order and
 * calls the private constructor only when every lookup succeeds. Unlike most bindings in this
 * package, it does not call Views.find but writes the same lookup out inline.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;
import com.bratano.sports.widget.RedPacketProgress;

/**
 * Binds fragment_main; the RelativeLayout root is also the area the floating view moves in.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final LinearLayout layoutBubbles;

  @NonNull
  public final RedPacketProgress redPacketProgress;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvSport;

  @NonNull
  public final ImageView ivFloat;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPoints,
      @NonNull TextView tvCheckIn, @NonNull LinearLayout layoutBubbles,
      @NonNull RedPacketProgress redPacketProgress, @NonNull TextView tvSteps,
      @NonNull TextView tvSport, @NonNull ImageView ivFloat) {
    this.rootView = rootView;
    this.tvPoints = tvPoints;
    this.tvCheckIn = tvCheckIn;
    this.layoutBubbles = layoutBubbles;
    this.redPacketProgress = redPacketProgress;
    this.tvSteps = tvSteps;
    this.tvSport = tvSport;
    this.ivFloat = ivFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached; the caller has to add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.fragment_main, null, false));
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call. For
    // example, if tv_steps is absent, the four lookups before it succeed and id is left at
    // R.id.tv_steps.
    missingId: {
      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = rootView.findViewById(id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_bubbles;
      LinearLayout layoutBubbles = rootView.findViewById(id);
      if (layoutBubbles == null) {
        break missingId;
      }

      id = R.id.red_packet_progress;
      RedPacketProgress redPacketProgress = rootView.findViewById(id);
      if (redPacketProgress == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = rootView.findViewById(id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = rootView.findViewById(id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, tvPoints, tvCheckIn,
          layoutBubbles, redPacketProgress, tvSteps, tvSport, ivFloat);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // the exception is thrown in place of a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
