/*
 * Footer row holding no data; it only reports item type 102.
 */
package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FooterItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 102;
    }
}
