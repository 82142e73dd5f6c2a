/*
 * Binds the home screen list, which mixes three row types: 100 is a HeaderItem title row, 101 is a
 * JunkItem category row, and 102 is a spacer whose layout needs no data. A category row shows its
 * icon, title, tips and file count, then either its total size or, once anything is selected, its
 * selected size. Its checkbox taps go to the adapter's item-child listener.
 */
package com.stone.wechatcleaner.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.App;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.data.entity.HeaderItem;
import com.stone.wechatcleaner.data.entity.JunkItem;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页适配器
 * </pre>
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter {

    public HomeAdapter(List data) {
        super(data);
        addItemType(100, R.layout.item_home_section);
        addItemType(101, R.layout.item_home_content);
        addItemType(102, R.layout.item_home_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        convertItem(helper, (MultiItemEntity) o);
    }

    /**
     * 绑定item数据
     *
     * @param holder     holder
     * @param itemEntity 数据对象
     */
    protected void convertItem(BaseViewHolder holder, MultiItemEntity itemEntity) {

        // Unlike the detail adapters, this switch reads the entity's own type. Type 102 falls
        // through to default and binds nothing.
        switch (itemEntity.getItemType()) {
            case 100:
                holder.setText(R.id.tv_item_name_home_section, ((HeaderItem) itemEntity).title);
                break;
            case 101:
                JunkItem item = (JunkItem) itemEntity;
                holder.setBackgroundRes(R.id.iv_item_home_content, item.iconRes);
                holder.setText(R.id.tv_item_name_home_content, item.title);
                holder.setText(R.id.tv_item_desc_home_content, item.tips);
                holder.setChecked(R.id.checkbox_item_home_content, item.selected);
                holder.addOnClickListener(R.id.checkbox_item_home_content);
                holder.setText(R.id.tv_item_size_home_content, FileSizeFormatter.formatSize(item.totalSize));
                // The file count is passed as a string into a format string resource, read through
                // the application context.
                holder.setText(R.id.tv_item_count_home_content, String.format(App.getContext().getString(R.string.item_count_home_content), String.valueOf(item.fileCount)));
                holder.setText(R.id.tv_item_selected_size_home_content, FileSizeFormatter.formatSize(item.selectedSize));
                
                // The partial icon shows when the category is not fully selected but has a nonzero
                // selected size, which is the same test DescActivity uses for its header.
                if (!item.selected && (item.selectedSize > 0)) {
                    holder.setVisible(R.id.iv_checkbox_indeterminate, true);
                } else {
                    holder.setVisible(R.id.iv_checkbox_indeterminate, false);
                }
                // Exactly one of the two size blocks is visible: the total size when selectedSize
                // is 0, and the selected size otherwise.
                if (item.selectedSize > 0) {
                    holder.setVisible(R.id.rl_size_item_home_content, false);
                    holder.setVisible(R.id.rl_selected_size_item_home_content, true);
                } else {
                    holder.setVisible(R.id.rl_size_item_home_content, true);
                    holder.setVisible(R.id.rl_selected_size_item_home_content, false);
                }
                break;
            default:
                break;
        }
    }
}
