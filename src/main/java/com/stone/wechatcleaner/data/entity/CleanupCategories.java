package com.stone.wechatcleaner.data.entity;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of one scan: the totals, one summary item per category, and the date-grouped rows
 * for each category.
 */
public class CleanupCategories {

    private CleanupCategories() {
    }

    public long totalSize;
    public long selectedSize;

    public JunkItem cacheItem;
    public JunkItem imageItem;
    public JunkItem videoItem;
    public JunkItem voiceItem;
    public JunkItem emojiItem;
    public JunkItem fileItem;
    public JunkItem logItem;
    public JunkItem tempItem;
    public JunkItem otherItem;

    public List<MultiItemEntity> cacheEntries;
    public List<MultiItemEntity> imageEntries;
    public List<MultiItemEntity> videoEntries;
    public List<MultiItemEntity> voiceEntries;
    public List<MultiItemEntity> emojiEntries;
    public List<MultiItemEntity> fileEntries;
    public List<MultiItemEntity> logEntries;
    public List<MultiItemEntity> tempEntries;
    public List<MultiItemEntity> otherEntries;
    public List<MultiItemEntity> entries = new ArrayList<>();

    /**
     * The holder class delays creating the instance until the first call.
     */
    public static CleanupCategories getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CleanupCategories INSTANCE = new CleanupCategories();
    }

    /**
     * Adds thirteen date groups in this fixed order, from just_now to before_long, newest first.
     * Every category list starts with exactly these rows.
     */
    private void addTimeBuckets(List<MultiItemEntity> entries, boolean expand) {
        Context context = App.getContext();
        entries.add(new DateGroupItem(context.getString(R.string.just_now), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_one_hour), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_two_hours), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_four_hours), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_eight_hours), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_sixteen_hours), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_one_day), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_two_days), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_three_days), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_seven_days), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_fifteen_days), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_thirty_days), expand));
        entries.add(new DateGroupItem(context.getString(R.string.before_long), expand));
    }

    /**
     * Must run before any per-category list is read, since they are null until the first reset.
     * Each call replaces the lists instead of clearing them, so references taken earlier keep
     * their old rows.
     */
    public void reset() {
        totalSize = 0;
        selectedSize = 0;
        cacheEntries = new ArrayList<>();
        imageEntries = new ArrayList<>();
        videoEntries = new ArrayList<>();
        voiceEntries = new ArrayList<>();
        emojiEntries = new ArrayList<>();
        fileEntries = new ArrayList<>();
        logEntries = new ArrayList<>();
        tempEntries = new ArrayList<>();
        otherEntries = new ArrayList<>();
        addTimeBuckets(cacheEntries, true);
        addTimeBuckets(imageEntries, false);
        addTimeBuckets(videoEntries, false);
        addTimeBuckets(voiceEntries, false);
        addTimeBuckets(emojiEntries, false);
        addTimeBuckets(fileEntries, false);
        addTimeBuckets(logEntries, false);
        // Only the cache and other groups start expanded (all checked): their categories start
        // checked.
        addTimeBuckets(tempEntries, false);
        addTimeBuckets(otherEntries, true);
    }

}
