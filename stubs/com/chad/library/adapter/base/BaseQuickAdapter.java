// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, which no registry serves: written from its callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter over a list of rows, with a footer after them, item and child-view clicks
 * by adapter position, and expandable rows whose sub-items are inserted into that same list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int FOOTER_VIEW = Integer.MIN_VALUE;

    /** Taken from the parent view when a row is created. */
    protected Context mContext;
    /** The list handed to the constructor itself, not a copy. */
    protected final List<T> mData;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;

    public BaseQuickAdapter(List<T> data) {
        // The list is kept exactly as passed, so a null list fails at the first size or get call;
        // the library's constructor puts an empty list in place of null.
        mData = data;
    }

    protected abstract void convert(K helper, T item);

    protected abstract int getDefItemViewType(int position);

    protected abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Read at layout time, so it may be set after the adapter is attached. */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /** Adds a view to the footer row, which follows the data and spans a grid's full width. */
    public void addFooterView(View view) {
        boolean first = footerLayout == null;
        if (first) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        if (first) {
            notifyItemInserted(mData.size());
        }
    }

    /** Expands every expandable row, without animation. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            insertSubItems(i);
        }
        notifyDataSetChanged();
    }

    public void expand(int position, boolean animate) {
        int count = insertSubItems(position);
        if (count < 0) {
            return;
        }
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public void collapse(int position, boolean animate) {
        T item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) {
            return;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        expandable.setExpanded(false);
        Set<Object> subItems = Collections.newSetFromMap(new IdentityHashMap<>());
        subItems.addAll(expandable.getSubItems());
        int end = position + 1;
        while (end < mData.size() && subItems.contains(mData.get(end))) {
            end++;
        }
        mData.subList(position + 1, end).clear();
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, end - position - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Marks a collapsed expandable row expanded and puts its sub-items right after it. Returns how
     * many were put, or -1 when the row is not a collapsed expandable one.
     */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int position) {
        T item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<?>) item).isExpanded()) {
            return -1;
        }
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        expandable.setExpanded(true);
        // Only this row's direct sub-items are added; the library's expand also expands sub-items
        // that are themselves marked expanded, and this stub leaves those collapsed.
        mData.addAll(position + 1, expandable.getSubItems());
        return expandable.getSubItems().size();
    }

    @Override
    public int getItemCount() {
        // Only the data rows and one footer row are counted; the library's count also includes
        // header, empty-view and load-more rows, none of which this stub has.
        return mData.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? getDefItemViewType(position) : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW) {
            return (K) new BaseViewHolder(footerLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position < mData.size()) {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == FOOTER_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(gridManager, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
