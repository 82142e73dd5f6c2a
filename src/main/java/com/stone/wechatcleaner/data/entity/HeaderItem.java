/*
 * Section header row holding a title string, reported to the adapter as item type 100.
 */
package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HeaderItem implements MultiItemEntity {

    public String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 100;
    }
}
