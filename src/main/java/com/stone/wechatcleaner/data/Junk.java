/*
 * Loads, once per process, the directory patterns the scanners walk. The first getInstance call
 * reads the wechat.db asset line by line. It decrypts each line with a key from the native
 * security library and sorts the resulting path into one of nine lists by its type code. The
 * getters hand out those same lists, so callers see exactly what the loader filled.
 */
package com.stone.wechatcleaner.data;

import android.text.TextUtils;

import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.base.util.DesCipher;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Junk {

    /**
     * Each list holds paths relative to external storage for one type code, 0 through 8 in field
     * order, from cache to junk.
     */
    private List<String> cacheDirs = new ArrayList<>();
    private List<String> stickerDirs = new ArrayList<>();
    private List<String> savedFileDirs = new ArrayList<>();
    private List<String> savedImageDirs = new ArrayList<>();
    private List<String> chatVideoDirs = new ArrayList<>();
    private List<String> savedVideoDirs = new ArrayList<>();
    private List<String> chatAudioDirs = new ArrayList<>();
    private List<String> chatImageDirs = new ArrayList<>();
    private List<String> junkDirs = new ArrayList<>();

    private static Junk instance;

    /**
     * Created lazily, so the first caller pays for the asset read and decryption on its own
     * thread.
     */
    public static Junk getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new Junk();
        return instance;
    }

    static {
        // Class initialization runs before the constructor, so the native library is loaded before
        // getSecret is called.
        System.loadLibrary("security");
    }

    private Junk() {
        String secret = getSecret();
        // Any failure while opening, decrypting or parsing is swallowed, so the constructor never
        // throws. The lists keep the entries parsed before the failure.
        try {
            InputStream is = App.getContext().getAssets().open("wechat.db");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = br.readLine()) != null) {
                // Lines are decrypted one at a time, so each line of the asset is one entry.
                line = DesCipher.decrypt(secret, line);
                parseEntry(line);
            }
            br.close();
        } catch (Exception e) {
        }
    }

    // Each entry is "path,type"; an empty type counts as 0.
    private void parseEntry(String line) {
        String[] parts = line.split(",");
        // split drops trailing empty strings, so "a/b" and "a/b," both give type 0 (cache), and
        // "a/b,3" goes to the saved images. A non-numeric type throws and ends the load.
        int type = parts.length < 2 || TextUtils.isEmpty(parts[1]) ? 0 : Integer.parseInt(parts[1]);
        String path = parts[0];
        switch (type) {
            case 0:
                cacheDirs.add(path);
                break;
            case 1:
                stickerDirs.add(path);
                break;
            case 2:
                savedFileDirs.add(path);
                break;
            case 3:
                savedImageDirs.add(path);
                break;
            case 4:
                chatVideoDirs.add(path);
                break;
            case 5:
                savedVideoDirs.add(path);
                break;
            case 6:
                chatAudioDirs.add(path);
                break;
            case 7:
                chatImageDirs.add(path);
                break;
            case 8:
                junkDirs.add(path);
                break;
            // Unknown codes such as 9 or -1 are dropped without error.
            default:
                break;
        }
    }

    private static native String getSecret();

    public List<String> getCacheDirs() {
        return cacheDirs;
    }

    public List<String> getStickerDirs() {
        return stickerDirs;
    }

    public List<String> getSavedFileDirs() {
        return savedFileDirs;
    }

    public List<String> getSavedImageDirs() {
        return savedImageDirs;
    }

    public List<String> getChatVideoDirs() {
        return chatVideoDirs;
    }

    public List<String> getSavedVideoDirs() {
        return savedVideoDirs;
    }

    public List<String> getChatAudioDirs() {
        return chatAudioDirs;
    }

    public List<String> getChatImageDirs() {
        return chatImageDirs;
    }

    public List<String> getJunkDirs() {
        return junkDirs;
    }
}
