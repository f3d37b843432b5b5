/*
 * Binds me_header, a LinearLayout header with thirteen TextViews and one FrameLayout ad container.
 * Unlike the parentless inflate of most bindings here, this inflate takes a parent, so the
 * header's layout params are built against the container it goes into and it can optionally be
 * added to it. inflate then hands the root to bind, and the constructor resolves every child
 * through Views.find.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class MeHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvPoints;
  @NonNull public final TextView tvCash;
  @NonNull public final TextView tvCashDetail;
  @NonNull public final TextView tvSign;
  @NonNull public final TextView tvWithdraw;
  @NonNull public final TextView tvWallet;
  @NonNull public final TextView tvSetting;
  /**
   * These six layout-named fields are all typed TextView, so each view under those IDs must be a
   * TextView or subclass, or the assignment throws ClassCastException.
   */
  @NonNull public final TextView layoutRedPacket;
  @NonNull public final TextView layoutVideo;
  @NonNull public final TextView layoutNews;
  @NonNull public final TextView layoutDailyTask;
  @NonNull public final TextView layoutInteractive;
  @NonNull public final TextView layoutDrainage;
  @NonNull public final FrameLayout adContainer;

  private MeHeaderBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    tvPoints = Views.find(rootView, R.id.tv_points);
    tvCash = Views.find(rootView, R.id.tv_cash);
    tvCashDetail = Views.find(rootView, R.id.tv_cash_detail);
    tvSign = Views.find(rootView, R.id.tv_sign);
    tvWithdraw = Views.find(rootView, R.id.tv_withdraw);
    tvWallet = Views.find(rootView, R.id.tv_wallet);
    tvSetting = Views.find(rootView, R.id.tv_setting);
    layoutRedPacket = Views.find(rootView, R.id.layout_red_packet);
    layoutVideo = Views.find(rootView, R.id.layout_video);
    layoutNews = Views.find(rootView, R.id.layout_news);
    layoutDailyTask = Views.find(rootView, R.id.layout_daily_task);
    layoutInteractive = Views.find(rootView, R.id.layout_interactive);
    layoutDrainage = Views.find(rootView, R.id.layout_drainage);
    adContainer = Views.find(rootView, R.id.ad_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from the parent's type,
    // while false defers attachment so it can be decided below.
    View root = inflater.inflate(R.layout.me_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the header is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeHeaderBinding bind(@NonNull View rootView) {
    return new MeHeaderBinding(rootView);
  }
}
