/*
 * Each test plants files with chosen sizes and ages and lets HomeActivity scan them by stepping
 * the main looper. It then checks the category rows in home.junkItems, the date sections in the
 * CleanupCategories singleton and the bottom button text. row finds a category by its displayed
 * title. scan returns only once the activity reports isSelecting, which these tests treat as the
 * end of the scan.
 */
package com.stone.wechatcleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.data.Junk;
import com.stone.wechatcleaner.data.entity.CleanupCategories;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.data.entity.JunkItem;
import com.stone.wechatcleaner.wangzherongyao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The scan, the category checkbox and the clean, through HomeActivity as the app runs them, on
 * files planted in the folders that Junk lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCleanTest {

    private static final long HOUR = 3600 * 1000L;
    private final CleanupCategories data = CleanupCategories.getInstance();
    private final Junk junk = Junk.getInstance();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Plants a file in the first folder Junk lists, in a WeChat account folder where it asks. */
    private File plant(List<String> dirs, String name, int size, long age) throws Exception {
        // The eight-asterisk segment stands for the account folder and is replaced with a fixed
        // 32-character hex name, so every planted file lands in the same account.
        String dir = dirs.get(0).replace("********", "0123456789abcdef0123456789abcdef");
        if (dir.contains("/*.")) {
            name += dir.substring(dir.lastIndexOf('*') + 1);
            dir = dir.substring(0, dir.lastIndexOf('/'));
        }
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        // Backdating the modification time decides which date section the scan files the entry
        // under.
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    private static void runLooper() throws InterruptedException {
        // The sleep gives background threads time to work before the looper clock moves 20 ms and
        // delivers what they posted.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private HomeActivity scan() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // There is no limit: if isSelecting never turns true, the test hangs instead of failing.
        while (!home.isSelecting) {
            runLooper();
        }
        return home;
    }

    private JunkItem row(HomeActivity home, int title) {
        for (MultiItemEntity entry : home.junkItems) {
            if (entry instanceof JunkItem && ((JunkItem) entry).title.equals(home.getString(title))) {
                return (JunkItem) entry;
            }
        }
        // Returns null when the scan made no row with that title, as the stop test expects.
        return null;
    }

    private String buttonText(HomeActivity home) {
        return ((Button) home.findViewById(R.id.button_home_bottom)).getText().toString();
    }

    @Test
    public void scanCountsEachFileUnderItsCategoryAndAge() throws Exception {
        // The sizes add up to 3000 + 1000 + 500 + 700 = 5200, of which only the junk file's 500
        // ends up selected.
        plant(junk.getChatImageDirs(), "photo.jpg", 3000, 3 * HOUR);
        plant(junk.getChatImageDirs(), "new.jpg", 1000, 0);
        plant(junk.getJunkDirs(), "run.xlog", 500, 10 * 24 * HOUR);
        plant(junk.getSavedVideoDirs(), "clip", 700, 0);

        HomeActivity home = scan();

        JunkItem chatImages = row(home, R.string.chat_image);
        assertEquals(4000, chatImages.totalSize);
        assertEquals(2, chatImages.fileCount);
        assertEquals(0, chatImages.selectedSize);
        // The three-hour-old photo sits in the section at index 2 and the new one at index 0; chat
        // images start unchecked.
        DateGroupItem twoHours = (DateGroupItem) data.chatImageEntries.get(2);
        assertEquals(3000, twoHours.getSubItems().get(0).size);
        assertFalse(twoHours.getSubItems().get(0).selected);
        assertEquals(1000, ((DateGroupItem) data.chatImageEntries.get(0)).totalSize);

        JunkItem wechatJunk = row(home, R.string.wechat_junk);
        assertEquals(500, wechatJunk.totalSize);
        assertEquals(500, wechatJunk.selectedSize);
        // The ten-day-old junk file falls in the section at index 9 and starts checked, so its 500
        // is the only selection and the button's clean size.
        DateGroupItem sevenDays = (DateGroupItem) data.junkEntries.get(9);
        assertTrue(sevenDays.getSubItems().get(0).selected);
        assertEquals(500, sevenDays.selectedSize);

        FileRow savedVideo = ((DateGroupItem) data.savedVideoEntries.get(0)).getSubItems().get(0);
        assertTrue(savedVideo.video);
        assertEquals(700, row(home, R.string.save_video).totalSize);

        assertEquals(5200, data.totalSize);
        assertEquals(500, data.selectedSize);
        assertEquals(home.getString(R.string.clean_size, FileSizeFormatter.formatSize(500)), buttonText(home));
    }

    @Test
    public void stopEndsTheScanBeforeTheLaterCategories() throws Exception {
        File junkFile = plant(junk.getJunkDirs(), "run.xlog", 500, 0);
        // The activity is only created, not set up, and isSelecting is still false when the bottom
        // button is pressed. The test expects that press to stop the scan before the junk category
        // is filled.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertFalse(home.isSelecting);

        home.findViewById(R.id.button_home_bottom).performClick();
        // Fifty looper rounds of about 25 ms each give the stopped scan time to finish and start
        // the next screen.
        for (int i = 0; i < 50; i++) {
            runLooper();
        }

        assertTrue(home.isSelecting);
        assertNull(row(home, R.string.wechat_junk));
        assertEquals(0, data.totalSize);
        assertTrue(junkFile.exists());
        assertEquals(NoJunkActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingFoundOpensTheNoJunkScreen() throws Exception {
        HomeActivity home = scan();

        assertEquals(NoJunkActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryRowChecksAllItsFilesAndOpensItsDetails() throws Exception {
        plant(junk.getChatImageDirs(), "photo.jpg", 2000, 0);
        HomeActivity home = scan();
        JunkItem chatImages = row(home, R.string.chat_image);
        int position = home.junkItems.indexOf(chatImages);
        RecyclerView list = home.findViewById(R.id.recyclerview_home);
        // Scrolling plus one looper round binds the row so that its view holder exists.
        list.scrollToPosition(position);
        runLooper();

        View rowView = list.findViewHolderForAdapterPosition(position).itemView;
        // The category checkbox checks every file of the category, here the one 2000-byte photo,
        // and the button text follows.
        rowView.findViewById(R.id.checkbox_item_home_content).performClick();

        assertTrue(chatImages.selected);
        assertEquals(2000, chatImages.selectedSize);
        assertTrue(((DateGroupItem) data.chatImageEntries.get(0)).getSubItems().get(0).selected);
        assertEquals(home.getString(R.string.clean_size, FileSizeFormatter.formatSize(2000)), buttonText(home));

        runLooper();
        // A click on the row itself, not its checkbox, opens DescActivity with the category's
        // index into data.entries.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DescActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(chatImages, data.entries.get(details.getIntExtra("item_position", -1)));
    }

    @Test
    public void collapsedHeaderShowsTheScannedSizeAsTitle() throws Exception {
        plant(junk.getChatImageDirs(), "photo.jpg", 2000, 0);
        HomeActivity home = scan();
        AppBarLayout appBar = home.findViewById(R.id.appbar_layout_home);

        // Both changes skip animation, so one looper round is enough for the title to follow.
        appBar.setExpanded(false, false);
        runLooper();
        assertEquals(FileSizeFormatter.formatSize(2000), home.getSupportActionBar().getTitle());

        appBar.setExpanded(true, false);
        runLooper();
        assertEquals(home.getString(R.string.app_name_short), home.getSupportActionBar().getTitle());
    }

    @Test
    public void cleanDeletesTheCheckedFilesAndLowersTheSizes() throws Exception {
        // The junk and cache files start checked (500 + 300 = 800) and the chat image does not, so
        // cleaning must delete only the first two.
        File junkFile = plant(junk.getJunkDirs(), "run.xlog", 500, 0);
        File cacheFile = plant(junk.getCacheDirs(), "sns.dat", 300, 0);
        File chatImage = plant(junk.getChatImageDirs(), "photo.jpg", 2000, 0);
        HomeActivity home = scan();

        home.findViewById(R.id.button_home_bottom).performClick();
        // Loops until both files are gone or 200 rounds have passed.
        for (int i = 0; i < 200 && (junkFile.exists() || cacheFile.exists()); i++) {
            runLooper();
        }

        assertEquals(SweeperActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The cleaned size is stored under selected_size, the key ShareActivityTest sets before
        // opening ShareActivity.
        assertEquals(800, PrefsHelper.getLong("selected_size"));
        assertFalse(junkFile.exists());
        assertFalse(cacheFile.exists());
        assertTrue(chatImage.exists());
        assertEquals(0, data.selectedSize);
        assertEquals(2000, data.totalSize);
        JunkItem wechatJunk = row(home, R.string.wechat_junk);
        assertEquals(0, wechatJunk.totalSize);
        assertEquals(0, wechatJunk.fileCount);
        // Deleted rows are removed from their section, leaving section 0 of the junk entries empty
        // and the category at zero.
        assertFalse(((DateGroupItem) data.junkEntries.get(0)).hasSubItem());
        assertEquals(2000, row(home, R.string.chat_image).totalSize);
    }
}
