package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Summary row for one category, item type 101. The constructor leaves displayName null and
 * selectedSize, fileCount and totalSize at 0.
 */
public class JunkItem implements MultiItemEntity {

    public int type;
    public String tips;
    public String title;
    public String displayName;
    public int iconRes;
    public long selectedSize;
    public boolean selected;
    public long fileCount;
    public long totalSize;

    public JunkItem(String title, String tips, int iconRes, boolean selected, int type) {
        this.type = type;
        this.title = title;
        this.tips = tips;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 101;
    }
}
