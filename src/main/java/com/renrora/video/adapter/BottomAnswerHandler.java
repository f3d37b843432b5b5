package com.renrora.video.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.renrora.video.R;
import com.renrora.video.databinding.VideoItemLayoutBinding;
import com.renrora.video.entity.VideoResponse;
import com.utils.library.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback for the bottom option, the mirror of the top handler. The bottom pick is correct
 * exactly when the top option is not right.
 */
final class BottomAnswerHandler extends Lambda implements Function1 {
    final VideoAdapter$BottomClickListener holder;

    BottomAnswerHandler(VideoAdapter$BottomClickListener listener) {
        super(1);
        this.holder = listener;
    }

    /**
     * When isSelectRight is false, nothing happens: the item stays unanswered and both options
     * remain enabled.
     */
    public final void onAnswered(boolean isSelectRight) {
        if (isSelectRight) {
            ((VideoResponse) this.holder.this$0.getItems().get(this.holder.val$position)).setAnswer(true);
            VideoItemLayoutBinding binding = (VideoItemLayoutBinding) this.holder.val$holder.getBinding();
            // The top option being right means the bottom pick was wrong, so wrong colors apply.
            if (VideoAdapter.isTopAnswerRight(this.holder.this$0, this.holder.val$position)) {
                ((VideoResponse) this.holder.this$0.getItems().get(this.holder.val$position)).setCorrect(false);
                // Both gradient stops use the same color, so the fill is solid.
                binding.questionBgBottom.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getWrongFillColor(this.holder.this$0)), Color.parseColor(VideoAdapter.getWrongFillColor(this.holder.this$0))});
                binding.questionBgBottom.setStrokeColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.holder.this$0)));
                binding.bottomRightIcon.setImageResource(R.mipmap.result_error);
                binding.bottomLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.holder.this$0)));
                binding.bottomRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getWrongStrokeColor(this.holder.this$0)));
            } else {
                ((VideoResponse) this.holder.this$0.getItems().get(this.holder.val$position)).setCorrect(true);
                binding.questionBgBottom.setGradientColorInt(new int[]{Color.parseColor(VideoAdapter.getRightFillColor(this.holder.this$0)), Color.parseColor(VideoAdapter.getRightFillColor(this.holder.this$0))});
                binding.questionBgBottom.setStrokeColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.holder.this$0)));
                binding.bottomRightIcon.setImageResource(R.mipmap.result_right);
                binding.bottomLeftShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.holder.this$0)));
                binding.bottomRightShape.setShapeBgColor(Color.parseColor(VideoAdapter.getRightStrokeColor(this.holder.this$0)));
            }
            AppCompatImageView appCompatImageView = binding.bottomRightIcon;
            ViewExtKt.show(appCompatImageView);
            ViewGroup viewGroup = binding.questionBgTop;
            // Both options are disabled so the same item cannot be answered twice.
            viewGroup.setEnabled(false);
            viewGroup = binding.questionBgBottom;
            viewGroup.setEnabled(false);
            // Hides topRightIcon instead of bottomRightIcon, which stays shown as the result
            // marker.
            View[] viewArr = new View[5];
            LottieAnimationView lottieAnimationView = binding.guidHand1;
            viewArr[0] = lottieAnimationView;
            lottieAnimationView = binding.guidHand2;
            viewArr[1] = lottieAnimationView;
            AppCompatImageView appCompatImageView2 = binding.topLeftIcon;
            viewArr[2] = appCompatImageView2;
            appCompatImageView2 = binding.bottomLeftIcon;
            viewArr[3] = appCompatImageView2;
            appCompatImageView = binding.topRightIcon;
            viewArr[4] = appCompatImageView;
            ViewExtKt.hideViews(viewArr);
        }
    }

    /**
     * The argument must be a Boolean; any other type throws ClassCastException, and null throws on
     * unboxing.
     */
    @Override
    public Object invoke(Object obj) {
        onAnswered(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
