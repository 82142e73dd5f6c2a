/*
 * Runs the scan screen and then the clean-selection screen, using the process-wide
 * CleanupCategories object as shared state. onScanStarted builds the adapter list as footer,
 * caution header, sticker row, footer; each category callback then inserts its JunkItem at index
 * 2, and onScanResult adds each file's size to the grand totals and to whichever row sits at index
 * 2. onScanFinished sets isSelecting, which turns the bottom button from stop into clean, enables
 * row clicks and registers the checkbox handler. Checkbox changes cascade from a category row down
 * to its date groups and file rows through setCategorySelected, which keeps cleanData.selectedSize
 * in step.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.AnimationUtils;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.base.util.PrefsHelper;
import com.stone.wechatcleaner.base.util.ShareHelper;
import com.stone.wechatcleaner.contract.home.ScanListener;
import com.stone.wechatcleaner.contract.home.ScanPresenter;
import com.stone.wechatcleaner.data.FileInfo;
import com.stone.wechatcleaner.data.entity.CleanupCategories;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.data.entity.FooterItem;
import com.stone.wechatcleaner.data.entity.HeaderItem;
import com.stone.wechatcleaner.data.entity.JunkItem;
import com.stone.wechatcleaner.stats.ScanPresenterImpl;
import com.stone.wechatcleaner.view.adapter.HomeAdapter;
import com.stone.wechatcleaner.wangzherongyao.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Main screen: lists the categories found while scanning, then lets the user pick which to clean.
 * cleanData.totalSize sums every scanned file and drives the header; cleanData.selectedSize sums
 * only the checked files and drives the clean button.
 */
public class HomeActivity extends BaseActivity implements ScanListener {

    /**
     * Obtained from getInstance, so the totals, category items and entry lists written here are
     * the same ones other screens read; onScanFinished publishes the adapter list through
     * cleanData.entries.
     */
    CleanupCategories cleanData = CleanupCategories.getInstance();
    ScanPresenter presenter;
    /**
     * Backing list of the adapter; index 2 is where every newly found category is inserted and the
     * row that onScanResult updates.
     */
    List<MultiItemEntity> junkItems;
    HomeAdapter adapter;
    /**
     * Stays at 0 or 1: the first back press sets it to 1 and a timer puts it back to 0, so only a
     * second press within three seconds reaches the default handling.
     */
    int backPressCount;
    /**
     * False while scanning, set to true in onScanFinished; it decides the button's look and action
     * and whether row clicks do anything.
     */
    boolean isSelecting;
    private IWXAPI wxApi;

    private RecyclerView recyclerView;
    private TextView sizeText;
    private Button bottomButton;
    private TextView pathText;
    private ProgressBar progressBar;
    private int statusBarHeight;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The scanning string is a format pattern whose placeholder receives the file name from
     * onScanResult.
     */
    private void showScanningPath(String path) {
        pathText.setText(String.format(getString(R.string.scanning), path));
    }

    /**
     * Maps a category title to its entry list in cleanData; a title that matches no branch leaves
     * the empty list, so only the button refresh runs.
     */
    private void setCategorySelected(boolean isSelected, String category) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (TextUtils.equals(category, getString(R.string.wechat_junk))) {
            items = cleanData.junkEntries;
        } else if (TextUtils.equals(category, getString(R.string.wechat_cache))) {
            items = cleanData.cacheEntries;
        } else if (TextUtils.equals(category, getString(R.string.chat_image))) {
            items = cleanData.chatImageEntries;
        } else if (TextUtils.equals(category, getString(R.string.chat_audio))) {
            items = cleanData.chatAudioEntries;
        } else if (TextUtils.equals(category, getString(R.string.chat_video))) {
            items = cleanData.chatVideoEntries;
        } else if (TextUtils.equals(category, getString(R.string.save_video))) {
            items = cleanData.savedVideoEntries;
        } else if (TextUtils.equals(category, getString(R.string.save_image))) {
            items = cleanData.savedImageEntries;
        } else if (TextUtils.equals(category, getString(R.string.save_file))) {
            items = cleanData.savedFileEntries;
        } else if (TextUtils.equals(category, getString(R.string.emoji))) {
            items = cleanData.stickerEntries;
        }

