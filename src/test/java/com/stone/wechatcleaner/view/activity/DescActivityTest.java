/*
 * Robolectric tests of DescActivity, the screen that lists one cleanup category's files under date
 * sections. open plants three small files in a temporary external storage folder and attaches them
 * as rows to two sections of the given entry list. It then stores one category holding them in the
 * shared CleanupCategories singleton and starts the screen on it. start can also be called alone
 * to reopen the screen on the same singleton state. Every tap is followed by a step of the paused
 * main looper.
 */
package com.stone.wechatcleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Rows after opening: [section just now, a (100 B), b (200 B), section long ago, c (400 B)]. */
@RunWith(RobolectricTestRunner.class)
public class DescActivityTest {
    /** One storage folder for all: FileProvider keeps the first one it saw. */
    private static Path storage;
    /**
     * The singleton is shared across tests and across both screen launches in one test; setUp
     * resets it so selections from an earlier test do not carry over.
     */
    private final CleanupCategories result = CleanupCategories.getInstance();
    private DescActivity screen;
    private RecyclerView list;
    private int fileBox;
    private String ext;

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frames are drawn only when Ui.idle moves the main
        // looper's clock, so each tap is followed by an explicit idle.
        ShadowChoreographer.setPaused(true);
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        result.reset();
    }

    private void open(int title, int type, List<MultiItemEntity> rows, String ext) throws Exception {
        this.ext = ext;
        // Type 401 shows file rows with the linear layout's checkbox id; any other type uses the
        // grid layout's id.
        fileBox = type == 401 ? R.id.checkbox_item_linear_desc : R.id.checkbox_item_grid_desc;
        File dir = Environment.getExternalStorageDirectory();
        String[] names = {"a", "b", "c"};
        // Sizes double per file: a is 100 and b is 200, both in section 0, and c is 400 in the
        // section at index 12, giving the 700 total set below. Each file holds only three bytes;
        // the rows carry the sizes.
        for (int i = 0; i < 3; i++) {
            File file = new File(dir, names[i] + ext);
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            DateGroupItem section = (DateGroupItem) rows.get(i < 2 ? 0 : 12);
            // The last argument marks rows as video only for type 400, which the grid test checks
            // through the video overlay.
            section.addSubItem(new FileRow(file.getName(), file.getPath(), 100L << i, false, type == 400));
            section.totalSize += 100L << i;
        }
        JunkItem category = new JunkItem(RuntimeEnvironment.getApplication().getString(title), "",
                R.mipmap.type_chat_audio, false, type);
        // These totals are set by hand and must match the planted rows: 100 + 200 + 400 = 700 over
        // 3 files.
        category.totalSize = 700;
        category.fileCount = 3;
        result.entries = new ArrayList<>();
        result.entries.add(category);
        start();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescActivity.class)
                .putExtra("item_position", 0);
        screen = Robolectric.buildActivity(DescActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recyclerview_desc);
        Ui.idle();
        assertEquals(5, screen.items.size());
    }

    private View row(int position) {
        // The view holder is null for a row that is not laid out, so this relies on all five rows
        // being bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        Ui.idle();
    }

    /** Rows 0 and 3 are sections. */
    private boolean checked(int position) {
        return ((CheckBox) row(position).findViewById(position % 3 == 0
                ? R.id.checkbox_section_desc : fileBox)).isChecked();
    }

    /** Partial icons of both sections and of the header, then the confirm button's size. */
    private void assertState(int s0, int s3, int header, long size) {
        assertEquals(s0, row(0).findViewById(R.id.iv_checkbox_indeterminate_desc_section).getVisibility());
        assertEquals(s3, row(3).findViewById(R.id.iv_checkbox_indeterminate_desc_section).getVisibility());
        assertEquals(header, screen.findViewById(R.id.iv_checkbox_indeterminate_desc_header).getVisibility());
        assertEquals(screen.getString(R.string.confirm, FileSizeFormatter.formatSize(size)),
                ((Button) screen.findViewById(R.id.bt_desc_bottom)).getText().toString());
        assertEquals(size, screen.category.selectedSize);
    }

    private void checkAllSectionAndFile(String mime) throws Exception {
        int on = View.VISIBLE;
        int off = View.INVISIBLE;
        // Checking a alone makes section 0 and the header partial, leaves section 3 plain, and
        // selects 100.
        tap(row(1).findViewById(fileBox));
        assertState(on, off, on, 100);
        // The section checkbox checks its one file c, adding 400 for a total of 500.
        tap(row(3).findViewById(R.id.checkbox_section_desc));
        assertTrue(checked(3) && checked(4));
        assertState(on, off, on, 500);
        // Checking b completes section 0, so every section and the header are fully checked and no
        // partial icon shows; the singleton's selection is also 700.
        tap(row(2).findViewById(fileBox));
        assertTrue(checked(0) && screen.headerCheckBox.isChecked());
        assertState(off, off, off, 700);
        assertEquals(700, result.selectedSize);

        // The first header tap clears everything; the second checks everything again and marks the
        // category selected.
        tap(screen.headerCheckBox);
        assertTrue(!checked(0) && !checked(1) && !checked(2) && !checked(3) && !checked(4));
        assertState(off, off, off, 0);
        tap(screen.headerCheckBox);
        assertTrue(checked(0) && checked(1) && checked(4) && screen.category.selected);
        assertState(off, off, off, 700);
        assertEquals(700, result.selectedSize);

        // Tapping a section row, not its checkbox, collapses it: its two files leave the list, so
        // 5 rows become 3, and a second tap brings them back.
        tap(row(0));
        assertEquals(3, screen.items.size());
        tap(row(0));
        assertEquals(5, screen.items.size());

        // Tapping file b opens a viewer whose URI comes from the app's FileProvider under its
        // external root.
        tap(row(2));
        Intent viewer = Ui.awaitStart(Intent.ACTION_VIEW);
        assertEquals(mime, viewer.getType());
        assertTrue(viewer.getDataString().endsWith(".fileProvider/external/b" + ext));
    }

    /** The header's partial icon shows again when the screen is opened again. */
    @Test
    public void reopenedPartlyCheckedCategoryShowsPartialHeader() throws Exception {
        // Checking a and pressing confirm finishes the screen. start then opens a new one on the
        // kept singleton state, which must still show section 0 and the header as partial, with
        // 100 selected.
        open(R.string.chat_audio, 401, result.chatAudioEntries, ".mp3");
        tap(row(1).findViewById(fileBox));
        tap(screen.findViewById(R.id.bt_desc_bottom));
        assertTrue(screen.isFinishing());
        start();
        assertState(View.VISIBLE, View.INVISIBLE, View.VISIBLE, 100);
    }

    @Test
    public void listChecksAndOpensFiles() throws Exception {
        open(R.string.chat_audio, 401, result.chatAudioEntries, ".mp3");
        checkAllSectionAndFile("audio/mpeg");
    }

    @Test
    public void gridChecksAndOpensFilesWithVideoOverlay() throws Exception {
        open(R.string.chat_video, 400, result.chatVideoEntries, ".mp4");
        // In grid mode the section row spans the list, while a file cell is narrower than half of
        // it.
        assertEquals(list.getWidth(), row(0).getWidth());
        assertTrue(row(1).getWidth() < list.getWidth() / 2);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.foreground_video).getVisibility());
        checkAllSectionAndFile("video/mp4");
    }
}
