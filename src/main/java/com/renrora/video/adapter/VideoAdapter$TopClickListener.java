package com.renrora.video.adapter;

import android.view.View;

import com.renrora.video.databinding.VideoItemLayoutBinding;
import com.utils.library.ui.adapter.BindingViewHolder;

final class VideoAdapter$TopClickListener implements View.OnClickListener {
    final VideoAdapter this$0;
    final int val$position;
    final BindingViewHolder<VideoItemLayoutBinding> val$holder;

    VideoAdapter$TopClickListener(VideoAdapter adapter, int position, BindingViewHolder<VideoItemLayoutBinding> holder) {
        this.this$0 = adapter;
        this.val$position = position;
        this.val$holder = holder;
    }

    @Override
    public void onClick(View v) {
        this$0.listener.onAnswer(VideoAdapter.isTopAnswerRight(this$0, val$position), this$0.getItems().get(val$position), new TopAnswerHandler(this));
    }
}
