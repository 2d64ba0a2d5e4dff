/*
 * Binds type tabs whose text color and background follow the selected flag. Selected tabs get
 * white text and other tabs get #666666. Each tab also gets a top, middle or bottom drawable
 * variant chosen by its position.
 */
package com.sysavan.help.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.TypeListBean;
import com.sysavan.help.R;

public class AdapterTypeList extends BaseQuickAdapter<TypeListBean, BaseViewHolder> {
    public AdapterTypeList(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeListBean typeListBean) {
        holder.setText(R.id.tv_all, typeListBean.getName());
        if (typeListBean.isCheck()) {
            holder.setTextColor(R.id.tv_all, Color.WHITE);
            // Position picks the drawable: 0 uses the top variant, 1 and 2 the middle one, 3 the
            // bottom one; only positions 0 to 3 get a background from this code.
            switch (holder.getLayoutPosition()) {
                case 0:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_top_5);
                    break;
                case 1:
                case 2:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_5);
                    break;
                case 3:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_bttom_5);
                    break;
            }
        } else {
            // The unselected branch mirrors the selected one with the _un drawables, so flipping
            // isCheck and rebinding swaps the look while keeping the same shape for that position.
            holder.setTextColor(R.id.tv_all, Color.parseColor("#666666"));
            switch (holder.getLayoutPosition()) {
                case 0:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_top_5_un);
                    break;
                case 1:
                case 2:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_5_un);
                    break;
                case 3:
                    holder.getView(R.id.tv_all).setBackgroundResource(R.drawable.share_bttom_5_un);
                    break;
            }
        }
    }
}