        for (MultiItemEntity entry : items) {
            // 200 is the item type of a date group
            if (entry.getItemType() == 200) {
                DateGroupItem group = (DateGroupItem) entry;
                // Group flags and group sizes change without touching cleanData.selectedSize; the
                // global sum moves only in the file loop below.
                if (group.checked != isSelected) {
                    group.checked = isSelected;
                    if (isSelected) {
                        group.selectedSize = group.totalSize;
                    } else {
                        group.selectedSize = 0L;
                    }
                }

                List<FileRow> elements = group.getSubItems();

                // Groups with no file rows still had their own flag and size updated above.
                if (elements == null || elements.size() == 0) {
                    continue;
                }

                // Files already in the requested state are skipped, so selectedSize moves only by
                // the files that actually flip. A repeated call with the same value leaves it
                // unchanged.
                for (FileRow row : elements) {
                    if (row.selected == isSelected) {
                        continue;
                    }

                    row.selected = isSelected;
                    if (isSelected) {
                        cleanData.selectedSize += row.size;
                    } else {
                        cleanData.selectedSize -= row.size;
                    }
                }
            }
        }

        // Redraws the button so its label shows the new selected total.
        updateBottomButton();
    }

    /**
     * Adds the status bar height to the view's current top margin, so each call shifts the view
     * again; the view's layout params must be CollapsingToolbarLayout.LayoutParams or the cast
     * throws.
     */
    private void applyTopMargin(int viewId) {
        View view = findViewById(viewId);
        CollapsingToolbarLayout.LayoutParams layoutParams =
                (CollapsingToolbarLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * onItemClick passes the adapter position here, and it travels under the "item_position"
     * extra.
     */
    final void openDescActivity(int fileType) {
        Intent intent = new Intent(this, DescActivity.class);
        intent.putExtra("item_position", fileType);
        startActivity(intent);
    }

    private void registerWxApp() {
        // APP_ID is used both to create the API object and to register it; wxApi is later handed
        // to the share dialog.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    private void initToolbar() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform dimen is absent, and getDimensionPixelSize
        // would then throw Resources.NotFoundException.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getResources().getDimensionPixelSize(resId);
        // Both margin shifts need statusBarHeight, so the lookup above must come first.
        applyTopMargin(R.id.toolbar);
        applyTopMargin(R.id.rl_top);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
            actionBar.setTitle(getString(R.string.app_name_short));
            AppBarLayout appBarLayout = findViewById(R.id.appbar_layout_home);
            // Show the scanned size as the title once the header is fully collapsed
            appBarLayout.addOnOffsetChangedListener(
                    HomeOffsetChangedListener.create(this, actionBar));
        }
    }

    /**
     * verticalOffset is 0 when the bar is expanded and grows negative while collapsing; for a
     * scroll range of 300, an offset of -300 shows the formatted total as the title and -299 shows
     * the app name again.
     */
    static void onAppBarOffsetChanged(HomeActivity activity, ActionBar actionBar, AppBarLayout layout,
                                      int verticalOffset) {
        if (-verticalOffset == layout.getTotalScrollRange()) {
            actionBar.setTitle(FileSizeFormatter.formatSize(activity.cleanData.totalSize));
        } else {
            actionBar.setTitle(activity.getString(R.string.app_name_short));
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerview_home);
        bottomButton = findViewById(R.id.button_home_bottom);

        sizeText = findViewById(R.id.tv_home_header_size);
        pathText = findViewById(R.id.tv_home_header_path);
        progressBar = findViewById(R.id.progressbar_home_header);

        // Sets the pre-scan state: header from the current totalSize, path line showing the app
        // being scanned, and a stop button because isSelecting is still false.
        updateHeaderSize();
        showScanningWechat();
        updateBottomButton();

        bottomButton.setOnClickListener(HomeClickListener.create(this));
    }

    /**
     * In selection mode it saves the selected size and whether everything is selected before
     * opening the sweeper; for a total of 500 and a selection of 500 the flag is true, and for 499
     * it is false. During the scan the same button asks the presenter to stop.
     */
    static void onViewClick(HomeActivity activity, View view) {
        if (activity.isSelecting) {
            PrefsHelper.putLong("selected_size", activity.cleanData.selectedSize);
            PrefsHelper.putBoolean("is_all_selected",
                    activity.cleanData.selectedSize == activity.cleanData.totalSize);
            activity.startActivity(new Intent(activity, SweeperActivity.class));
            activity.presenter.reportCleanClicked();
            activity.presenter.onCleanStarted();
        } else {
            activity.presenter.onStopClicked();
        }
    }

    private void initPresenter() {
        presenter = new ScanPresenterImpl(this);
    }

    /**
     * The grey branch leaves the text colour as it was, so a later switch back depends on the
     * green branch setting white again.
     */
    private void updateBottomButton() {
        if (isSelecting) {
            bottomButton.setBackgroundResource(R.drawable.selector_button_green_background);
            bottomButton.setTextColor(getResources().getColor(R.color.colorTextWhite));
            String size = FileSizeFormatter.formatSize(cleanData.selectedSize);
            String cleanSize = String.format(getString(R.string.clean_size), size);
            bottomButton.setText(cleanSize);
        } else {
            bottomButton.setBackgroundResource(R.drawable.selector_button_grey_background);
            bottomButton.setText(R.string.stop);
        }
    }

    private void showScanningWechat() {
        String appName = getString(R.string.wechat);
        pathText.setText(String.format(getString(R.string.scanning), appName));
    }

    /**
     * Only the numeric part gets the large h1 size; for value "12.5" and unit "MB" the span covers
     * characters 0 to 4 and "MB" keeps the view's default size.
     */
    private void updateHeaderSize() {
        FileSizeFormatter.SizeInfo sizeInfo =
                FileSizeFormatter.formatSizeDetail(cleanData.totalSize);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sizeInfo.value).append(sizeInfo.unit);
        ssb.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_size_h1)),
                0, sizeInfo.value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sizeText.setText(ssb);
    }

    /**
     * Despite the name, this notifies index 2, where each found callback inserts its category row.
     */
    private void notifyHeaderInserted() {
        adapter.notifyItemInserted(2);
    }

    @Override
    public void onScanResult(FileInfo fileInfo) {
        long size = fileInfo.size;
        cleanData.totalSize += size;

        JunkItem junkItem = (JunkItem) junkItems.get(2);
        junkItem.totalSize += size;
        junkItem.fileCount++;
        if (junkItem.selected) {
            junkItem.selectedSize += size;
            cleanData.selectedSize += size;
        }

        updateHeaderSize();
        showScanningPath(fileInfo.name);
        // Only the one changed row is rebound, and change animations are off, so frequent updates
        // do not flash.
        adapter.notifyItemChanged(2);
    }

    @Override
    public void onSaveFileFound() {
        cleanData.savedFileItem =
                new JunkItem(getString(R.string.save_file), getString(R.string.un_recover_tips),
                        R.mipmap.type_save_file, false, 401);
        cleanData.savedFileItem.displayName = "Saved file";
        // Inserting at 2 pushes earlier categories down, so the newest category is the one that
        // receives sizes from onScanResult until another is found.
        junkItems.add(2, cleanData.savedFileItem);
        notifyHeaderInserted();
    }

    @Override
    public void onSaveImageFound() {
        cleanData.savedImageItem =
                new JunkItem(getString(R.string.save_image), getString(R.string.un_recover_tips),
                        R.mipmap.type_save_image, false, 400);
        cleanData.savedImageItem.displayName = "Saved image";
        junkItems.add(2, cleanData.savedImageItem);
        notifyHeaderInserted();
    }

    @Override
    public void onSaveVideoFound() {
        cleanData.savedVideoItem =
                new JunkItem(getString(R.string.save_video), getString(R.string.un_recover_tips),
                        R.mipmap.type_save_video, false, 400);
        cleanData.savedVideoItem.displayName = "Saved video";
        junkItems.add(2, cleanData.savedVideoItem);
        notifyHeaderInserted();
    }

    @Override
    public void onScanStarted() {
        junkItems = new ArrayList<>();
        junkItems.add(new FooterItem());
        junkItems.add(new HeaderItem(getString(R.string.caution_clean)));
        cleanData.stickerItem =
                new JunkItem(getString(R.string.emoji), getString(R.string.un_recover_tips),
                        R.mipmap.type_emoji, false, 400);
        cleanData.stickerItem.displayName = "Stickers";
        junkItems.add(cleanData.stickerItem);
        junkItems.add(new FooterItem());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(junkItems);
        recyclerView.setAdapter(adapter);

        // Turning off change animations stops the cross-fade that notifyItemChanged would
        // otherwise play on each scan result.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(HomeItemClickListener.create(this));
    }

    static void onItemClick(HomeActivity activity, BaseQuickAdapter quickAdapter, View view,
                            int position) {
        // Ignored during the scan; afterwards only entries of item type 101 are treated as
        // category rows and cast to JunkItem.
        if (activity.isSelecting) {
            MultiItemEntity entry = activity.junkItems.get(position);
            if (entry.getItemType() == 101) {
                JunkItem junkItem = (JunkItem) entry;
                activity.presenter.onCategoryClicked(junkItem.displayName, junkItem.totalSize);
                // The click is reported either way; a category with a size of zero shows a toast
                // instead of opening the detail screen.
                if (junkItem.totalSize > 0L) {
                    activity.openDescActivity(position);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.very_clean), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    @Override
    public void onChatVideoFound() {
        cleanData.chatVideoItem =
                new JunkItem(getString(R.string.chat_video), getString(R.string.un_recover_tips),
                        R.mipmap.type_chat_video, false, 400);
        cleanData.chatVideoItem.displayName = "Chat video";
        junkItems.add(2, cleanData.chatVideoItem);
        notifyHeaderInserted();
    }

    @Override
    public void onChatImageFound() {
        cleanData.chatImageItem =
                new JunkItem(getString(R.string.chat_image), getString(R.string.un_recover_tips),
                        R.mipmap.type_chat_image, false, 400);
        cleanData.chatImageItem.displayName = "Chat image";
        junkItems.add(2, cleanData.chatImageItem);
        notifyHeaderInserted();
    }

    @Override
    public void onChatAudioFound() {
        cleanData.chatAudioItem =
                new JunkItem(getString(R.string.chat_audio), getString(R.string.un_recover_tips),
                        R.mipmap.type_chat_audio, false, 401);
        cleanData.chatAudioItem.displayName = "Chat audio";
        junkItems.add(2, cleanData.chatAudioItem);
        notifyHeaderInserted();
    }

    @Override
    public void onCacheFound() {
        // With the starting list, the new header goes to index 1 ahead of the caution header, and
        // the cache row inserted at 2 then sits between the two headers: footer, recommend header,
        // cache, caution header, sticker, footer.
        junkItems.add(1, new HeaderItem(getString(R.string.recommend_clean)));
        adapter.notifyItemInserted(1);
        cleanData.cacheItem =
                new JunkItem(getString(R.string.wechat_cache), getString(R.string.can_recover_tips),
                        R.mipmap.type_cache, true, 401);

        cleanData.cacheItem.displayName = "WeChat cache";
        junkItems.add(2, cleanData.cacheItem);
        notifyHeaderInserted();
    }

    @Override
    public void onJunkFound() {
        // Inserted at 2 as well, so it lands above the cache row under the recommend header and
        // becomes the row that collects later file sizes.
        cleanData.junkItem =
                new JunkItem(getString(R.string.wechat_junk), getString(R.string.normal_tips),
                        R.mipmap.type_junk, true, 401);
        cleanData.junkItem.displayName = "WeChat junk";
        junkItems.add(2, cleanData.junkItem);
        notifyHeaderInserted();
    }

    @Override
    public void onScanFinished() {
        isSelecting = true;
        // With nothing found it opens the no-junk screen and finishes, but the lines below still
        // run on the finishing activity.
        if (cleanData.totalSize == 0) {
            Intent intent = new Intent(this, NoJunkActivity.class);
            startActivity(intent);
            finish();
        }
        AnimationUtils.fadeOut(pathText);
        AnimationUtils.fadeOut(progressBar);
        updateBottomButton();
        cleanData.entries = junkItems;
        // The checkbox handler is attached only now, so taps on checkboxes during the scan change
        // nothing.
        adapter.setOnItemChildClickListener(HomeItemChildClickListener.create(this));
    }

    static void onItemChildClick(HomeActivity activity, BaseQuickAdapter quickAdapter, View view,
                                 int position) {
        int viewId = view.getId();
        // The clicked view is cast to CheckBox before its id is compared, so every child view with
        // a click listener must be a CheckBox.
        boolean checked = ((CheckBox) view).isChecked();
        if (viewId == R.id.checkbox_item_home_content) {
            // The category row's own selectedSize becomes all or nothing, and setCategorySelected
            // then flips the file rows and adjusts the global selected sum by the files that
            // actually changed.
            JunkItem junkItem = (JunkItem) activity.junkItems.get(position);
            junkItem.selected = checked;
            if (checked) {
                junkItem.selectedSize = junkItem.totalSize;
            } else {
                junkItem.selectedSize = 0L;
            }
            activity.setCategorySelected(checked, junkItem.title);
        }
        // A full redraw is used because the change can affect more rows than the one clicked.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar setup computes statusBarHeight, and the views are looked up before the
        // presenter is created, so the fields that the scan callbacks use are already set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        registerWxApp();
        initToolbar();
        initViews();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_drawer, menu);
        // Two plain entries with no item ids are appended after the inflated menu, so selecting
        // them falls through to super in onOptionsItemSelected.
        menu.add(getString(R.string.app_name_short));
        menu.add("V 1.2.4");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The first back press is consumed, and during the scan it is also reported to the
        // presenter; a second press before the timer fires goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressCount < 1) {
            if (!isSelecting) {
                presenter.onBackKeyPressed();
            }
            handled = true;
            backPressCount++;
            // Reset the back-press counter after three seconds
            Flowable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HomeTimerConsumer.create(this));
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    static void onTimerFinished(HomeActivity activity, Long value) {
        activity.backPressCount = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; any other item goes to super.
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_share) {
            ShareHelper.showShareDialog(this, wxApi);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until onScanStarted, so nothing is redrawn before the scan starts;
        // after that every return redraws the list, header and button from cleanData.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateHeaderSize();
            updateBottomButton();
        }
    }
}
