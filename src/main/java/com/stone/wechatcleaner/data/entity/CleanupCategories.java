/*
 * Shared state for one cleanup pass: total and selected byte counts, one summary JunkItem per
 * category, and per-category lists of date groups for an expandable list. reset() zeroes the
 * counts and gives each of the nine categories a fresh list prefilled with the same thirteen date
 * groups. Callers then fill the groups and the JunkItems, which nothing here sets.
 */
package com.stone.wechatcleaner.data.entity;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.ArrayList;
import java.util.List;

public class CleanupCategories {

    /**
     * Private, so the single instance comes only from getInstance.
     */
    private CleanupCategories() {
    }

    public long selectedSize;
    public long totalSize;

    public JunkItem junkItem;
    public JunkItem stickerItem;
    public JunkItem savedFileItem;
    public JunkItem savedImageItem;
    public JunkItem chatVideoItem;
    public JunkItem savedVideoItem;
    public JunkItem chatAudioItem;
    public JunkItem chatImageItem;
    public JunkItem cacheItem;

    /**
     * All nine category lists stay null until reset first runs.
     */
    public List<MultiItemEntity> cacheEntries;
    public List<MultiItemEntity> stickerEntries;
    public List<MultiItemEntity> savedFileEntries;
    public List<MultiItemEntity> savedImageEntries;
    public List<MultiItemEntity> chatVideoEntries;
    public List<MultiItemEntity> savedVideoEntries;
    public List<MultiItemEntity> chatAudioEntries;
    public List<MultiItemEntity> chatImageEntries;
    public List<MultiItemEntity> junkEntries;
    /**
     * Created once with the instance; reset neither clears nor replaces it.
     */
    public List<MultiItemEntity> entries = new ArrayList<>();

    public static CleanupCategories getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes INSTANCE once, on the first getInstance call, even when several threads
     * call it at the same time.
     */
    private static class SingletonHolder {
        private static final CleanupCategories INSTANCE = new CleanupCategories();
    }

    /**
     * Appends thirteen groups in a fixed order, all with the same checked flag. Titles are read
     * from string resources through the app context on each call.
     */
    private void addTimeBuckets(List<MultiItemEntity> entries, boolean checked) {
        Context context = App.getContext();
        entries.add(new DateGroupItem(context.getString(R.string.just_now), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_one_hour), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_two_hours), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_four_hours), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_eight_hours), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_sixteen_hours), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_one_day), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_two_days), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_three_days), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_seven_days), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_fifteen_days), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_thirty_days), checked));
        entries.add(new DateGroupItem(context.getString(R.string.before_long), checked));
    }

    /**
     * New lists replace the old ones rather than clearing them, so anything still holding an old
     * list keeps its contents.
     */
    public void reset() {
        // Both counts go back to 0; the JunkItem fields are left as they were.
        totalSize = 0;
        selectedSize = 0;
        cacheEntries = new ArrayList<>();
        stickerEntries = new ArrayList<>();
        savedFileEntries = new ArrayList<>();
        savedImageEntries = new ArrayList<>();
        chatVideoEntries = new ArrayList<>();
        savedVideoEntries = new ArrayList<>();
        chatAudioEntries = new ArrayList<>();
        chatImageEntries = new ArrayList<>();
        junkEntries = new ArrayList<>();
        addTimeBuckets(cacheEntries, true);
        addTimeBuckets(stickerEntries, false);
        addTimeBuckets(savedFileEntries, false);
        addTimeBuckets(savedImageEntries, false);
        addTimeBuckets(chatVideoEntries, false);
        addTimeBuckets(savedVideoEntries, false);
        addTimeBuckets(chatAudioEntries, false);
        // Only the cache and junk groups start checked: their categories start checked.
        addTimeBuckets(chatImageEntries, false);
        addTimeBuckets(junkEntries, true);
    }

}
