/*
 * Binds repair order items with brand, name and description, and fills a nested thumbnail list
 * from the item's comma-separated pictures plus its video. convert creates the nested adapter and
 * stores it in a field, and setChildView then fills the adapter held in that field. The two must
 * therefore run in that order within one bind.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.ActivityPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderWexiuDaiwan extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean.DetailListBean, BaseViewHolder> {
    /**
     * Holds the nested adapter of the row being bound right now; each convert call overwrites it
     * before setChildView reads it.
     */
    private AdapterPicList adapterPicList;

    public AdapterOrderWexiuDaiwan(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean.DetailListBean detailListBean) {
        RecyclerView recyclerPic = holder.getView(R.id.recycler_pic);
        // Must be assigned before setChildView runs, because that method reads the field instead
        // of taking the adapter as a parameter.
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        recyclerPic.setAdapter(adapterPicList);
        holder.setText(R.id.brand, detailListBean.getBrand());
        holder.setText(R.id.type_name, detailListBean.getName());
        holder.setText(R.id.desc, detailListBean.getDescription());
        setChildView(detailListBean);

    }

    /**
     * Media order is the pictures as split on commas, then the video. "a.jpg" alone gives one
     * entry, and an empty picture string with an empty video gives an empty list.
     */
    private void setChildView(OrderWeixiuBean.DataBean.RowsBean.DetailListBean detailListBean) {
        List<String> urls = new ArrayList<>();
        String picture = detailListBean.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            String[] split = picture.split(",");
            if (picture.contains(",")) {
                for (String s : split) {
                    urls.add(s);
                }
            } else {
                urls.add(picture);
            }
        }
        if (!TextUtils.isEmpty(detailListBean.getVideo())) {
            urls.add(detailListBean.getVideo());
        }
        adapterPicList.setList(urls);
        // The lambda uses the adapter it is handed rather than the field, so a tap opens the
        // tapped row's list even after the field has moved on to another row.
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> datas = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", datas);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity((Activity)getContext(), ActivityPictureActivity.class,bundle);
        });
    }
}
