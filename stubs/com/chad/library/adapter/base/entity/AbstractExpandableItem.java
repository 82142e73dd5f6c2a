// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem, which no registry serves: written from its callers.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with sub-items that BaseQuickAdapter.expand inserts after it and collapse removes. The
 * expanded state is kept here, apart from any field a subclass declares.
 */
public abstract class AbstractExpandableItem<T> {

    private boolean expandState;
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expandState;
    }

    public void setExpanded(boolean expanded) {
        expandState = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public boolean hasSubItem() {
        return !subItems.isEmpty();
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }

    public abstract int getLevel();
}
