/*
 * Shows one media entry per row by handing the URL and image view to GlideUtils.glideNetWorkPic.
 * The play icon is visible only when the URL contains .mp4 anywhere, so a/b.mp4?x=1 also counts.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.utils.GlideUtils;
import com.sysavan.help.R;

public class AdapterPicList extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdapterPicList(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        GlideUtils.glideNetWorkPic(url,holder.getView(R.id.item_pic));
        holder.setVisible(R.id.iv_play,url.contains(".mp4"));
    }
}
