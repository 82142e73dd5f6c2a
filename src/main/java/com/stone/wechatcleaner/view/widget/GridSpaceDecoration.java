package com.stone.wechatcleaner.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Space between the file cells (type 201) of a three-column grid; section rows (type 200) span the
 * whole width and get none.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private static final int SPAN_COUNT = 3;

    private final int space;
    /**
     * The adapter's own rows, read by adapter position.
     */
    private final List<MultiItemEntity> items;

    public GridSpaceDecoration(int space, List<MultiItemEntity> items) {
        this.space = space;
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position >= items.size() || items.get(position).getItemType() != 201) {
            return;
        }
        // Cells are counted from the section row above, which starts a new grid row.
        int index = 0;
        for (int i = position - 1; i >= 0 && items.get(i).getItemType() == 201; i--) {
            index++;
        }
        int column = index % SPAN_COUNT;
        // Every cell gives up the same width, so the three columns stay equal. For example, with
        // 6px the columns get (0, 4), (2, 2) and (4, 0).
        outRect.left = column * space / SPAN_COUNT;
        outRect.right = space - (column + 1) * space / SPAN_COUNT;
        if (index >= SPAN_COUNT) {
            outRect.top = space;
        }
    }
}
