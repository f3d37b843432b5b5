/*
 * Handles the reply to a tap on the top option of a two-choice video question. When invoked with
 * true, it records the item as answered, and as correct exactly when the top option is the right
 * one. It then colours the top option, shows its result icon, disables both options, and hides the
 * guide hands and remaining icons. With false nothing happens.
 */
package com.renrora.video.adapter;

import android.graphics.Color;

import com.renrora.video.R;
import com.renrora.video.databinding.VideoItemLayoutBinding;
import com.utils.library.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TopAnswerHandler extends Lambda implements Function1 {
    /**
     * Supplies the adapter, the item position and the holder whose binding is repainted.
     */
    final VideoAdapter.TopClickListener clickListener;

    TopAnswerHandler(VideoAdapter.TopClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    public final void onAnswered(boolean isSelectRight) {
        if (isSelectRight) {
            this.clickListener.adapter.getItems().get(this.clickListener.position).setAnswer(true);
            VideoItemLayoutBinding binding = this.clickListener.holder.getBinding();
            // The same test the bottom handler uses gives the opposite outcome here: picking top
            // is correct exactly when top is right.
            if (VideoAdapter.isTopAnswerRight(this.clickListener.adapter, this.clickListener.position)) {
                this.clickListener.adapter.getItems().get(this.clickListener.position).setCorrect(true);
                binding.questionBgTop.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getRightFillColor(this.clickListener.adapter)), Color.parseColor(VideoAdapter.getRightFillColor(this.clickListener.adapter))});
                binding.topRightIcon.setImageResource(R.mipmap.result_right);
                binding.questionBgTop.setStrokeColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
                binding.topLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
                binding.topRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.clickListener.adapter)));
            } else {
                this.clickListener.adapter.getItems().get(this.clickListener.position).setCorrect(false);
                binding.questionBgTop.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getWrongFillColor(this.clickListener.adapter)), Color.parseColor(VideoAdapter.getWrongFillColor(this.clickListener.adapter))});
                binding.topRightIcon.setImageResource(R.mipmap.result_error);
                binding.questionBgTop.setStrokeColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
                binding.topLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
                binding.topRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.clickListener.adapter)));
            }
            // bottomRightIcon is hidden below while topRightIcon is shown, so only the chosen
            // option keeps a result mark.
            ViewExtKt.show(binding.topRightIcon);
            binding.questionBgTop.setEnabled(false);
            binding.questionBgBottom.setEnabled(false);
            ViewExtKt.hideViews(binding.guidHand1, binding.guidHand2, binding.topLeftIcon, binding.bottomLeftIcon, binding.bottomRightIcon);
        }
    }

    @Override
    public Object invoke(Object isSelectRight) {
        onAnswered(((Boolean) isSelectRight).booleanValue());
        return Unit.INSTANCE;
    }
}
