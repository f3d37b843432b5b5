/*
 * Shows quiz items as list rows, each with a question and a top and a bottom option that the user
 * taps to answer. Binding resets every recycled row to its unanswered look and wires a click
 * listener to each option. When the item records an earlier answer, binding replays it through the
 * matching answer handler. A tap tells the VideoAnswerListener whether that option is the right
 * one, and passes along the item and a handler tied to the tapped side.
 */
package com.renrora.video.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrora.video.callback.VideoAnswerListener;
import com.renrora.video.databinding.VideoItemLayoutBinding;
import com.renrora.video.entity.VideoResponse;
import com.renrora.video.widget.OptionLayout;
import com.renrora.video.widget.ShapeView;
import com.utils.library.ui.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<BindingViewHolder<VideoItemLayoutBinding>> {
    /**
     * The adapter keeps its own list. setItems copies callers' lists into it, while getItems
     * returns this same list rather than a copy.
     */
    private final List<VideoResponse> items = new ArrayList<>();
    final VideoAnswerListener listener;
    /**
     * Hex strings for the right and wrong fill and stroke colours, readable by other classes in
     * the package through the static getters below.
     */
    private final String rightFillColor = "#E4F7EA", rightStrokeColor = "#2EB257", wrongFillColor = "#FDE8E8", wrongStrokeColor = "#E5484D";

    public VideoAdapter(VideoAnswerListener listener) {
        this.listener = listener;
    }

    public List<VideoResponse> getItems() {
        return items;
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change events are sent.
     */
    public void setItems(List<VideoResponse> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Package-level static accessors give the nested listeners and other package classes the
     * answer and colour data. position must be a valid index into items.
     */
    static boolean isTopAnswerRight(VideoAdapter adapter, int position) {
        return adapter.items.get(position).isTopRight();
    }

    static String getRightFillColor(VideoAdapter adapter) {
        return adapter.rightFillColor;
    }

    static String getRightStrokeColor(VideoAdapter adapter) {
        return adapter.rightStrokeColor;
    }

    static String getWrongFillColor(VideoAdapter adapter) {
        return adapter.wrongFillColor;
    }

    static String getWrongStrokeColor(VideoAdapter adapter) {
        return adapter.wrongStrokeColor;
    }

    @Override
    public BindingViewHolder<VideoItemLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(VideoItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<VideoItemLayoutBinding> holder, int position) {
        VideoResponse item = items.get(position);
        VideoItemLayoutBinding binding = holder.getBinding();
        binding.tvQuestion.setText(item.getQuestion());
        binding.topText.setText(item.getTopOption());
        binding.bottomText.setText(item.getBottomOption());
        // A recycled holder may still show the previous row's answered colours or disabled
        // options. Both options are therefore reset to white with a light grey border and
        // re-enabled.
        for (OptionLayout option : new OptionLayout[]{binding.questionBgTop, binding.questionBgBottom}) {
            option.setGradientColorInt(new int[]{Color.WHITE, Color.WHITE});
            option.setStrokeColor(Color.LTGRAY);
            option.setEnabled(true);
        }
        for (ShapeView shape : new ShapeView[]{binding.topLeftShape, binding.topRightShape, binding.bottomLeftShape, binding.bottomRightShape}) {
            shape.setShapeBgColor(Color.LTGRAY);
        }
        // Shows the guide hands and left icons and hides the right icons, which restores the
        // unanswered layout before any replay below.
        for (View view : new View[]{binding.guidHand1, binding.guidHand2, binding.topLeftIcon, binding.bottomLeftIcon}) {
            view.setVisibility(View.VISIBLE);
        }
        binding.topRightIcon.setVisibility(View.GONE);
        binding.bottomRightIcon.setVisibility(View.GONE);
        // The listeners capture the position and holder at bind time. They are replaced on every
        // bind, so a tap always refers to the item most recently bound to this holder.
        TopClickListener top = new TopClickListener(this, position, holder);
        BottomClickListener bottom = new BottomClickListener(this, position, holder);
        binding.questionBgTop.setOnClickListener(top);
        binding.questionBgBottom.setOnClickListener(bottom);
        // Replays a stored answer. The top option was tapped exactly when correct equals
        // isTopRight. For example, isTopRight false with correct false means the user chose the
        // wrong top option, so the top handler runs with true.
        if (item.getAnswer()) {
            if (item.getCorrect() == item.isTopRight()) {
                new TopAnswerHandler(top).onAnswered(true);
            } else {
                new BottomAnswerHandler(bottom).onAnswered(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reports a tap on the top option. The right flag it sends is isTopRight itself, so it is true
     * exactly when the top option is the right answer.
     */
    static final class TopClickListener implements View.OnClickListener {
        final VideoAdapter adapter;
        final int position;
        final BindingViewHolder<VideoItemLayoutBinding> holder;

        TopClickListener(VideoAdapter adapter, int position, BindingViewHolder<VideoItemLayoutBinding> holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onAnswer(VideoAdapter.isTopAnswerRight(adapter, position), adapter.getItems().get(position), new TopAnswerHandler(this));
        }
    }

    /**
     * Mirrors the top listener with the flag negated, so when isTopRight is false a bottom tap
     * reports true.
     */
    static final class BottomClickListener implements View.OnClickListener {
        final VideoAdapter adapter;
        final int position;
        final BindingViewHolder<VideoItemLayoutBinding> holder;

        BottomClickListener(VideoAdapter adapter, int position, BindingViewHolder<VideoItemLayoutBinding> holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onAnswer(!VideoAdapter.isTopAnswerRight(adapter, position), adapter.getItems().get(position), new BottomAnswerHandler(this));
        }
    }
}
