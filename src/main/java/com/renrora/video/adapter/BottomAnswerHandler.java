/*
 * Handles the reply to a tap on the bottom option of a two-choice video question. When invoked
 * with true, it marks the item answered and decides correctness by whether the top option is the
 * right one. It then paints the bottom option in the adapter's right or wrong colours, shows its
 * result icon, disables both options, and hides the guide hands and other icons. A false reply
 * changes nothing.
 */
package com.renrora.video.adapter;

import android.graphics.Color;

import com.renrora.video.R;
import com.renrora.video.databinding.VideoItemLayoutBinding;
import com.utils.library.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BottomAnswerHandler extends Lambda implements Function1 {
    /**
     * Supplies the adapter, the item position and the holder whose binding is repainted.
     */
    final VideoAdapter.BottomClickListener clickListener;

    BottomAnswerHandler(VideoAdapter.BottomClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    public final void onAnswered(boolean isSelectRight) {
        if (isSelectRight) {
            this.clickListener.adapter.getItems().get(this.clickListener.position).setAnswer(true);
            VideoItemLayoutBinding binding = this.clickListener.holder.getBinding();
            // The bottom choice counts as right only when the top one is not, so a true test here
            // marks the item incorrect and uses the wrong colours and error icon.
            if (VideoAdapter.isTopAnswerRight(this.clickListener.adapter, this.clickListener.position)) {
                this.clickListener.adapter.getItems().get(this.clickListener.position).setCorrect(false);
                binding.questionBgBottom.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getWrongFillColor(this.clickListener.adapter)), Color.parseColor(VideoAdapter.getWrongFillColor(this.clickListener.adapter))});
                binding.questionBgBottom.setStrokeColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
                binding.bottomRightIcon.setImageResource(R.mipmap.result_error);
                binding.bottomLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
                binding.bottomRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
            } else {
                this.clickListener.adapter.getItems().get(this.clickListener.position).setCorrect(true);
                binding.questionBgBottom.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getRightFillColor(this.clickListener.adapter)), Color.parseColor(VideoAdapter.getRightFillColor(this.clickListener.adapter))});
                binding.questionBgBottom.setStrokeColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
                binding.bottomRightIcon.setImageResource(R.mipmap.result_right);
                binding.bottomLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
                binding.bottomRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
            }
            ViewExtKt.show(binding.bottomRightIcon);
            // Both options are disabled so neither takes further taps once an answer is shown.
            binding.questionBgTop.setEnabled(false);
            binding.questionBgBottom.setEnabled(false);
            ViewExtKt.hideViews(binding.guidHand1, binding.guidHand2, binding.topLeftIcon, binding.bottomLeftIcon, binding.topRightIcon);
        }
    }

    @Override
    public Object invoke(Object isSelectRight) {
        onAnswered(((Boolean) isSelectRight).booleanValue());
        return Unit.INSTANCE;
    }
}
