package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Summary row for one category, item type 101. The constructor leaves displayName null and
 * totalSize, startTime and endTime at 0.
 */
public class JunkItem implements MultiItemEntity {

    public int type;
    public String name;
    public String path;
    public String displayName;
    public int count;
    public long totalSize;
    public boolean selected;
    public long startTime;
    public long endTime;

    public JunkItem(String path, String name, int count, boolean selected, int type) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.count = count;
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 101;
    }
}
