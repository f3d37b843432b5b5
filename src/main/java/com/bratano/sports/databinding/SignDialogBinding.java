/*
 * Binds sign_dialog: a LinearLayout root with a TextView at iv_charlang, a total points text,
 * seven ImageViews and seven TextViews numbered 1 to 7, a sign button and a FrameLayout at
 * clADcontianer. The constructor resolves all eighteen children through Views.find, and inflate
 * passes a detached tree to bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class SignDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Typed TextView even though its ID starts with iv_, so the layout must put a TextView or
   * subclass there, or the assignment throws ClassCastException.
   */
  @NonNull public final TextView ivCharlang;
  @NonNull public final TextView tvTotalPoints;
  /**
   * ivCheckin1 to ivCheckin7 and tvDate1 to tvDate7 pair up by digit only; the binding keeps them
   * as fourteen separate fields with no array, so there is no index-based access to them here.
   */
  @NonNull public final ImageView ivCheckin1;
  @NonNull public final ImageView ivCheckin2;
  @NonNull public final ImageView ivCheckin3;
  @NonNull public final ImageView ivCheckin4;
  @NonNull public final ImageView ivCheckin5;
  @NonNull public final ImageView ivCheckin6;
  @NonNull public final ImageView ivCheckin7;
  @NonNull public final TextView tvDate1;
  @NonNull public final TextView tvDate2;
  @NonNull public final TextView tvDate3;
  @NonNull public final TextView tvDate4;
  @NonNull public final TextView tvDate5;
  @NonNull public final TextView tvDate6;
  @NonNull public final TextView tvDate7;
  @NonNull public final TextView btnSign;
  @NonNull public final FrameLayout clADcontianer;

  /**
   * Lookups run in declaration order; the first missing ID stops construction and is the one named
   * in the exception.
   */
  private SignDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    ivCharlang = Views.find(rootView, R.id.iv_charlang);
    tvTotalPoints = Views.find(rootView, R.id.tv_total_points);
    ivCheckin1 = Views.find(rootView, R.id.iv_checkin1);
    ivCheckin2 = Views.find(rootView, R.id.iv_checkin2);
    ivCheckin3 = Views.find(rootView, R.id.iv_checkin3);
    ivCheckin4 = Views.find(rootView, R.id.iv_checkin4);
    ivCheckin5 = Views.find(rootView, R.id.iv_checkin5);
    ivCheckin6 = Views.find(rootView, R.id.iv_checkin6);
    ivCheckin7 = Views.find(rootView, R.id.iv_checkin7);
    tvDate1 = Views.find(rootView, R.id.tv_date1);
    tvDate2 = Views.find(rootView, R.id.tv_date2);
    tvDate3 = Views.find(rootView, R.id.tv_date3);
    tvDate4 = Views.find(rootView, R.id.tv_date4);
    tvDate5 = Views.find(rootView, R.id.tv_date5);
    tvDate6 = Views.find(rootView, R.id.tv_date6);
    tvDate7 = Views.find(rootView, R.id.tv_date7);
    btnSign = Views.find(rootView, R.id.btn_sign);
    // The field reuses the ID's exact spelling; renaming the ID in the layout breaks this R.id
    // reference at compile time.
    clADcontianer = Views.find(rootView, R.id.clADcontianer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sign_dialog, null, false));
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    return new SignDialogBinding(rootView);
  }
}
