/*
 * Binds include_main_banner: a LinearLayout holding a SeekBar and four numbered step slots, each
 * made of a FrameLayout box, a LinearLayout item and three TextViews. The constructor resolves all
 * twenty-one children through Views.find, so construction fails on the first missing ID and no
 * partial binding is returned. inflate builds the tree without a parent and delegates to bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class IncludeMainBannerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SeekBar stepProgress;
  @NonNull public final FrameLayout stepBox1;
  @NonNull public final FrameLayout stepBox2;
  @NonNull public final FrameLayout stepBox3;
  @NonNull public final FrameLayout stepBox4;
  @NonNull public final LinearLayout stepItem1;
  @NonNull public final LinearLayout stepItem2;
  @NonNull public final LinearLayout stepItem3;
  @NonNull public final LinearLayout stepItem4;
  @NonNull public final TextView stepGet1;
  @NonNull public final TextView stepGet2;
  @NonNull public final TextView stepGet3;
  @NonNull public final TextView stepGet4;
  @NonNull public final TextView stepCount1;
  @NonNull public final TextView stepCount2;
  @NonNull public final TextView stepCount3;
  @NonNull public final TextView stepCount4;
  @NonNull public final TextView stepLabel1;
  @NonNull public final TextView stepLabel2;
  @NonNull public final TextView stepLabel3;
  @NonNull public final TextView stepLabel4;

  /**
   * Lookups run top to bottom; when several IDs are missing, the exception names only the first
   * one in this order.
   */
  private IncludeMainBannerBinding(@NonNull View rootView) {
    // A layout whose root is not a LinearLayout makes this cast throw ClassCastException before
    // any child lookup runs.
    this.rootView = (LinearLayout) rootView;
    stepProgress = Views.find(rootView, R.id.step_progress);
    // Fields sharing a digit from 1 to 4 belong to the same slot only by naming; the binding keeps
    // them as separate fields and does not group them.
    stepBox1 = Views.find(rootView, R.id.step_box1);
    stepBox2 = Views.find(rootView, R.id.step_box2);
    stepBox3 = Views.find(rootView, R.id.step_box3);
    stepBox4 = Views.find(rootView, R.id.step_box4);
    stepItem1 = Views.find(rootView, R.id.step_item1);
    stepItem2 = Views.find(rootView, R.id.step_item2);
    stepItem3 = Views.find(rootView, R.id.step_item3);
    stepItem4 = Views.find(rootView, R.id.step_item4);
    stepGet1 = Views.find(rootView, R.id.step_get1);
    stepGet2 = Views.find(rootView, R.id.step_get2);
    stepGet3 = Views.find(rootView, R.id.step_get3);
    stepGet4 = Views.find(rootView, R.id.step_get4);
    stepCount1 = Views.find(rootView, R.id.step_count1);
    stepCount2 = Views.find(rootView, R.id.step_count2);
    stepCount3 = Views.find(rootView, R.id.step_count3);
    stepCount4 = Views.find(rootView, R.id.step_count4);
    stepLabel1 = Views.find(rootView, R.id.step_label1);
    stepLabel2 = Views.find(rootView, R.id.step_label2);
    stepLabel3 = Views.find(rootView, R.id.step_label3);
    stepLabel4 = Views.find(rootView, R.id.step_label4);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes,
    // so its size is settled by whatever container it is later added to.
    return bind(inflater.inflate(R.layout.include_main_banner, null, false));
  }

  @NonNull
  public static IncludeMainBannerBinding bind(@NonNull View rootView) {
    return new IncludeMainBannerBinding(rootView);
  }
}
