/*
 * Holds typed references to the fifteen views of one video_item_layout row: the question text, two
 * option frames with their texts, four corner shapes, four icons and two animated guide hands.
 * bind looks up every id in a fixed order into an array. The private constructor then unpacks that
 * array by position into the named fields.
 */
package com.renrora.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renrora.video.R;
import com.renrora.video.widget.OptionLayout;
import com.renrora.video.widget.ShapeView;

public final class VideoItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatImageView bottomLeftIcon;
  public final ShapeView bottomLeftShape;
  public final AppCompatImageView bottomRightIcon;
  public final ShapeView bottomRightShape;
  public final TextView bottomText;
  public final LottieAnimationView guidHand1;
  public final LottieAnimationView guidHand2;
  public final OptionLayout questionBgBottom;
  public final OptionLayout questionBgTop;
  public final AppCompatImageView topLeftIcon;
  public final ShapeView topLeftShape;
  public final AppCompatImageView topRightIcon;
  public final ShapeView topRightShape;
  public final TextView topText;
  public final TextView tvQuestion;

  /**
   * Index i of views must hold the view for ids[i] in bind. For example, views[7] is
   * question_bg_bottom, cast here to OptionLayout, so reordering one list without the other casts
   * the wrong view.
   */
  private VideoItemLayoutBinding(LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.bottomLeftIcon = (AppCompatImageView) views[0];
    this.bottomLeftShape = (ShapeView) views[1];
    this.bottomRightIcon = (AppCompatImageView) views[2];
    this.bottomRightShape = (ShapeView) views[3];
    this.bottomText = (TextView) views[4];
    this.guidHand1 = (LottieAnimationView) views[5];
    this.guidHand2 = (LottieAnimationView) views[6];
    this.questionBgBottom = (OptionLayout) views[7];
    this.questionBgTop = (OptionLayout) views[8];
    this.topLeftIcon = (AppCompatImageView) views[9];
    this.topLeftShape = (ShapeView) views[10];
    this.topRightIcon = (AppCompatImageView) views[11];
    this.topRightShape = (ShapeView) views[12];
    this.topText = (TextView) views[13];
    this.tvQuestion = (TextView) views[14];
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout_ attributes. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_item_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static VideoItemLayoutBinding bind(View rootView) {
    // The position of each id here decides which constructor field receives its view, for indices
    // 0 to 14.
    int[] ids = {R.id.bottom_left_icon, R.id.bottom_left_shape, R.id.bottom_right_icon, R.id.bottom_right_shape, R.id.bottom_text, R.id.guid_hand1, R.id.guid_hand2, R.id.question_bg_bottom, R.id.question_bg_top, R.id.top_left_icon, R.id.top_left_shape, R.id.top_right_icon, R.id.top_right_shape, R.id.top_text, R.id.tv_question};
    View[] views = new View[ids.length];
    // Stops at the first id not found and names it by resource name; any views found before it are
    // discarded.
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout; any other root type fails this cast.
    return new VideoItemLayoutBinding((LinearLayout) rootView, views);
  }
}
