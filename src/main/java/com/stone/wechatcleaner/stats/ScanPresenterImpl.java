/*
 * Runs the scan as nine stages, one category each, over the shared CleanupCategories and
 * JunkScanner. The constructor resets the data and starts stage 0, and the end of each stage
 * starts the next until onScanFinished. Each found file goes into one of its category's thirteen
 * date groups by age. Cleaning takes checked rows out of the groups and totals first, then deletes
 * their files on the io scheduler.
 */
package com.stone.wechatcleaner.stats;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.d.a.b;
import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.contract.home.ScanListener;
import com.stone.wechatcleaner.contract.home.ScanPresenter;
import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.entity.CleanupCategories;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.data.entity.JunkItem;
import com.stone.wechatcleaner.data.scanner.JunkScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans one category after another from construction on, filling CleanupCategories, and deletes
 * the checked files when the clean starts.
 */
public class ScanPresenterImpl implements ScanPresenter {

    /**
     * In milliseconds, like the age addFile works out.
     */
    private static final long HOUR = 3600 * 1000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Lower age edges of the thirteen date groups, in the order CleanupCategories adds them.
     */
    private static final long[] AGE_EDGES = {0, HOUR, 2 * HOUR, 4 * HOUR, 8 * HOUR, 16 * HOUR,
            DAY, 2 * DAY, 3 * DAY, 7 * DAY, 15 * DAY, 30 * DAY, 60 * DAY};

    private final ScanListener listener;
    private final CleanupCategories cleanData = CleanupCategories.getInstance();
    private final JunkScanner scanner = JunkScanner.getInstance();
    /**
     * Index of the running stage, 0 to 8, or 9 once the last has ended; the scan callbacks read it
     * to choose the next.
     */
    private int stage;
    /**
     * Replaced by each stage; onStopClicked disposes it, which halts the chain since only its
     * callbacks start the next stage.
     */
    private Disposable stageSubscription;

    /**
     * Creating the presenter starts the scan; onScanStarted comes before any found or result call.
     */
    public ScanPresenterImpl(ScanListener listener) {
        this.listener = listener;
        cleanData.reset();
        listener.onScanStarted();
        startStage(0);
    }

    /**
     * Each stage adds its category's row through the found call, then counts its files under it.
     */
    private void startStage(int stage) {
        this.stage = stage;
        switch (stage) {
            // Stage 0 makes no found call, unlike stages 1 to 8.
            case 0:
                scan(scanner.getStickerFiles(), cleanData.stickerEntries, cleanData.stickerItem, false);
                break;
            case 1:
                listener.onSaveFileFound();
                scan(scanner.getSavedFiles(), cleanData.savedFileEntries, cleanData.savedFileItem, false);
                break;
            case 2:
                listener.onSaveVideoFound();
                // Only the two video stages pass true, marking every FileRow they add.
                scan(scanner.getSavedVideoFiles(), cleanData.savedVideoEntries, cleanData.savedVideoItem, true);
                break;
            case 3:
                listener.onSaveImageFound();
                scan(scanner.getSavedImageFiles(), cleanData.savedImageEntries, cleanData.savedImageItem, false);
                break;
            case 4:
                listener.onChatAudioFound();
                scan(scanner.getChatAudioFiles(), cleanData.chatAudioEntries, cleanData.chatAudioItem, false);
                break;
            case 5:
                listener.onChatVideoFound();
                scan(scanner.getChatVideoFiles(), cleanData.chatVideoEntries, cleanData.chatVideoItem, true);
                break;
            case 6:
                listener.onChatImageFound();
                scan(scanner.getChatImageFiles(), cleanData.chatImageEntries, cleanData.chatImageItem, false);
                break;
            case 7:
                listener.onCacheFound();
                scan(scanner.getCacheFiles(), cleanData.cacheEntries, cleanData.cacheItem, false);
                break;
            case 8:
                listener.onJunkFound();
                scan(scanner.getJunkFiles(), cleanData.junkEntries, cleanData.junkItem, false);
                break;
            default:
                listener.onScanFinished();
                break;
        }
    }

    private void scan(Flowable<FileInfo> files, List<MultiItemEntity> entries, JunkItem category,
                      boolean video) {
        // Results come on the main thread. An error ends the stage just as completion does, so
        // later categories still run. category.selected is read for each file, so a change
        // mid-scan applies to the files found after it.
        stageSubscription = files.observeOn(AndroidSchedulers.mainThread()).subscribe(
                fileInfo -> addFile(fileInfo, entries, category.selected, video),
                error -> startStage(stage + 1),
                () -> startStage(stage + 1));
    }

