/*
 * Binds the fragment_bonus layout: a ScrollView root holding bonus totals, a frame with six
 * PopGoldView items, seven day rows, seven reward labels, seven check-in day labels, and several
 * action TextViews. The private constructor looks up every field once by ID through Views.find.
 * inflate and bind both reach that constructor, so all fields come from one view tree. Several
 * field names do not match the prefix of their IDs, so the ID on each line decides which view the
 * field holds, whatever the field is called.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;
import com.bratano.sports.widget.PopGoldView;

public final class FragmentBonusBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final TextView tvBonusRate;
  @NonNull public final TextView tvBonusCash;
  @NonNull public final TextView tvHistoryBonus;
  @NonNull public final TextView tvExtractCash;
  @NonNull public final TextView tvApplyExtract;
  @NonNull public final FrameLayout layoutPopGold;
  @NonNull public final PopGoldView popGold1;
  @NonNull public final PopGoldView popGold2;
  @NonNull public final PopGoldView popGold3;
  @NonNull public final PopGoldView popGold4;
  @NonNull public final PopGoldView popGold5;
  @NonNull public final PopGoldView popGold6;
  @NonNull public final TextView tvReceiveTip;
  @NonNull public final TextView btnReceiveBonus;
  @NonNull public final LinearLayout ivDay1;
  @NonNull public final LinearLayout ivDay2;
  @NonNull public final LinearLayout ivDay3;
  @NonNull public final LinearLayout ivDay4;
  @NonNull public final LinearLayout ivDay5;
  @NonNull public final LinearLayout ivDay6;
  @NonNull public final LinearLayout ivDay7;
  @NonNull public final TextView tvReward1;
  @NonNull public final TextView tvReward2;
  @NonNull public final TextView tvReward3;
  @NonNull public final TextView tvReward4;
  @NonNull public final TextView tvReward5;
  @NonNull public final TextView tvReward6;
  @NonNull public final TextView tvReward7;
  @NonNull public final TextView tvCheckinDay1;
  @NonNull public final TextView tvCheckinDay2;
  @NonNull public final TextView tvCheckinDay3;
  @NonNull public final TextView tvCheckinDay4;
  @NonNull public final TextView tvCheckinDay5;
  @NonNull public final TextView tvCheckinDay6;
  @NonNull public final TextView tvCheckinDay7;
  @NonNull public final TextView tvSignIn;
  @NonNull public final TextView layoutReceiveSign;
  @NonNull public final TextView layoutReceiveTask;
  @NonNull public final TextView layoutReceiveIdea;

  private FragmentBonusBinding(@NonNull View rootView) {
    // The root must be a ScrollView, or this cast throws ClassCastException before any field is
    // set.
    this.rootView = (ScrollView) rootView;
    tvBonusRate = Views.find(rootView, R.id.tv_bonus_rate);
    tvBonusCash = Views.find(rootView, R.id.tv_bonus_cash);
    tvHistoryBonus = Views.find(rootView, R.id.tv_history_bonus);
    // The field is read from iv_extract_cash even though it is named and typed as a TextView, so
    // the view under that ID is used as a TextView.
    tvExtractCash = Views.find(rootView, R.id.iv_extract_cash);
    // Comes from img_apply_extract; renaming either the field or the ID means changing this line
    // so that both still point at the same view.
    tvApplyExtract = Views.find(rootView, R.id.img_apply_extract);
    layoutPopGold = Views.find(rootView, R.id.layout_pop_gold);
    // The six gold items map one to one from pop_gold1 to pop_gold6; code that picks an item by
    // number must use the same numbering.
    popGold1 = Views.find(rootView, R.id.pop_gold1);
    popGold2 = Views.find(rootView, R.id.pop_gold2);
    popGold3 = Views.find(rootView, R.id.pop_gold3);
    popGold4 = Views.find(rootView, R.id.pop_gold4);
    popGold5 = Views.find(rootView, R.id.pop_gold5);
    popGold6 = Views.find(rootView, R.id.pop_gold6);
    tvReceiveTip = Views.find(rootView, R.id.tv_receive_tip);
    // Read from img_receive_bonus even though the field is named as a button, so the ID on this
    // line decides which view it holds.
    btnReceiveBonus = Views.find(rootView, R.id.img_receive_bonus);
    // The seven day rows are LinearLayouts, not images, despite the iv prefix; day N maps to
    // iv_dayN for N from 1 to 7.
    ivDay1 = Views.find(rootView, R.id.iv_day1);
    ivDay2 = Views.find(rootView, R.id.iv_day2);
    ivDay3 = Views.find(rootView, R.id.iv_day3);
    ivDay4 = Views.find(rootView, R.id.iv_day4);
    ivDay5 = Views.find(rootView, R.id.iv_day5);
    ivDay6 = Views.find(rootView, R.id.iv_day6);
    ivDay7 = Views.find(rootView, R.id.iv_day7);
    // Reward labels follow the same 1-to-7 order as the day rows, so index 3 in a weekly list goes
    // to tvReward3 and iv_day3.
    tvReward1 = Views.find(rootView, R.id.tv_reward1);
    tvReward2 = Views.find(rootView, R.id.tv_reward2);
    tvReward3 = Views.find(rootView, R.id.tv_reward3);
    tvReward4 = Views.find(rootView, R.id.tv_reward4);
    tvReward5 = Views.find(rootView, R.id.tv_reward5);
    tvReward6 = Views.find(rootView, R.id.tv_reward6);
    tvReward7 = Views.find(rootView, R.id.tv_reward7);
    // Check-in day labels also run from 1 to 7 and line up with the reward labels and day rows
    // above.
    tvCheckinDay1 = Views.find(rootView, R.id.tv_checkin_day1);
    tvCheckinDay2 = Views.find(rootView, R.id.tv_checkin_day2);
    tvCheckinDay3 = Views.find(rootView, R.id.tv_checkin_day3);
    tvCheckinDay4 = Views.find(rootView, R.id.tv_checkin_day4);
    tvCheckinDay5 = Views.find(rootView, R.id.tv_checkin_day5);
    tvCheckinDay6 = Views.find(rootView, R.id.tv_checkin_day6);
    tvCheckinDay7 = Views.find(rootView, R.id.tv_checkin_day7);
    tvSignIn = Views.find(rootView, R.id.tv_sign_in);
    // These three fields, named as layouts, are TextViews read from img_* IDs; the ID on each line
    // decides which view each field holds.
    layoutReceiveSign = Views.find(rootView, R.id.img_receive_sign);
    layoutReceiveTask = Views.find(rootView, R.id.img_receive_task);
    layoutReceiveIdea = Views.find(rootView, R.id.img_receive_idea);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the ScrollView's layout_* attributes apply only once the fragment
    // places the root in its container.
    return bind(inflater.inflate(R.layout.fragment_bonus, null, false));
  }

  @NonNull
  public static FragmentBonusBinding bind(@NonNull View rootView) {
    return new FragmentBonusBinding(rootView);
  }
}
