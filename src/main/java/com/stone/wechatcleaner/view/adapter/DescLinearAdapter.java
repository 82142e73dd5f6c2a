/*
 * Binds the linear detail list that DescActivity uses for categories shown as a list. Section rows
 * (type 200) have an expand arrow, a checkbox and a partial-selection icon; file rows (type 201)
 * show the file name, its formatted size, a checkbox and a fixed icon. Tapping a section row
 * expands or collapses its files, and checkbox taps in either row kind go to the item-child click
 * listener that DescActivity sets.
 */
package com.stone.wechatcleaner.view.adapter;

import android.view.View;

import com.ccmt.androidlib.widget.ExpandIconView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 详情适配器 -- 列表模式
 * </pre>
 */
public class DescLinearAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The same icon is used for every file row. DescActivity passes the category's iconRes field
     * here.
     */
    private int iconRes;

    /**
     * Both view types are registered with their layouts so the base class can inflate each row by
     * its type.
     */
    public DescLinearAdapter(List<MultiItemEntity> data, int iconRes) {
        super(data);
        this.iconRes = iconRes;
        addItemType(200, R.layout.item_desc_section);
        addItemType(201, R.layout.item_linear_desc_content);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object o) {
        // Forwards to convertItem with the row cast to MultiItemEntity, since the adapter uses raw
        // types.
        convertItem(holder, (MultiItemEntity) o);
    }

    /**
     * 绑定item数据
     *
     * @param holder     holder
     * @param itemEntity 数据对象
     */
    protected void convertItem(final BaseViewHolder holder, MultiItemEntity itemEntity) {

        switch (holder.getItemViewType()) {
            case 200:
                final DateGroupItem section = (DateGroupItem) itemEntity;
                View view = holder.itemView;
                //设置点击事件
                view.setOnClickListener(v -> {
                    // Unlike the grid adapter, collapse is animated here as well. The position is
                    // read at tap time because it moves as other sections open and close.
                    int position = holder.getAdapterPosition();
                    if (section.isExpanded()) {
                        collapse(position, true);
                    } else {
                        expand(position, true);
                    }
                });
                ExpandIconView expandView = holder.getView(R.id.expand_view);
                // State 1 is used for an expanded section and 0 for a collapsed one.
                expandView.setState(section.isExpanded() ? 1 : 0, true);

                holder.setText(R.id.tv_section_name_desc, section.title);
                // checked means every child is selected, as maintained by DescActivity.
                holder.setChecked(R.id.checkbox_section_desc, section.checked);
                holder.addOnClickListener(R.id.checkbox_section_desc);
                // The partial-selection icon shows when the section is not fully selected but
                // selectedSize, its selected size, is above zero.
                if (!section.checked && (section.selectedSize > 0)) {
                    holder.setVisible(R.id.iv_checkbox_indeterminate_desc_section, true);
                } else {
                    holder.setVisible(R.id.iv_checkbox_indeterminate_desc_section, false);
                }
                break;
            case 201:
                FileRow item = (FileRow) itemEntity;
                holder.setText(R.id.tv_item_name_linear_desc, item.name);
                holder.setText(R.id.tv_item_size_linear_desc, FileSizeFormatter.formatSize(item.size));
                holder.setChecked(R.id.checkbox_item_linear_desc, item.selected);
                holder.setBackgroundRes(R.id.iv_item_icon_linear_desc, iconRes);
                // Routes this row's checkbox taps to the item-child listener set by DescActivity.
                holder.addOnClickListener(R.id.checkbox_item_linear_desc);
                break;
            default:
                break;
        }
    }
}
