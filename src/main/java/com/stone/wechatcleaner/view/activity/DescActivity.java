/*
 * Shows the files of one cleanup category as an expandable list of date sections and file rows,
 * and lets the user tick single files, whole sections or the whole category. initData picks the
 * category from the shared CleanupCategories object by the item_position extra and drops sections
 * that have no files. initViews then builds either a linear adapter or a three-column grid adapter
 * over that same items list and expands every section. The checkbox handlers keep three
 * selected-size totals in step (per section, per category, and overall in cleanResult) along with
 * the section, header and partial-selection states. Tapping a file row opens the file in another
 * app.
 */
package com.stone.wechatcleaner.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.DisplayUtils;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.base.util.MimeTypes;
import com.stone.wechatcleaner.contract.DescContract;
import com.stone.wechatcleaner.data.entity.CleanupCategories;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.data.entity.JunkItem;
import com.stone.wechatcleaner.stats.DescPresenter;
import com.stone.wechatcleaner.view.adapter.DescGridAdapter;
import com.stone.wechatcleaner.view.adapter.DescLinearAdapter;
import com.stone.wechatcleaner.view.widget.GridSpaceDecoration;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.io.File;
import java.util.List;
import java.util.ListIterator;

/**
 * <pre>
 *     desc   : 详情界面
 * </pre>
 */

public class DescActivity extends BaseActivity implements View.OnClickListener, DescContract.View {

    
    private RecyclerView recyclerView;
    private DescContract.Presenter presenter;
    private String title;
    /**
     * Rows shown by the adapter: type 200 entries are DateGroupItem sections and type 201 entries
     * are FileRow files. It is the same list object that cleanResult holds, so edits made here
     * change the shared scan result.
     */
    List<MultiItemEntity> items;
    /**
     * The category being shown; its selected and selectedSize fields back the header checkbox, the
     * partial icon and the confirm button text.
     */
    JunkItem category;
    /**
     * Shared scan result; its selectedSize is moved by each file whose selection changes on this
     * screen.
     */
    CleanupCategories cleanResult;
    CheckBox headerCheckBox;
    private Button bottomButton;
    private ImageView indeterminateIcon;

