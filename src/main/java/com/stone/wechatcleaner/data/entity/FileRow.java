/*
 * One file line under a date group, reported as item type 201, carrying its display name, path,
 * size and flags for being selected and being a video.
 */
package com.stone.wechatcleaner.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileRow implements MultiItemEntity {

    public String name;
    public String path;
    public long size;
    public boolean selected;
    public boolean video;

    public FileRow(String name, String path, long size, boolean selected, boolean video) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.selected = selected;
        this.video = video;
    }

    @Override
    public int getItemType() {
        return 201;
    }
}
