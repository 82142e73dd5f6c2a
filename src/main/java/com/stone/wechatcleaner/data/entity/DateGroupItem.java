package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level (level 0) date group whose children are FileRow items. Item type 200; totalSize and
 * fileCount start at 0.
 */
public class DateGroupItem extends AbstractExpandableItem<FileRow>
        implements MultiItemEntity {

    public String title;
    public boolean expanded;
    public long totalSize;
    public long fileCount;

    public DateGroupItem(String title, boolean expanded) {
        this.title = title;
        this.expanded = expanded;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 200;
    }
}
