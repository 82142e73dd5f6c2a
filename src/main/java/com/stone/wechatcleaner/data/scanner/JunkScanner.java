package com.stone.wechatcleaner.data.scanner;

import android.os.Environment;

import com.stone.wechatcleaner.data.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

public class JunkScanner {

    private static JunkScanner instance;

    /**
     * Created lazily; the scanner keeps no per-scan state, so all nine flowables share it.
     */
    public static JunkScanner getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new JunkScanner();
        return instance;
    }

    /**
     * Returns bare names, not paths, of the direct children of parent whose whole name matches
     * regex. An absent, non-directory or unlistable parent gives an empty list. The pattern is
     * compiled first, so a bad regex throws even when parent is missing.
     */
    public static List<String> listMatchingNames(String parent, String regex) {
        List<String> list = new ArrayList<>();
        File dir = new File(Environment.getExternalStorageDirectory(), parent);
        Pattern pattern = Pattern.compile(regex);
        if (!dir.exists() || !dir.isDirectory()) {
            return list;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName();
            if (pattern.matcher(name).matches()) {
                list.add(file.getName());
            }
        }
        return list;
    }

    private List<String> expandPlaceholder(String path, List<String> list) {
        List<String> expandList = new ArrayList<>();
        for (String str : list) {
            expandList.add(path.replace("********", str));
        }
        return expandList;
    }

    /**
     * Depth-first walk that emits files only, never folders, and skips files named exactly
     * .nomedia. A folder that cannot be listed yields nothing.
     */
    private void scanDirectory(File dir, FlowableEmitter<FileInfo> emitter) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scanDirectory(file, emitter);
            } else if (!name.equals(".nomedia")) {
                emitter.onNext(new FileInfo(file));
            }
        }
    }

    /**
     * path is relative to external storage. A plain file there has no listing, so it emits
     * nothing.
     */
    private void scanPath(String path, FlowableEmitter<FileInfo> emitter) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (file.exists()) {
            scanDirectory(file, emitter);
        }
    }

    void scanPaths(List<String> dirs, FlowableEmitter<FileInfo> emitter) {
        for (String path : dirs) {
            // "********" stands for every 32-character folder under tencent/MicroMsg/
            if (path.contains("********")) {
                // Storage is listed again for each placeholder path, and with no matching folders
                // the path is skipped.
                List<String> names = findChatFolders();
                if (names == null || names.size() <= 0) {
                    continue;
                }
                List<String> expandNames = expandPlaceholder(path, names);
                for (String expandName : expandNames) {
                    scanPath(expandName, emitter);
                }
            } else if (path.contains("/*.")) {
                scanWildcard(path, emitter);
            } else {
                scanPath(path, emitter);
            }
        }
    }

    // Matches "dir/*.ext" against the files directly inside dir.
    private void scanWildcard(String path, FlowableEmitter<FileInfo> emitter) {
        File root = new File(Environment.getExternalStorageDirectory(), path);
        File dir = root.getParentFile();
        String ext = root.getName().substring(1);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                String name = f.getAbsolutePath();
                if (name.toLowerCase().endsWith(ext.toLowerCase())) {
                    emitter.onNext(new FileInfo(f));
                }
            }
        }
    }

    private List<String> findChatFolders() {
        String parent = "tencent/MicroMsg/";
        String regex = "[A-Za-z0-9]{32}";
        return listMatchingNames(parent, regex);
    }

    public Flowable<FileInfo> getCacheFiles() {
        // Each subscription starts a fresh walk on the io scheduler. BUFFER holds every emitted
        // FileInfo until the subscriber requests it, so none are dropped.
        return Flowable.create(CacheSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getStickerFiles() {
        return Flowable.create(StickerSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getSavedFiles() {
        return Flowable.create(SavedFileSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getSavedImageFiles() {
        return Flowable.create(SavedImageSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getChatVideoFiles() {
        return Flowable.create(ChatVideoSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getSavedVideoFiles() {
        return Flowable.create(SavedVideoSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getChatAudioFiles() {
        return Flowable.create(ChatAudioSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getChatImageFiles() {
        return Flowable.create(ChatImageSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<FileInfo> getJunkFiles() {
        return Flowable.create(JunkSource.create(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

}