    private void addFile(FileInfo fileInfo, List<MultiItemEntity> entries, boolean selected,
                         boolean video) {
        long age = System.currentTimeMillis() - fileInfo.lastModified;
        // entries must hold a DateGroupItem at every index ageGroup returns, 0 to 12.
        DateGroupItem group = (DateGroupItem) entries.get(ageGroup(age));
        group.addSubItem(new FileRow(fileInfo.name, fileInfo.path, fileInfo.size, selected, video));
        // Only the group's sizes grow here, and selectedSize only when the category was checked.
        group.totalSize += fileInfo.size;
        if (selected) {
            group.selectedSize += fileInfo.size;
        }
        listener.onScanResult(fileInfo);
    }

    /**
     * Index of the date group for a file of this age in milliseconds; a file from the future
     * counts as just now.
     */
    static int ageGroup(long age) {
        // Walks down from the oldest edge until the age reaches one. For 5 hours, the edges from
        // 60 days down to 8 hours are above it and the 4-hour edge at index 3 is not, so 3 is
        // returned; 60 days or more stays at 12.
        int group = AGE_EDGES.length - 1;
        while (group > 0 && age < AGE_EDGES[group]) {
            group--;
        }
        return group;
    }

    @Override
    public void reportCleanClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("size", String.valueOf(cleanData.selectedSize));
        b.a(App.getContext(), "cw_clean", map);
    }

    /**
     * Takes the checked rows out of every category and lowers the sizes they counted in, then
     * deletes their files off the main thread.
     */
    @Override
    public void onCleanStarted() {
        // Lists and totals change on the calling thread before any file is deleted, and delete's
        // result is not read, so they show the clean at once.
        List<String> paths = new ArrayList<>();
        removeSelected(cleanData.stickerEntries, cleanData.stickerItem, paths);
        removeSelected(cleanData.savedFileEntries, cleanData.savedFileItem, paths);
        removeSelected(cleanData.savedVideoEntries, cleanData.savedVideoItem, paths);
        removeSelected(cleanData.savedImageEntries, cleanData.savedImageItem, paths);
        removeSelected(cleanData.chatAudioEntries, cleanData.chatAudioItem, paths);
        removeSelected(cleanData.chatVideoEntries, cleanData.chatVideoItem, paths);
        removeSelected(cleanData.chatImageEntries, cleanData.chatImageItem, paths);
        removeSelected(cleanData.cacheEntries, cleanData.cacheItem, paths);
        removeSelected(cleanData.junkEntries, cleanData.junkItem, paths);
        Schedulers.io().scheduleDirect(() -> {
            for (String path : paths) {
                new File(path).delete();
            }
        });
    }

    private void removeSelected(List<MultiItemEntity> entries, JunkItem category,
                                List<String> paths) {
        // Iterators let rows and entries be removed while walking them; for-each would throw
        // ConcurrentModificationException.
        Iterator<MultiItemEntity> iterator = entries.iterator();
        while (iterator.hasNext()) {
            MultiItemEntity entry = iterator.next();
            // Type 200 entries are date groups and type 201 entries are file rows; groups without
            // rows are skipped.
            if (entry.getItemType() == 200 && ((DateGroupItem) entry).hasSubItem()) {
                DateGroupItem group = (DateGroupItem) entry;
                Iterator<FileRow> rows = group.getSubItems().iterator();
                while (rows.hasNext()) {
                    FileRow row = rows.next();
                    if (row.selected) {
                        rows.remove();
                        paths.add(row.path);
                        // A checked 2 MB row lowers the group's, the category's and the whole
                        // clean's total and selected sizes by 2 MB each, and the category's
                        // fileCount by 1.
                        group.totalSize -= row.size;
                        group.selectedSize -= row.size;
                        category.totalSize -= row.size;
                        category.selectedSize -= row.size;
                        category.fileCount--;
                        cleanData.totalSize -= row.size;
                        cleanData.selectedSize -= row.size;
                    }
                }
            } else if (entry.getItemType() == 201 && ((FileRow) entry).selected) {
                // A row that the details screen expanded into the list.
                iterator.remove();
            }
        }
    }

    @Override
    public void onStopClicked() {
        // After disposal no result arrives and no later stage starts, so onScanFinished is called
        // here instead.
        stageSubscription.dispose();
        listener.onScanFinished();
    }

    @Override
    public void onCategoryClicked(String name, long size) {
        // Hands the name, and the size as a decimal string, to b.a under cw_category.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("size", String.valueOf(size));
        b.a(App.getContext(), "cw_category", map);
    }

    @Override
    public void onBackKeyPressed() {
        b.a(App.getContext(), "cw_scan_back");
    }
}
