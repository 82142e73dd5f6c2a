// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, which no registry serves: written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row whose item type picks its layout in BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {

    int getItemType();
}
