/*
 * Binds the image and video grid used by DescActivity, giving section rows (type 200) and file
 * cells (type 201) each their own layout. Tapping a section row expands or collapses it, and the
 * row shows a full, partial or empty selection state. File cells load the file itself as a
 * thumbnail through Glide, using one shared set of request options. Checkbox taps in both row
 * kinds are routed to the adapter's item-child click listener, which DescActivity supplies.
 */
package com.stone.wechatcleaner.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ccmt.androidlib.widget.ExpandIconView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.data.entity.DateGroupItem;
import com.stone.wechatcleaner.data.entity.FileRow;
import com.stone.wechatcleaner.wangzherongyao.R;

import java.io.File;
import java.util.List;

/**
 * DescGridAdapter
 * 详情适配器 -- 视频&图片网格模式
 *
 */
public class DescGridAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Built once in the constructor and applied to every cell load: center-crop to fill the cell,
     * an error image on failure, high priority, and disk caching of the decoded, transformed
     * result.
     */
    private final RequestOptions imageOptions;

    public DescGridAdapter(List data) {
        super(data);
        addItemType(200, R.layout.item_desc_section);
        addItemType(201, R.layout.item_grid_desc_content);

        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Forwards to convertItem with the row cast to MultiItemEntity, since the adapter is declared
     * with raw types.
     */
    @Override
    protected void convert(final BaseViewHolder holder, Object o) {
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
                    // The position is read at tap time rather than at bind time, because expanding
                    // or collapsing earlier sections shifts it. Collapse runs without animation
                    // here, while expand animates.
                    int position = holder.getAdapterPosition();
                    if (section.isExpanded()) {
                        collapse(position, false);
                    } else {
                        expand(position, true);
                    }
                });
                ExpandIconView expandView = holder.getView(R.id.expand_view);
                // State 1 is used for an expanded section and 0 for a collapsed one.
                expandView.setState(section.isExpanded() ? 1 : 0, true);

                holder.setText(R.id.tv_section_name_desc, section.title);
                // This checkbox shows the checked field, which DescActivity sets only when every
                // child in the section is selected.
                holder.setChecked(R.id.checkbox_section_desc, section.checked);
                // Registers the checkbox so that its taps reach the item-child click listener as
                // well as toggling the box.
                holder.addOnClickListener(R.id.checkbox_section_desc);
                // selectedSize holds the selected size within the section. A nonzero value on a
                // section that is not fully checked shows the partial-selection icon.
                if (!section.checked && (section.selectedSize > 0)) {
                    holder.setVisible(R.id.iv_checkbox_indeterminate_desc_section, true);
                } else {
                    holder.setVisible(R.id.iv_checkbox_indeterminate_desc_section, false);
                }
                break;
            case 201:
                FileRow item = (FileRow) itemEntity;
                //加载图片
                ImageView childImageView = holder.getView(R.id.iv_item_grid_desc);
                File file = new File(item.path);
                // Missing, non-regular or empty files are not loaded; the recycled cell is cleared
                // instead.
                if (file.exists() && file.isFile() && file.length() > 0) {
                    Glide.with(mContext).load(file).apply(imageOptions).into(childImageView);
                } else {
                    Glide.with(mContext).clear(childImageView);
                }
                // video marks a video file; selected drives the checkbox.
                if (item.video) {
                    holder.setVisible(R.id.foreground_video, true);
                } else {
                    holder.setVisible(R.id.foreground_video, false);
                }
                holder.setChecked(R.id.checkbox_item_grid_desc, item.selected);
                // Sends this cell's checkbox taps to the item-child listener set by DescActivity.
                holder.addOnClickListener(R.id.checkbox_item_grid_desc);
                break;
            default:
                break;
        }
    }
}
