package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level (level 0) date group whose children are FileRow items. Item type 200; totalSize and
 * selectedSize start at 0.
 */
public class DateGroupItem extends AbstractExpandableItem<FileRow>
        implements MultiItemEntity {

    public String title;
    public boolean checked;
    public long totalSize;
    public long selectedSize;

    public DateGroupItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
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
