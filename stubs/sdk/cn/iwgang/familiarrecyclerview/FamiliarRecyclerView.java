// Stand-in for FamiliarRecyclerView: a RecyclerView with headers, footers, an empty view shown while the adapter is empty, item clicks without the headers.
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamiliarRecyclerView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
    }

    private final Views headers = new Views();
    private View emptyView;
    private final Views footers = new Views();
    private Adapter<?> items;
    private OnItemClickListener listener;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ViewHolder holder = getChildViewHolder(view);
                if (holder.getBindingAdapter() == items && listener != null) {
                    view.setOnClickListener(v -> {
                        if (listener != null) listener.onItemClick(FamiliarRecyclerView.this, v, holder.getBindingAdapterPosition());
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        items = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmpty();
            }
        });
        super.setAdapter(new ConcatAdapter(headers, adapter, footers));
        updateEmpty();
    }

    private void updateEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(items != null && items.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    private static final class Views extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();

        void add(View view) {
            views.add(view);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View view = views.get(position);
            if (view.getParent() != frame) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                frame.removeAllViews();
                frame.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