    /**
     * Set by setupLinearList or setupGridList, depending on category.type; initViews calls
     * expandAll on it afterwards, so the setup has to run first.
     */
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);
        // initData must run before initViews, because the views read the title, category and items
        // that it fills in.
        initData();
        initViews();
    }

    /**
     * 初始化数据
     */
    private void initData() {


        // Index into cleanResult.entries of the category to show; it defaults to 2 when the extra
        // is absent.
        int itemPosition = getIntent().getIntExtra("item_position", 2);
        presenter = new DescPresenter(this);
        cleanResult = CleanupCategories.getInstance();
        // The entry at that index is cast to JunkItem, so the index has to point at a JunkItem
        // entry.
        category = (JunkItem) cleanResult.entries.get(itemPosition);
        title = category.title;

        // The row list is chosen by comparing the category title with localized strings. One branch
        // must match, because items is used unconditionally below.
        if (TextUtils.equals(title, getString(R.string.wechat_junk))) {
            //微信垃圾
            items = cleanResult.junkEntries;
        } else if (TextUtils.equals(title, getString(R.string.wechat_cache))) {
            items = cleanResult.cacheEntries;
        } else if (TextUtils.equals(title, getString(R.string.chat_image))) {
            items = cleanResult.chatImageEntries;
        } else if (TextUtils.equals(title, getString(R.string.chat_audio))) {
            items = cleanResult.chatAudioEntries;
        } else if (TextUtils.equals(title, getString(R.string.chat_video))) {
            items = cleanResult.chatVideoEntries;
        } else if (TextUtils.equals(title, getString(R.string.save_video))) {
            items = cleanResult.savedVideoEntries;
        } else if (TextUtils.equals(title, getString(R.string.save_image))) {
            items = cleanResult.savedImageEntries;
        } else if (TextUtils.equals(title, getString(R.string.save_file))) {
            items = cleanResult.savedFileEntries;
        } else if (TextUtils.equals(title, getString(R.string.emoji))) {
            items = cleanResult.stickerEntries;
        }

        //移除没有子item的父类item
        ListIterator<MultiItemEntity> iterator = items.listIterator();
        // Removal goes through the iterator so the list can be edited while it is walked; calling
        // items.remove inside a for-each would throw ConcurrentModificationException. For example,
        // [S1 with no files, S2 with files] becomes [S2].
        while (iterator.hasNext()) {
            MultiItemEntity itemEntity = iterator.next();
            if (itemEntity.getItemType() == 200) {
                if (!((DateGroupItem) itemEntity).hasSubItem()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        RelativeLayout backLayout = findViewById(R.id.rl_desc_header_back);  //回退栏
        TextView titleTextView = findViewById(R.id.tv_desc_header_title);    //标题
        recyclerView = findViewById(R.id.recyclerview_desc);   //列表框
        headerCheckBox = findViewById(R.id.checkbox_desc_header);
        bottomButton = findViewById(R.id.bt_desc_bottom);   //底部选择栏选择大小
        indeterminateIcon = findViewById(R.id.iv_checkbox_indeterminate_desc_header);

        titleTextView.setText(title);
        // The header checkbox mirrors category.selected; the partial icon over it is set by
        // updateHeaderCheckBox just below.
        headerCheckBox.setChecked(category.selected);

        backLayout.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        // Both refreshes can run before the adapter exists, because they only read category
        // fields.
        updateConfirmButton();
        updateHeaderCheckBox();


        // category.type picks the layout: 401 gives the linear list and 400 gives the image and
        // video grid.
        if (category.type == 401) {  //列表模式
            setupLinearList();
        } else if (category.type == 400) {  //视频&图片
            setupGridList();
        }

        // expandAll puts each section's files into the list right after their section. This keeps
        // adapter positions equal to items indices, and the handlers below rely on that because
        // they index items directly with adapter positions.
        listAdapter.expandAll();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //点击全选事件
        headerCheckBox.setOnClickListener(DescClickListener.create(this));
        //item的点击事件，打开文件
        listAdapter.setOnItemClickListener(DescItemClickListener.create(this));

    }

    /**
     * Static forwarder to selectAll; the activity is passed in as an argument rather than
     * captured.
     */
    static void onViewClick(DescActivity activity, View view) {
        activity.selectAll(view);
    }

    /**
     * Only file rows (type 201) open anything. A tap on a section row is ignored here, because the
     * adapters' own row listeners expand and collapse sections.
     */
    static void onItemClick(DescActivity activity, BaseQuickAdapter adapter, View view,
                            int position) {
        MultiItemEntity itemEntity = activity.items.get(position);
        if (itemEntity.getItemType() == 201) {
            activity.openFile(((FileRow) itemEntity).path);
        }
    }

    /**
     * 列表模式--> 适配器操作
     */
    private void setupLinearList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Every file row shows the category's icon rather than a per-file image.
        listAdapter = new DescLinearAdapter(items, category.iconRes);

        //添加Footer
        View footerView = new View(this);
        // This adds 10 dp of blank space below the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(10f)));
        listAdapter.addFooterView(footerView);

        recyclerView.setAdapter(listAdapter); //设置适配器
        //绑定事件，不绑定，无法对CheckBox进行响应
        listAdapter.setOnItemChildClickListener(DescListChildClickListener.create(this));
    }

    /**
     * Handles checkbox taps from the linear list. When this runs the CheckBox has already toggled,
     * so isChecked gives the new state. The header state is read before either setter changes it,
     * and both setters use it to decide whether to set or clear the header.
     */
    static void onListChildClick(DescActivity activity, BaseQuickAdapter adapter, View view,
                                 int position) {
        boolean checked = ((CheckBox) view).isChecked();
        boolean headerChecked = activity.headerCheckBox.isChecked();
        switch (view.getId()) {
            case R.id.checkbox_section_desc:
                activity.setSectionChecked(position, checked, headerChecked);
                break;
            case R.id.checkbox_item_linear_desc:
                activity.setItemChecked(checked, position, headerChecked);
                break;
            default:
                break;
        }
    }


    /**
     * 图片&视频--> 适配器操作
     */
    private void setupGridList() {
        // Three columns; lookupSpanSize makes section rows span all three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new DescGridAdapter(items);

        recyclerView.setAdapter(listAdapter); //设置适配器
        //父类item占满一整行
        listAdapter.setSpanSizeLookup(DescSpanSizeLookup.create(this));
        //绑定事件，不绑定，无法对CheckBox进行响应
        listAdapter.setOnItemChildClickListener(DescGridChildClickListener.create(this));
        //添加空白距离
        recyclerView.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dpToPx(5f), items));
    }

    /**
     * A section (type 200) takes all 3 spans and a file takes 1. So a section holding 7 files
     * fills one row by itself, and its files fill three rows of 3, 3 and 1.
     */
    static int lookupSpanSize(DescActivity activity, GridLayoutManager gridLayoutManager,
                              int position) {
        return activity.items.get(position).getItemType() == 200 ? 3 : 1;
    }

    /**
     * Same as onListChildClick, except that file checkboxes carry the grid layout's id.
     */
    static void onGridChildClick(DescActivity activity, BaseQuickAdapter adapter, View view,
                                     int position) {
        boolean checked = ((CheckBox) view).isChecked();
        boolean headerChecked = activity.headerCheckBox.isChecked();
        switch (view.getId()) {
            case R.id.checkbox_section_desc:
                activity.setSectionChecked(position, checked, headerChecked);
                break;
            case R.id.checkbox_item_grid_desc:
                activity.setItemChecked(checked, position, headerChecked);
                break;
            default:
                break;
        }
    }


    /**
     * 刷新Header CheckBox 状态
     */
    final void updateHeaderCheckBox() {
        // Partial state means the category is not fully selected but selectedSize is above zero.
        // For example, ticking 2 of 5 files leaves selected false with selectedSize above 0, so
        // the icon shows over the header checkbox.
        if (!category.selected && (category.selectedSize > 0)) {
            indeterminateIcon.setVisibility(View.VISIBLE);
        } else {
            indeterminateIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 刷新确认按钮显示的大小
     */
    final void updateConfirmButton() {
        // The confirm string resource takes one format argument, which is filled with the
        // category's selected size as formatted by FileSizeFormatter.
        String confirmText = String.format(getString(R.string.confirm), FileSizeFormatter.formatSize(category.selectedSize));
        bottomButton.setText(confirmText);
    }


    @Override
    public void onClick(View v) {
        // Both the back bar and the confirm button only close the screen. The selection has
        // already been written into the shared category objects, so nothing else is saved here.
        switch (v.getId()) {
            case R.id.rl_desc_header_back:
                finish();
                break;
            case R.id.bt_desc_bottom:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 全选/反选 所有item
     *
     * @param view 全选CheckBox
     */
    private void selectAll(View view) {
        // The header checkbox has already toggled, so its state is the target for every section
        // and file.
        boolean checked = ((CheckBox) view).isChecked();
        category.selected = checked;
        // The category total is set in one step, to its full totalSize or to 0, so it is not
        // adjusted per child below.
        category.selectedSize = checked ? category.totalSize : 0L;
        for (MultiItemEntity itemEntity : items) {
            if (itemEntity.getItemType() == 200) {
                DateGroupItem sectionItem = (DateGroupItem) itemEntity;
                if (checked) {
                    sectionItem.selectedSize = sectionItem.totalSize;
                } else {
                    sectionItem.selectedSize = 0;
                }
                // Sections whose flag already matches are skipped. This assumes checked is true
                // only when every child is selected.
                if (sectionItem.checked != checked) {
                    sectionItem.checked = checked;
                    for (FileRow item : sectionItem.getSubItems()) {
                        // Only files whose state actually changes move cleanResult.selectedSize,
                        // so a file that is already selected is not counted twice.
                        if (item.selected != checked) {
                            item.selected = checked;
                            long itemSize = item.size;
                            if (checked) {
                                cleanResult.selectedSize += itemSize;
                            } else {
                                cleanResult.selectedSize -= itemSize;
                            }
                        }
                    }
                }
            }
        }
        // A full refresh is used because any visible row may have changed.
        listAdapter.notifyDataSetChanged();
        updateConfirmButton();
        updateHeaderCheckBox();
    }

    /**
     * 全选/反选 父类item
     *
     * @param sectionPosition     父类item的位置
     * @param checked            是否选中
     * @param headerChecked 全选按钮当前是否选中
     */
    private void setSectionChecked(int sectionPosition, boolean checked, boolean headerChecked) {

        //获取父类Item对象
        DateGroupItem sectionItem = (DateGroupItem) items.get(sectionPosition);
        // The section's own size jumps straight to its total or to 0. The category and overall
        // totals below change only by the sizes of files whose state actually flips.
        sectionItem.checked = checked;
        if (checked) {
            sectionItem.selectedSize = sectionItem.totalSize;
        } else {
            sectionItem.selectedSize = 0;
        }

        List<FileRow> subItems = sectionItem.getSubItems(); //父类包含的子类item
        //循环全选子类item
        for (int i = 0; i < subItems.size(); i++) {
            FileRow item = subItems.get(i);

            //子item没有被确认全选操作，就把之前的包含的大小进行记录，然后加入到总大小上
            if (item.selected != checked) {
                item.selected = checked;
                long itemSize = item.size;
                if (checked) {
                    category.selectedSize += itemSize;                //category包含的总大小
                    cleanResult.selectedSize += itemSize;             //cleanResult总共扫出来的文件的垃圾总大小
                } else {
                    category.selectedSize -= itemSize;
                    cleanResult.selectedSize -= itemSize;
                }
            }
            // After expandAll the children sit directly after their section in items, so child i
            // is at sectionPosition + i + 1. For a section at 3 with two files, rows 4 and 5 are
            // refreshed.
            listAdapter.notifyItemChanged(sectionPosition + i + 1);
        }


        //若父类section全选，则需要选中ROOT全选按钮
        if (checked) {
            // The header turns on only when no section is left unchecked, for example when this
            // was the last unchecked section.
            boolean allChecked = true;
            //校验所有父类item是否已经被全选，如果存在一个父类未全选，则当前标志为false
            for (MultiItemEntity itemEntity : items) {
                if (itemEntity.getItemType() == 200) {  //确认是父类item
                    if (!((DateGroupItem) itemEntity).checked) {
                        allChecked = false;
                        break;
                    }
                }
            }
            headerCheckBox.setChecked(allChecked);
            category.selected = allChecked;
        }

        // Unticking a section while the header was on has to clear the header, since the category
        // is no longer fully selected.
        if (!checked && headerChecked) {
            headerCheckBox.setChecked(false);
            category.selected = false;
        }

        // Redraws the section row itself for its checkbox and partial icon.
        listAdapter.notifyItemChanged(sectionPosition);

        updateConfirmButton();
        updateHeaderCheckBox();
    }


    /**
     * 选中子类item
     * 逻辑和setSectionChecked进行对照操作
     *
     * @param checked            是否选中
     * @param position           子类item的位置
     * @param headerChecked 全选按钮当前是否选中
     */
    private void setItemChecked(boolean checked, int position, boolean headerChecked) {

        int sectionPosition;

        // The file's own flag and the category and overall totals are updated first; the file's
        // section is found afterwards.
        FileRow item = (FileRow) items.get(position);
        item.selected = checked;
        long itemSize = item.size;
        //更新总大小
        if (checked) {
            category.selectedSize += itemSize;
            cleanResult.selectedSize += itemSize;
        } else {
            category.selectedSize -= itemSize;
            cleanResult.selectedSize -= itemSize;
        }
        updateConfirmButton();

        // earlierSelected records whether every file between the section and this one is selected.
        // It is only used when the file was ticked.
        boolean earlierSelected = true;
        DateGroupItem sectionItem = (DateGroupItem) items.get(0);

        //逆向查找父类item
        for (sectionPosition = position - 1; sectionPosition >= 0; sectionPosition--) {
            // Walks back from the file. For items [S0, A, B, S3, C] and a tap on B at 2, A at 1 is
            // checked, then S0 at 0 ends the scan with sectionPosition 0.
            MultiItemEntity entry = items.get(sectionPosition);

            if (entry.getItemType() == 201) {

                if (!((FileRow) entry).selected) {
                    earlierSelected = false;
                }
            } else if (entry.getItemType() == 200) {
                sectionItem = (DateGroupItem) items.get(sectionPosition);
                break;
            }
        }
        // If the scan ran past the top, sectionPosition ends at -1. It is clamped to 0 to match
        // the default section taken from index 0 above.
        if (sectionPosition < 0) {
            sectionPosition = 0;
        }

        //更新父类section的expended
        if (checked) {
            boolean sectionSelected = earlierSelected;
            // The forward scan stops at the next non-file entry, the end of items, or the first
            // unselected file. In the example above, index 3 is S3, so only A and B decide whether
            // S0 is checked.
            for (int i = position + 1; i < items.size(); i++) {

                MultiItemEntity entry = items.get(i);
                if (entry.getItemType() == 201) {
                    if (!((FileRow) entry).selected) {
                        sectionSelected = false;
                        break;
                    }
                } else {
                    break;
                }
            }

            sectionItem.checked = sectionSelected;
            boolean allChecked = sectionSelected;
            if (sectionSelected) {
                for (MultiItemEntity entry : items) {
                    if ((entry.getItemType() == 200) && !((DateGroupItem) entry).checked) {
                        allChecked = false;
                        break;
                    }
                }
            }
            // The header and category flag change only when their state actually needs to change.
            if (allChecked != headerChecked) {
                headerCheckBox.setChecked(allChecked);
                category.selected = allChecked;
            }
        } else {
            // Unticking any file means its section and the category are no longer fully selected.
            if (sectionItem.checked) {
                sectionItem.checked = false;
                listAdapter.notifyItemChanged(sectionPosition);
            }

            if (headerChecked) {
                headerCheckBox.setChecked(false);
                category.selected = false;
            }
        }
        if (checked) {
            // selectedSize tracks the section's selected size, so it moves by the same amount as the
            // totals.
            sectionItem.selectedSize += itemSize;
        } else {
            sectionItem.selectedSize -=itemSize;
        }
        // Redraws the section row for its checkbox and partial icon; the file row already shows
        // its new state, because the user toggled its box.
        listAdapter.notifyItemChanged(sectionPosition);
        updateHeaderCheckBox();
    }

    private void openFile(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = MimeTypes.getMimeType(file);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            // These grants let the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        // If no installed app handles the type, the exception is only logged and the tap has no
        // visible effect.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
